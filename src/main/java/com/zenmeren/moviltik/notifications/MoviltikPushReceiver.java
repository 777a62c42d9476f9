/*
 * Turns each Parse push into a stored UserNotification and then alerts the user one of two ways.
 * When the app is in the foreground it sends a local broadcast carrying the notification's id for
 * the visible activity. Otherwise it posts a system notification whose tap opens the splash with
 * that id. Saving comes first in both paths, since both pass only the id on.
 */
package com.zenmeren.moviltik.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenmeren.moviltik.ApiModelHelper;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.splash.SplashActivity;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.utils.StaticResources;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the Parse pushes: stores each one as a UserNotification. In the foreground the shown
 * activity is told (EXTRA_NEW_NOTIFICATION_INTENT); otherwise a system notification opens the
 * splash with its "notification_id". A plain receiver of Parse's push intent: Parse's own
 * ParsePushBroadcastReceiver needs the pre-AndroidX support library, which this build doesn't have.
 */
public class MoviltikPushReceiver extends BroadcastReceiver {

    /** The extra where Parse puts the push payload (JSON text). */
    private static final String KEY_PUSH_DATA = "com.parse.Data";

    /**
     * On Android O and later, system notifications are posted on this channel.
     */
    private static final String CHANNEL_ID = "moviltik_notifications";

    @Override
    public void onReceive(Context context, Intent intent) {
        JSONObject data;
        try {
            data = new JSONObject(intent.getStringExtra(KEY_PUSH_DATA));
        } catch (JSONException | NullPointerException e) {
            // A missing extra or text that isn't JSON drops the push before anything is stored.
            return;
        }
        UserNotification notification = new UserNotification(data);
        // Stored before dispatching, so whoever receives the id can load the notification.
        notification.save();

        if (MoviltikApplication.getCurrent().isApplicationInForeground()) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(StaticResources.EXTRA_NEW_NOTIFICATION_INTENT)
                    .putExtra("notification_id", notification.getOid()));
        } else {
            showSystemNotification(context, notification);
        }
    }

    private void showSystemNotification(Context context, UserNotification notification) {
        // Channels exist only from Android O; creating an existing channel again leaves it
        // unchanged, so doing it on every push is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(ApiModelHelper.createNotificationChannel(
                    CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, SplashActivity.class)
                .putExtra("notification_id", notification.getOid())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Used as both the PendingIntent request code and the notification id. Different
        // notifications keep separate intents, and a repeated id replaces the earlier one.
        int id = notification.getOid().intValue();
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching intent. FLAG_IMMUTABLE is
        // required for PendingIntents on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Falls back to a platform icon when the app declares none, since a notification needs a
        // small icon.
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.ic_dialog_info;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getMessage())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getMessage()))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        try {
            NotificationManagerCompat.from(context).notify(id, builder.build());
        } catch (SecurityException e) {
            // POST_NOTIFICATIONS refused: the notification stays in the list only
        }
    }
}
