/*
 * Shows an expired parking ticket and lets the user remove it from the parent ticket list. The
 * ticket travels in the fragment arguments from newInstance. onCreateView binds the views, hides
 * the unpark prompt and cancel button, stores the ticket and starts a background price request
 * whose callbacks fill the price and parked-time texts. Accept plays a shrink-and-fade animation
 * and then hands the ticket to the parent list fragment. computeTime reads mTicket, so the ticket
 * must be stored before a price response is formatted.
 */
package com.zenmeren.moviltik.appSections.park.activeParking;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.PriceResponse;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.utils.FormatUtils;
import com.zenmeren.moviltik.utils.LambdaUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.unpark.TaskRequestUnparkPrice;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import java9.util.Optional;
import java9.util.stream.Stream;

public class Fragment_ActiveTicketExpired extends MoviltikBaseFragment {
    /**
     * Bundle key shared by newInstance, which writes the ticket, and initArgs, which reads it
     * back.
     */
    private static final String ARGS_TICKET = "ARGS_TICKET";
    private TextView mTextHowMuchTimeParked;
    private TextView mTextPrice;
    private TextView mButtonCancel;
    private TextView mButtonAccept;
    private TextView mTextUnpark;

    /**
     * Set only from the arguments in initArgs. It stays null when the arguments or ticket are
     * absent.
     */
    private UserParkTicket mTicket;

    /**
     * Passing the ticket as a Parcelable argument, not a constructor parameter, lets Android
     * restore it when it recreates the fragment.
     */
    public static Fragment_ActiveTicketExpired newInstance(final UserParkTicket userParkTicket){
        final Bundle args = new Bundle();
        args.putParcelable(ARGS_TICKET, userParkTicket);

        Fragment_ActiveTicketExpired fragmentExpired = new Fragment_ActiveTicketExpired();
        fragmentExpired.setArguments(args);
        return fragmentExpired;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setRootView(inflater.inflate(R.layout.fragment_parked_vehicle_expired, container, false));

        // Views must be bound first, because the next steps hide them and the price request
        // started in initArgs writes into them.
        initComponents();
        initScreenSpecificConfiguration();
        initArgs();
        initButtons();

        return getRootView();
    }

    private void initButtons() {
        // The click has an effect only when the parent is a DrawerFragment_ListActiveTickets;
        // under any other parent, or with no parent, it does nothing.
        mButtonAccept.setOnClickListener(view -> Optional.ofNullable(getParentFragment())
                .filter(DrawerFragment_ListActiveTickets.class::isInstance)
                .map(DrawerFragment_ListActiveTickets.class::cast)
                .ifPresent(this::removeItemFromList));
    }

    /**
     * Shrinks the root to 20% and fades it out over 750 ms, so the ticket is removed from the list
     * only after the animation.
     */
    private void removeItemFromList(final DrawerFragment_ListActiveTickets drawerfragment) {
            getRootView().animate().scaleY(0.2f).scaleX(0.2f)
                    .setDuration(750).alpha(0.0F).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Android also calls onAnimationEnd after a cancel, so removal happens even if
                    // the animation is cut short.
                    drawerfragment.onTicketRemoved( mTicket);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();

    }


    /**
     * With no arguments or no ticket, no request is made and mTicket stays null.
     */
    private void initArgs() {
        //recuperar ticket y mandar a actualizar
        Optional.ofNullable(getArguments())
                .map(arg -> arg.<UserParkTicket>getParcelable(Fragment_ActiveTicketExpired.ARGS_TICKET))
                .ifPresent(LambdaUtils.combine(this::updateUnparkPrice, this::setTicket));
    }

    private void setTicket(final UserParkTicket TICKET) {
        this.mTicket = TICKET;
    }

    private void initScreenSpecificConfiguration() {
        // The layout is shared with the unpark dialog, so its question text and cancel button are
        // hidden here.
        Stream.of(mTextUnpark, mButtonCancel)
                .forEach(view -> view.setVisibility(View.GONE));
    }

    /**
     * Shows "..." before the request runs, fills the texts on success, and shows an error dialog
     * on failure.
     */
    private void updateUnparkPrice(UserParkTicket ticket){
        //descargamos la información de coste y tiempo de aparcamiento
        new TaskRequestUnparkPrice(ticket)
                .onPreExecution(this::setPriceToLoading)
                .onSuccess(this::updateTicketData)
                .onFail(this::showSimpleErrorDialog)
                .execute();
    }

    private void setPriceToLoading(){
        mTextPrice.setText("...");
    }

    /**
     * Price and time are handled separately, so a null response or a missing field leaves the
     * current text, such as the "..." placeholder.
     */
    private void updateTicketData(final PriceResponse response) {
        Optional.ofNullable(response)
                .map(PriceResponse::getComputedPrice)
                .map(Double::floatValue)
                .map(FormatUtils::formatPrice)
                .ifPresent(mTextPrice::setText);

        Optional.ofNullable(response)
                .map(PriceResponse::getEndTime)
                .map(this::computeTime)
                .ifPresent(mTextHowMuchTimeParked::setText);
    }

    private String computeTime(final long endTime) {
        // Time parked: from the ticket's start to the end the server computed.
        long endTimestamp = endTime - mTicket.getStartTime().getTime();
        // Uses milliseconds from the ticket's start date: 2,700,000 gives "45 min", 7,500,000
        // gives "2 h 5 m", and exactly 3,600,000 gives "1 h 0 m".
        if (endTimestamp < TimeUnit.HOURS.toMillis(1)) {
            return String.format(Locale.getDefault(), "%d min", TimeUnit.MILLISECONDS.toMinutes(endTimestamp));
        } else {
            return String.format(Locale.getDefault(), "%d h %d m", TimeUnit.MILLISECONDS.toHours(endTimestamp), TimeUnit.MILLISECONDS.toMinutes(endTimestamp) % 60);
        }
    }

    private void initComponents() {
        mTextHowMuchTimeParked = findViewById(R.id.dialog_unpark_text_time);
        mButtonCancel = findViewById(R.id.dialog_unpark_button_cancelar);
        mButtonAccept = findViewById(R.id.dialog_unpark_button_aceptar);
        mTextUnpark = findViewById(R.id.dialog_unpark_text_desea_desaparcar);
        mTextPrice = findViewById(R.id.dialog_unpark_text_price);
    }
}
