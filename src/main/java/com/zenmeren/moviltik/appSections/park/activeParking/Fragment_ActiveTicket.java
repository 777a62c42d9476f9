/*
 * Shows one active parking ticket read from its arguments: vehicle, end time, price, zone type,
 * and a remaining-time countdown that the owning adapter refreshes through notifyTick. The extend
 * dialog saves the extended ticket and rewrites the fragment arguments so the view reloads. The
 * unpark dialog saves its result and plays a shrink-and-fade animation before telling the parent
 * fragment. The parent is reached only through OnTicketUpdatedListener after an instanceof check,
 * so when hosted elsewhere the page sends nothing. The location text opens a maps directions route
 * to the ticket's coordinates.
 */
package com.zenmeren.moviltik.appSections.park.activeParking;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.activeParking.dialogs.Dialog_ExtendParking;
import com.zenmeren.moviltik.appSections.park.activeParking.dialogs.Dialog_Unpark;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.BaseUserParkTicket;
import com.zenmeren.moviltik.model.BaseZone;
import com.zenmeren.moviltik.model.BaseZoneType;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.utils.FormatUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.LambdaUtils;
import com.zenmeren.moviltik.utils.lambda.functionalInterfaces.FIParameterlessClickListener;

import java.text.MessageFormat;
import java.util.Date;

import java9.util.Optional;
import java9.util.stream.Stream;

public class Fragment_ActiveTicket extends MoviltikBaseFragment {

    /**
     * Replaced every time initArgs finds a ticket; the maps route reads its coordinates from here.
     */
    private UserParkTicket mTicket;
    private static final String ARGS_TICKET = "ARGS_TICKET";
    private TextView mTextVehicleLicPLateAndName;
    private TextView mTextButtonParkingLocation;
    private TextView mLabelTextPrice;
    private Dialog_ExtendParking mDialogExtendParking;
    private TextView mTextZoneType;
    private UpdatedBaseDialog<Pair<Long, Boolean>, UserParkTicket> mDialogUnpark;
    private TextView mButtonExtend;
    private TextView mButtonUnpark;
    private ImageView mImageVehicle;
    private TextView mTextEndDate;
    private TextView mTextPrice;
    private TextView mTextTimer;
    /**
     * End time in epoch milliseconds. It stays null when the ticket has no end time, and
     * notifyTick then takes the empty path and reports expiry.
     */
    private Long mEndDate;
    private CountDownTimer mTimer;
    private ImageView mImageStar;
    /**
     * Ticket oid, read by the adapter's getItemPosition to match this page to its key.
     */
    private Long mTicketId;

    /**
     * Implemented by the parent fragment, which each notifying method checks with instanceof
     * before calling.
     */
    interface OnTicketUpdatedListener {
        void onTicketUnparked(UserParkTicket ticket);

        void onTicketExpired(UserParkTicket ticket);

        void onTicketRemoved(UserParkTicket ticket);
    }

    public static Fragment_ActiveTicket newInstance(UserParkTicket ticket) {
        Bundle arguments = new Bundle();
        // Parcelable arguments outlive fragment recreation, so initArgs can rebuild the ticket
        // from them.
        arguments.putParcelable(ARGS_TICKET, ticket);

        final Fragment_ActiveTicket activeTicket = new Fragment_ActiveTicket();
        activeTicket.setArguments(arguments);
        return activeTicket;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views come first, then the arguments fill them and set mTicketId, which the dialogs
        // need. Button listeners are attached last because they use the dialogs.
        setRootView(inflater.inflate(R.layout.fragment_parked_vehicle, container, false));
        initComponents();
        initArgs();
        initDialogs();
        initButtons();
        return getRootView();
    }

    private void initDialogs() {
        // The extend dialog receives the ticket id in a bundle and hands the extended ticket to
        // updateTicket. The unpark dialog, on its registered result, saves the returned ticket
        // first and then runs the animation and callback.
        mDialogExtendParking = Dialog_ExtendParking.newInstance(createExtendBundle(), this::updateTicket);

        mDialogUnpark = new Dialog_Unpark(getContext())
                .withArgs(Pair.create(mTicketId, false))
                .onResult(-1, LambdaUtils.combine(
                        this::overrideTicketInDatabase,
                        this::notifyTicketUnparked
                ));
    }

    private void notifyTicketUnparked(UserParkTicket ticket) {
        if (getParentFragment() instanceof OnTicketUpdatedListener) {
            // Shrinks to 20 percent and fades out over 750 ms; the parent is told only when the
            // animation ends.
            getRootView()
                    .animate()
                    .scaleY(0.2f)
                    .scaleX(0.2f)
                    .setDuration(750)
                    .alpha(0)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The parent is looked up again because the fragment may have been
                            // detached during the animation.
                            Optional.ofNullable(getParentFragment())
                                    .filter(OnTicketUpdatedListener.class::isInstance)
                                    .map(OnTicketUpdatedListener.class::cast)
                                    .ifPresent(listener -> listener.onTicketUnparked(ticket));
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    })
                    .start();
        }
    }

    /**
     * Called from notifyTick on every tick past the end time, so the parent can hear about the
     * same ticket more than once until the page is replaced.
     */
    private void notifyTicketExpired(UserParkTicket ticket) {
        if (getParentFragment() instanceof OnTicketUpdatedListener)
            ((OnTicketUpdatedListener) getParentFragment()).onTicketExpired(ticket);
    }

    /**
     * Same persistence steps as updateTicket, but without reloading the views, since the page is
     * about to leave.
     */
    private void overrideTicketInDatabase(UserParkTicket ticket) {
        ticket.linkIfExists();
        ticket.save();
    }

    private Bundle createExtendBundle() {
        final Bundle arguments = new Bundle();

        // When mTicketId is null the dialog receives -1.
        arguments.putLong("args_key_park_ticket_id",
                Optional.ofNullable(mTicketId)
                        .orElse(-1L));

        return arguments;
    }

    private void updateTicket(UserParkTicket ticket) {
        ticket.linkIfExists();
        ticket.save();
        final Bundle arguments = new Bundle();
        arguments.putParcelable(ARGS_TICKET, ticket);
        // New arguments replace the old ones, so a recreated page shows the extended ticket.
        // initArgs then refreshes the views and mEndDate, and the next tick counts down to the new
        // end.
        setArguments(arguments);
        initArgs();
    }

    private void initButtons() {
        mButtonExtend.setOnClickListener(view -> {
            final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Any earlier dialog with the same tag is removed in the same transaction, so only one
            // extend dialog is shown. The back stack entry lets Back close it.
            final Fragment prev = getChildFragmentManager().findFragmentByTag("extendFragment");
            if (prev != null) {
                transaction.remove(prev);
            }
            transaction.addToBackStack(null);
            mDialogExtendParking.show(transaction, "extendFragment");
        });

        mButtonUnpark.setOnClickListener(view -> {
            mDialogUnpark.show();
        });

        // The cast lets a method with no arguments serve as the click listener.
        mTextButtonParkingLocation.setOnClickListener((FIParameterlessClickListener) this::tryToOpenMapsRouteToParkingLocation);
    }

    private void tryToOpenMapsRouteToParkingLocation() {
        // Coordinates are passed as strings so MessageFormat inserts them as they are, instead of
        // formatting them as locale-aware numbers with grouping separators.
        final Uri gmmIntentUri = Uri.parse(MessageFormat.format("https://www.google.com/maps/dir/?api=1&destination={0},{1}",
                mTicket.getPositionLocationLatitude().toString(),
                mTicket.getPositionLocationLongitude().toString()
        ));

        final Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // ACTION_VIEW hands the directions URL to whichever installed app handles it.
        startActivity(mapIntent);
    }

    private void initArgs() {
        // With no arguments or no parcelled ticket, mTicket and the views are left unchanged.
        Optional.ofNullable(getArguments())
                .map(bundle -> bundle.getParcelable(ARGS_TICKET))
                .map(UserParkTicket.class::cast)
                .ifPresent(this::setTicket);
    }

    private void setTicket(UserParkTicket parkTicket) {
        mTicket = parkTicket;

        Optional.of(mTicket)
                .map(BaseUserParkTicket::getOid)
                .ifPresent(this::setTicketId);

        // The unpark button's visibility changes only when both the zone and its flag are present.
        Optional.of(mTicket)
                .map(BaseUserParkTicket::getZone)
                .map(BaseZone::getCanUnpark)
                .ifPresent(canBeUnparked -> mButtonUnpark.setVisibility(canBeUnparked ? View.VISIBLE : View.GONE));

        // Each missing value hides its views with INVISIBLE, which keeps their space in the
        // layout, unlike GONE.
        Optional.of(mTicket)
                .map(BaseUserParkTicket::getUserVehicle)
                .map(UserVehicle::getLicplateAndNameFormatted)
                .ifPresentOrElse(mTextVehicleLicPLateAndName::setText, this::hideVehicleLicplateAndName);

        // A missing end time shows an error text and leaves mEndDate as it was.
        Optional.of(mTicket)
                .map(BaseUserParkTicket::getEndTime)
                .map(Date::getTime)
                .ifPresentOrElse(this::setEndDate, this::setTimerError);

        Optional.of(mTicket)
                .map(BaseUserParkTicket::getPrice)
                .map(FormatUtils::formatPrice)
                .ifPresentOrElse(mTextPrice::setText, this::hidePriceText);

        Optional.of(mTicket)
                .map(BaseUserParkTicket::getZone)
                .map(BaseZone::getZoneType)
                .map(BaseZoneType::getName)
                .ifPresentOrElse(mTextZoneType::setText, this::hideZoneTypeText);
    }

    private void setTicketId(Long ticketId) {
        mTicketId = ticketId;
    }

    public Long getTicketId() {
        return mTicketId;
    }

    private void hideParkingLocationText() {
        mTextButtonParkingLocation.setVisibility(View.GONE);
    }

    private void setTimerError() {
        mTextEndDate.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_PODIDO_OBTENER_EL_TIEMPO_RESTANTE));
    }

    private void setEndDate(Long endDate) {
        mEndDate = endDate;
        mTextEndDate.setText(FormatUtils.formatEndDate(endDate));
    }

    private void hidePriceText() {
        Stream.of(mLabelTextPrice, mTextPrice).forEach(textView -> textView.setVisibility(View.INVISIBLE));
    }

    private void hideZoneTypeText() {
        Stream.of(mImageStar, mTextZoneType).forEach(view -> view.setVisibility(View.INVISIBLE));
    }

    private void hideVehicleLicplateAndName() {
        Stream.of(mTextVehicleLicPLateAndName, mImageVehicle).forEach(view -> view.setVisibility(View.INVISIBLE));
    }

    private void initComponents() {
        mTextVehicleLicPLateAndName = findViewById(R.id.parked_vehicle_text_vehicle_licplate_and_name);
        mTextButtonParkingLocation = findViewById(R.id.parked_vehicle_text_parking_location);
        mLabelTextPrice = findViewById(R.id.parked_vehicle_label_text_price);
        mTextZoneType = findViewById(R.id.parked_vehicle_text_parking_zone_type);
        mButtonExtend = findViewById(R.id.parked_vehicle_button_extend_time);
        mButtonUnpark = findViewById(R.id.parked_vehicle_button_unpark);
        mImageVehicle = findViewById(R.id.parked_vehicle_image_vehicle);
        mTextEndDate = findViewById(R.id.parked_vehicle_text_ending_date);
        mTextPrice = findViewById(R.id.parked_vehicle_text_parking_cost);
        mTextTimer = findViewById(R.id.parked_vehicle_text_time_left);
        mImageStar = findViewById(R.id.parked_vehicle_image_star);
    }

    /**
     * Called once a second by the adapter's main-thread loop. Remaining time is the end time minus
     * the server time. For example, an end 90,000 ms ahead passes 90,000 to formatTimerHH_MM_SS.
     * At zero or below, or with no end time, notifyTicketExpired runs on every tick.
     */
    public void notifyTick() {
        // Shows the remaining time, or reports the ticket as expired once it runs out
        Optional.ofNullable(mEndDate)
                .map(l -> l - MoviltikApplication.getServerTimeInMS())
                .filter(l -> l > 0)
                .map(l -> Math.max(l, 0))

                .map(FormatUtils::formatTimerHH_MM_SS)
                .ifPresentOrElse(
                        s -> mTextTimer.setText(s),
                        () -> notifyTicketExpired(mTicket)
                );
    }
}
