/*
 * Lists the stored notifications, newest first, and shows them at once. It then asks the server,
 * passes its answer to overrideNotifications and reloads from the table. Tapping a row hands it to
 * MoviltikNotificationManager, which marks it read, saves it and shows a dialog. The adapter then
 * redraws the row as seen. The list field is the adapter's only data, so every change goes through
 * showStoredNotifications or a notifyDataSetChanged call.
 */
package com.zenmeren.moviltik.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.databinding.ActivityNotificationsListBinding;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.model.UserNotificationTable;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.newAsTasks.notifications.TaskGetUserNotifications;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The user's notifications, newest first: the stored ones at once, then those of the server.
 * Unseen rows stand out; a tap shows the notification and marks it as seen.
 */
public class NotificationListActivity extends MoviltikBaseActivity {

    private ActivityNotificationsListBinding mBinding;
    /**
     * Backing list of the adapter; it is replaced in place, never reassigned, so the adapter keeps
     * pointing at it.
     */
    private final List<UserNotification> mNotifications = new ArrayList<>();
    private final NotificationsAdapter mAdapter = new NotificationsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityNotificationsListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        setSupportActionBar(mBinding.notificationsListToolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mBinding.notificationsListToolbar.toolbarTextTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_NOTIFICACIONES));

        mBinding.notificationsListListview.setAdapter(mAdapter);
        mBinding.notificationsListListview.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes mNotifications, which matches the rows because the list view
            // has no headers.
            MoviltikNotificationManager.newInstance().manageNotification(this, mNotifications.get(position));
            // Redraws so the row just read switches to a seen layout.
            mAdapter.notifyDataSetChanged();
        });

        // Shows the stored rows before the server call, so the screen isn't empty while loading.
        showStoredNotifications();
        new TaskGetUserNotifications()
                .onPreExecution(this::showLoadingDialog)
                .onSuccess(notifications -> {
                    // Takes the table from the server's list before reloading, so the screen
                    // always shows what the table holds.
                    MoviltikDatabaseUtils.overrideNotifications(notifications);
                    // Posted to the UI thread so the list and adapter are only touched there.
                    runOnUiThread(this::showStoredNotifications);
                })
                .onFail(this::showSimpleErrorMessage)
                .onPostExecution(this::dismissLoadingDialog)
                .execute();
    }

    private void showStoredNotifications() {
        mNotifications.clear();
        mNotifications.addAll(UserNotificationTable.getCurrent().findAll());
        // Compares the second date with the first, so newer notifications come first.
        mNotifications.sort((n1, n2) -> dateOf(n2).compareTo(dateOf(n1)));
        mAdapter.notifyDataSetChanged();
        // Only one of the empty text and the list is visible at a time.
        mBinding.notificationsTextNoTienesNotificaciones.setVisibility(mNotifications.isEmpty() ? View.VISIBLE : View.GONE);
        mBinding.notificationsListListview.setVisibility(mNotifications.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static Date dateOf(UserNotification notification) {
        // A notification without a date counts as epoch 0, so it sorts last instead of failing the
        // comparison.
        return notification.getDate() != null ? notification.getDate() : new Date(0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slide animation for leaving this screen, applied after the default back handling.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    private class NotificationsAdapter extends BaseAdapter {

        /**
         * Three row types, each with its own layout. ListView only hands a row of the same type
         * back as convertView, so the layout is chosen only when a row is inflated.
         */
        private static final int TYPE_UNSEEN = 0;
        private static final int TYPE_SEEN = 1;
        private static final int TYPE_SEEN_LAST = 2;

        @Override
        public int getCount() {
            return mNotifications.size();
        }

        @Override
        public UserNotification getItem(int position) {
            return mNotifications.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getOid();
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            // A null read flag counts as unseen.
            if (!Boolean.TRUE.equals(getItem(position).getRead())) {
                return TYPE_UNSEEN;
            }
            // Only the last row, and only when seen, uses the last-row layout.
            return position == getCount() - 1 ? TYPE_SEEN_LAST : TYPE_SEEN;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                int type = getItemViewType(position);
                int layout = type == TYPE_UNSEEN ? R.layout.item_notification_unseen
                        : type == TYPE_SEEN ? R.layout.item_notification_seen : R.layout.item_notification_seen_last;
                row = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            }
            UserNotification notification = getItem(position);
            // With an empty or null title the row shows only the message; otherwise the title and
            // message go on separate lines.
            String title = notification.getTitle();
            ((TextView) row.findViewById(R.id.notification_text_info)).setText(
                    title == null || title.isEmpty() ? notification.getMessage() : title + "\n" + notification.getMessage());
            ((TextView) row.findViewById(R.id.notification_text_date)).setText(
                    StaticResources.FORMAT_DATE_DASH_HOUR_H.format(dateOf(notification)));
            return row;
        }
    }
}
