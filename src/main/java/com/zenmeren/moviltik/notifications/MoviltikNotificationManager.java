/*
 * Routes a notification either to a fresh drawer activity, when the app was started from it, or to
 * a dialog over the current screen, marking it read and saved first. Separately it keeps a static
 * list of city-change callbacks. A single local broadcast receiver, registered on the first
 * subscription, runs every callback when the city-changed intent arrives.
 */
package com.zenmeren.moviltik.notifications;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.currentCity.CitySelectorFragment;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.StringUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What a notification opens: from a system notification (through the splash) the drawer on the
 * section of its type; inside the app, its title and message. It also hands city changes on to
 * the screens that subscribe.
 */
public class MoviltikNotificationManager {

    /**
     * Copy-on-write so the receiver can iterate while screens subscribe or unsubscribe, even from
     * inside a callback; each run sees a snapshot.
     */
    private static final List<Runnable> sCityChangedSubscribers = new CopyOnWriteArrayList<>();
    /**
     * Created once and kept for the process; its presence marks that registration is done.
     */
    private static BroadcastReceiver sCityChangedReceiver;

    public static MoviltikNotificationManager newInstance() {
        return new MoviltikNotificationManager();
    }

    /**
     * The runnable runs on each city change until unsubscribed with the same instance.
     */
    public static void subscribeToCityChangedEvents(Runnable onCityChanged) {
        // Registers the receiver before adding, so a broadcast can't reach a list whose receiver
        // is missing. Subscribing the same runnable twice runs it twice, and each unsubscribe
        // removes one copy.
        listenToCityChanges();
        sCityChangedSubscribers.add(onCityChanged);
    }

    public static void unsubscribeToCityChangedEvents(Runnable onCityChanged) {
        sCityChangedSubscribers.remove(onCityChanged);
    }

    /**
     * Synchronized so two first subscriptions at once can't register two receivers, which would
     * run every callback twice per change.
     */
    private static synchronized void listenToCityChanges() {
        if (sCityChangedReceiver != null) {
            return;
        }
        sCityChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                for (Runnable subscriber : sCityChangedSubscribers) {
                    subscriber.run();
                }
            }
        };
        // Uses the application context, so the receiver outlives any screen that subscribed.
        LocalBroadcastManager.getInstance(MoviltikApplication.getCurrent()).registerReceiver(
                sCityChangedReceiver, new IntentFilter(CitySelectorFragment.INTENT_FILTER_CITY_CHANGED));
    }

    /**
     * With startApp (the splash opened by a system notification) the drawer opens, on the
     * underground section for the underground types, and shows the notification; the caller is
     * finished. Otherwise the notification is shown where the user is.
     */
    public void manageNotification(Activity activity, UserNotification notification, boolean startApp) {
        if (!startApp) {
            manageNotification(activity, notification);
            return;
        }
        Intent intent = new Intent(activity, MoviltikDrawerActivity.class)
                .putExtra(MoviltikDrawerActivity.ARGS_NOTIFICATION_ID, notification.getOid());
        // Only the types "ups" and "upf" open the underground section first; others, such as
        // "txt", open the default section.
        if ("ups".equals(notification.getNotificationType()) || "upf".equals(notification.getNotificationType())) {
            intent.putExtra(MoviltikDrawerActivity.ARGS_DRAWER_FIRST_FRAGMENT, MoviltikDrawerActivity.FRAGMENT_UNDERGROUND_PARKING);
        }
        activity.startActivity(intent);
        // Finishing the caller takes the splash out of the back stack, so back from the drawer
        // does not return to it.
        activity.finish();
    }

    /**
     * Shows the title and message and marks the notification as seen. A notification with a url
     * opens it on accept.
     */
    public void manageNotification(Activity activity, UserNotification notification) {
        // Marked and saved before the finishing check, so a notification counts as seen even when
        // no dialog can be shown.
        notification.setRead(true);
        notification.save();
        if (activity.isFinishing()) {
            return;
        }
        // An empty or null title falls back to the app name.
        String title = StringUtils.isEmpty(notification.getTitle()) ? activity.getString(R.string.app_name) : notification.getTitle();
        DialogUtils.showDialogWithListenerSingleButton(activity, title, notification.getMessage(), (dialog, which) -> {
            // Only the accept button's listener opens the url; without a url it just closes.
            if (!StringUtils.isEmpty(notification.getUrl())) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(notification.getUrl())));
            }
        });
    }
}
