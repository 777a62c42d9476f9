/*
 * Shows a running underground parking ticket in a dialog built from the layout that
 * getLayoutResource returns. The constructor keeps the ticket, caches the views that change later,
 * wires the accept button and fills the fixed fields once through initData. show refreshes the
 * time inside each time the dialog appears. The owner may call setHasDiscount at any point to show
 * or hide the discount row and set its text.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.parkingInProgress;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicket;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.utils.FormatUtils;
import com.zenmeren.moviltik.utils.StaticResources;

/**
 * More information about the running underground ticket: parking, vehicle, entry, time inside
 * (server time), price so far and the applied discount. Accept closes it with RESULT_OK; a tap
 * outside cancels.
 */
public class Dialog_ActiveUndergroundParking extends UpdatedBaseDialog<Void, Void> {

    /**
     * The only data source of the dialog: initData reads it once, and show reads its start time
     * again on every call.
     */
    private final UserUndergroundParkingTicket mTicket;
    private TextView mTextTime;
    private View mAreaDiscount;
    private TextView mTextDiscount;

    public Dialog_ActiveUndergroundParking(Context context, UserUndergroundParkingTicket ticket) {
        super(context);
        mTicket = ticket;
        // These lookups run right after super(context) and use ids from
        // dialog_active_underground_parking. They are kept in fields because show and
        // setHasDiscount change them after construction.
        mTextTime = findViewById(R.id.dialog_active_underground_parking_text_time);
        mAreaDiscount = findViewById(R.id.dialog_active_underground_parking_area_discount);
        mTextDiscount = findViewById(R.id.dialog_active_underground_parking_text_discount);
        findViewById(R.id.dialog_active_underground_parking_button_accept).setOnClickListener(v -> dismissWithCode(Activity.RESULT_OK));
        // Must run after mTicket is assigned, since initData reads every value from it.
        initData();
    }

    /**
     * Sets name, address, vehicle, entry date and price once. Each value is skipped when its
     * source is null, so that view keeps the text it has in the layout.
     */
    private void initData() {
        UndergroundParking parking = mTicket.getUndergroundParking();
        if (parking != null) {
            this.<TextView>findViewById(R.id.dialog_active_underground_parking_text_name).setText(parking.getName());
            this.<TextView>findViewById(R.id.dialog_active_underground_parking_text_address).setText(parking.getAddress());
        }
        UserVehicle vehicle = mTicket.getUserVehicle();
        if (vehicle != null)
            this.<TextView>findViewById(R.id.dialog_active_underground_parking_text_vehicle).setText(vehicle.getLicplateAndNameFormatted());
        if (mTicket.getStartTime() != null)
            this.<TextView>findViewById(R.id.dialog_active_underground_parking_text_date).setText(StaticResources.FORMAT_DATE_DASH_HOUR_H.format(mTicket.getStartTime()));
        if (mTicket.getPrice() != null)
            this.<TextView>findViewById(R.id.dialog_active_underground_parking_text_price).setText(FormatUtils.formatPrice(mTicket.getPrice()));
    }

    /**
     * The time inside is computed again on every show.
     */
    @Override
    public void show() {
        // Elapsed time is server time minus entry time, floored at zero. For example, server
        // 10:00:05 with entry 10:00:00 gives 5000 ms, while an entry stamped 10:00:10 gives -5000
        // and shows 0. Nothing else writes mTextTime, so the value stays fixed while the dialog is
        // open.
        if (mTicket.getStartTime() != null)
            mTextTime.setText(FormatUtils.formatTimerHH_MM_SS(Math.max(0, MoviltikApplication.getServerTimeInMS() - mTicket.getStartTime().getTime())));
        // The time text is set before super.show(), so the dialog first appears with the fresh
        // value.
        super.show();
    }

    /**
     * GONE removes the discount row from the layout entirely. The text is written whether or not
     * the row is visible, so showing it later needs another call with the text.
     */
    public void setHasDiscount(boolean hasDiscount, String formattedDiscount) {
        mAreaDiscount.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        mTextDiscount.setText(formattedDiscount);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_active_underground_parking;
    }
}
