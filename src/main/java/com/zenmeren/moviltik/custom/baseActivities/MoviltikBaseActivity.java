/*
 * Shared base for the app's screens. While resumed, it counts itself as active with the
 * application and listens on the local broadcast bus for new notifications. Each notification is
 * looked up by id and handed to manageNotification; onPause undoes both steps. The loading dialog
 * is created lazily and reused. Permission results are forwarded to whichever PermissionsUtils
 * last registered itself.
 */
package com.zenmeren.moviltik.custom.baseActivities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.custom.MoviltikProgressDialog;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.model.UserNotificationTable;
import com.zenmeren.moviltik.notifications.MoviltikNotificationManager;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.PermissionsUtils;
import com.zenmeren.moviltik.utils.RequestableContext;
import com.zenmeren.moviltik.utils.StaticResources;

/**
 * Base of the app's activities: loading and error dialogs, a handler on the main thread, the
 * up arrow, permission results for the dialogs' helpers and the push notifications that arrive
 * while it is shown.
 */
public class MoviltikBaseActivity extends AppCompatActivity implements RequestableContext {

    /**
     * Bound to the main looper, so anything posted through getHandler runs on the UI thread,
     * whichever thread posts it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MoviltikProgressDialog mProgressDialog;
    /**
     * Holds one listener at a time; each set replaces the previous one.
     */
    private PermissionsUtils mPermissionResultListener;

    /**
     * A notification stored by the push receiver while the app is in the foreground.
     */
    private final BroadcastReceiver mNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When the extra is absent, the lookup runs with Long.MIN_VALUE; a null result is
            // skipped below.
            UserNotification notification = UserNotificationTable.getCurrent().findOneWithColumn(
                    UserNotificationTable.getCurrent().columnOid, intent.getLongExtra("notification_id", Long.MIN_VALUE));
            if (notification != null) {
                manageNotification(notification);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The counter is touched only when the application is the app's own class, and onPause
        // mirrors this check, so increments and decrements stay paired.
        if (getApplication() instanceof MoviltikApplication) {
            ((MoviltikApplication) getApplication()).incrementActiveActivities();
        }
        // Registered only between onResume and onPause, so only the foreground activity receives
        // the broadcast.
        LocalBroadcastManager.getInstance(this).registerReceiver(mNotificationReceiver,
                new IntentFilter(StaticResources.EXTRA_NEW_NOTIFICATION_INTENT));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getApplication() instanceof MoviltikApplication) {
            ((MoviltikApplication) getApplication()).decrementActiveActivities();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mNotificationReceiver);
    }

    /**
     * Shows the notification; the drawer also hands it to its fragment.
     */
    protected void manageNotification(UserNotification notification) {
        MoviltikNotificationManager.newInstance().manageNotification(this, notification);
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void showLoadingDialog() {
        // Created once and reused, so repeated calls do not stack several dialogs.
        if (mProgressDialog == null) {
            mProgressDialog = new MoviltikProgressDialog(this);
        }
        // Skips showing while the activity is finishing, when its window may already be going
        // away; the dialog then stays hidden.
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        // Does nothing when no dialog was created or it is already hidden, so it can be called
        // unconditionally after any request.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Closes the loading dialog and shows the error's message.
     */
    public void showSimpleErrorMessage(Exception exception) {
        dismissLoadingDialog();
        showErrorMessage(exception.getMessage());
    }

    /**
     * May be called from any thread (the web views' JavaScript bridge).
     */
    public void showErrorMessage(String message) {
        // runOnUiThread runs the block at once when called on the main thread and otherwise queues
        // it there.
        runOnUiThread(() -> DialogUtils.showDialog(this, message));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action bar's up arrow acts as a back press, so a subclass that overrides
        // onBackPressed handles both.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPermissionResultListener(PermissionsUtils permissionsUtils) {
        mPermissionResultListener = permissionsUtils;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The base call goes first so the fragments still receive the result; the listener then
        // gets the same arrays.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermissionResultListener != null) {
            mPermissionResultListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
