/*
 * A confirmation dialog for ending a parking session. Its argument pair holds a ticket key and a
 * flag that says whether the park flow is ending. When the dialog is created, it looks up the
 * ticket, shows the elapsed time and sets which buttons are visible. For a street ticket, show()
 * then asks the server for the price. When that request succeeds, the accept button is wired to
 * the unpark task, which closes the dialog with RESULT_OK and the updated ticket. In underground
 * mode, the ticket comes from a different table and its stored price is shown directly.
 */
package com.zenmeren.moviltik.appSections.park.activeParking.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.DrawerFragment_MapPark;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.BaseUserParkTicket;
import com.zenmeren.moviltik.model.PriceResponse;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserParkTicketTable;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicket;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicketTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FormatUtils;
import com.zenmeren.moviltik.utils.StringUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.unpark.TaskRequestUnparkPrice;
import com.zenmeren.moviltik.webservices.newAsTasks.unpark.TaskUnpark;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import java9.util.Optional;

public class Dialog_Unpark extends UpdatedBaseDialog<Pair<Long, Boolean>, UserParkTicket> {

    /**
     * Filled only in underground mode; the street path uses mContextParkingTicket instead.
     */
    private UserUndergroundParkingTicket mUserUndergroundParkingTicket;
    /**
     * Pair of ticket primary key and park-flow-ending flag. initArgs can only find the ticket if
     * onArgsReceived stored this pair before onCreate ran.
     */
    private Pair<Long, Boolean> mArgs;
    private TextView mTextDeseaDesaparcar;
    private TextView mButtonCancelar;
    private TextView mButtonAccept;
    private TextView mTextPrice;
    private TextView mTextTime;
    private UserParkTicket mContextParkingTicket;
    /**
     * Set only by the two-argument constructor. It picks which table initArgs reads and what the
     * accept button does.
     */
    private boolean mIsForUndergroundTicket = false;

    public Dialog_Unpark(Context context) {
        super(context);
    }

    public Dialog_Unpark(Context context, boolean isForUndergroundTicket) {
        super(context);

        mIsForUndergroundTicket = isForUndergroundTicket;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound first, because initArgs and initButtons write to them.
        initComponents();
        initArgs();
        initButtons();
    }

    private void initArgs() {
        if (!mIsForUndergroundTicket) {
            // A null pair, a null key or an unknown key leaves mContextParkingTicket null, and
            // show() then skips the price request.
            Optional.ofNullable(mArgs)
                    .map(pair -> pair.first)
                    .map(UserParkTicketTable.getCurrent()::findOneByPk)
                    .map(UserParkTicket.class::cast)
                    .ifPresent(this::setContextParkingTicket);

            // A null pair or a null second value both become false, so the question text and the
            // cancel button stay visible.
            Optional.ofNullable(mArgs)
                    .map(pair -> pair.second)
                    .or(()-> Optional.of(false)) // if no value given, the park flow is not considered finished
                    .ifPresent(this::changeUnparkButtonsVisibility);

            Optional.ofNullable(mContextParkingTicket)
                    .map(BaseUserParkTicket::getStartTime)
                    .map(Date::getTime)
                    .map(this::computeTime)
                    .ifPresent(mTextTime::setText);
        } else {
            Optional.ofNullable(mArgs)
                    .map(pair -> pair.first)
                    .map(UserUndergroundParkingTicketTable.getCurrent()::findOneByPk)
                    .map(UserUndergroundParkingTicket.class::cast)
                    .ifPresent(this::setUserUndergroundTicket);

            // Passing true hides the question text and the cancel button.
            changeUnparkButtonsVisibility(true); // Always park-finished for underground

            if (mUserUndergroundParkingTicket != null) {
                mTextTime.setText(computeTime(mUserUndergroundParkingTicket.getStartTime().getTime()));
                mTextPrice.setText(FormatUtils.formatPrice(mUserUndergroundParkingTicket.getPrice()));
            }
        }
    }

    private void setUserUndergroundTicket(UserUndergroundParkingTicket userUndergroundParkingTicket) {
        mUserUndergroundParkingTicket = userUndergroundParkingTicket;
    }

    @Override
    public void show() {
        // Android's Dialog.show() runs onCreate on first display, so the ticket lookup has
        // happened before the price request below reads the ticket.
        super.show();

        Optional.ofNullable(mContextParkingTicket)
                .ifPresent(ticket -> updateUnparkPrice());
    }

    @Override
    protected void onArgsReceived(Pair<Long, Boolean> args) {
        mArgs = args;
    }

    private void changeUnparkButtonsVisibility(Boolean endingParkFlow) {
        // With true, both views are GONE; with false, both are VISIBLE. The two ternaries are
        // written in opposite order but give the same visibility.
        mTextDeseaDesaparcar.setVisibility(endingParkFlow ? View.GONE : View.VISIBLE);
        mButtonCancelar.setVisibility(!endingParkFlow ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_fragment_unpark;
    }

    private void setContextParkingTicket(UserParkTicket mContextParkingTicket) {
        this.mContextParkingTicket = mContextParkingTicket;
    }

    private void updateUnparkPrice() {
        // The three success handlers each receive the same PriceResponse. The accept button only
        // starts the unpark task after this request succeeds.
        new TaskRequestUnparkPrice(mContextParkingTicket)
                .onPreExecution(this::setPriceToLoading)
                .onSuccess(this::showMessageIfExists, this::updateTicketData, this::enableUnparkButton)
                .onFail(this::showErrorDialog)
                .execute();
    }

    private void setPriceToLoading() {
        // The "..." placeholder stays on screen if the response has no computed price.
        Optional.ofNullable(mTextPrice)
                .ifPresent(view -> view.setText("..."));
    }

    private void enableUnparkButton(PriceResponse response) {
        // Replaces the accept listener set in initButtons, so accept now runs the unpark task
        // instead of the expiry check.
        mButtonAccept.setOnClickListener(view -> tryToUnpark());
    }

    private void updateTicketData(PriceResponse response) {
        // The price arrives as a Double and is narrowed to float before FormatUtils formats it.
        Optional.ofNullable(response)
                .map(PriceResponse::getComputedPrice)
                .map(Double::floatValue)
                .map(FormatUtils::formatPrice)
                .ifPresent(mTextPrice::setText);
    }

    private void showMessageIfExists(PriceResponse response) {
        Optional.ofNullable(response)
                .map(PriceResponse::getBelowMinimumMessage)
                .filter(message -> !StringUtils.isEmpty(message))
                .ifPresent(this::showDialog);
    }

    public void showErrorDialog(Exception exception) {
        DialogUtils.showDialog(getContext(), exception.getMessage());
    }

    private void initButtons() {
        mButtonCancelar.setOnClickListener(v -> dismissWithCode(Activity.RESULT_CANCELED));
        // Before a price arrives, accept on a street ticket only closes the dialog (as cancelled)
        // when the ticket's end time has passed. A null end time does nothing.
        mButtonAccept.setOnClickListener(v -> {
            // An underground ticket's summary has nothing to confirm: accept closes it.
            if (mIsForUndergroundTicket)
                dismissWithCode(Activity.RESULT_OK);
            Optional.ofNullable(mContextParkingTicket)
                    .map(BaseUserParkTicket::getEndTime)
                    .map(Date::getTime)
                    .map(this::isEndDateExpiredForCurrentTicket)
                    .ifPresent(expired -> {
                        if (expired) {
                            dismissWithCode(Activity.RESULT_CANCELED);
                        }
                    });
        });
    }

    private boolean isEndDateExpiredForCurrentTicket(Long endDate) {
        // Compares epoch milliseconds with server time. For example, an end time of 1,000 against
        // a server time of 2,000 counts as expired.
        return endDate < MoviltikApplication.getServerTimeInMS();
    }

    private void tryToUnpark() {
        // The loading dialog opens before the request and closes after it, whether it succeeds or
        // fails. A failure shows the exception message.
        new TaskUnpark(mContextParkingTicket)
                .onPreExecution(this::showLoadingDialog)
                // A finished ticket lets the park map offer the rate dialog on its next resume.
                .onSuccess(result -> DrawerFragment_MapPark.setHasATicketFinished(true))
                .onSuccess(this::trackAnalyticsUnparkEvent, this::dismissDialogWithResult)
                .onFail(this::showErrorDialog)
                .onPostExecution(this::dismissLoadingDialog)
                .execute();
    }

    private void trackAnalyticsUnparkEvent(Pair<UserParkTicket, Long> result) {
        // String.valueOf never returns null, so this is true exactly when the ticket exists and
        // its minutes are non-null.
        boolean hasTicketMinutes = Optional.ofNullable(result.first)
                .map(BaseUserParkTicket::getMinutes)
                .map(String::valueOf)
                .isPresent();
        boolean hasPrice = Optional.ofNullable(result.second).isPresent();
        // The event is tracked only when both the minutes and the price value are present.
        if (hasTicketMinutes && hasPrice) {
            TrackerManager.getInstance().trackEventWithValue(
                    "UPDATE_PARK",
                    "UPDATE_PARK_UNPARK",
                    result.first.getMinutes().toString(),
                    result.second
            );
        }
    }

    private void dismissDialogWithResult(Pair<UserParkTicket, Long> result) {
        // A null ticket in the result leaves the dialog open.
        Optional.ofNullable(result.first)
                .ifPresent(ticket -> dismissWithCode(Activity.RESULT_OK, ticket));
    }

    private void initComponents() {
        mTextDeseaDesaparcar = findViewById(R.id.dialog_unpark_text_desea_desaparcar);
        mButtonCancelar = findViewById(R.id.dialog_unpark_button_cancelar);
        mButtonAccept = findViewById(R.id.dialog_unpark_button_aceptar);
        mTextPrice = findViewById(R.id.dialog_unpark_text_price);
        mTextTime = findViewById(R.id.dialog_unpark_text_time);
    }

    private String computeTime(long timeInMillis) {
        // The elapsed time is measured against the server clock from MoviltikApplication.
        long differenceInMillis = MoviltikApplication.getServerTimeInMS() - timeInMillis;

        // For example, a difference of 2,700,000 ms gives "45 min", and 5,400,000 ms gives "1 h 30
        // m", because the minutes are taken modulo 60.
        if (differenceInMillis < TimeUnit.HOURS.toMillis(1)) { // Less than 1 hour...
            return String.format(Locale.getDefault(), "%d min", TimeUnit.MILLISECONDS.toMinutes(differenceInMillis));
        } else {
            return String.format(Locale.getDefault(), "%d h %d m", TimeUnit.MILLISECONDS.toHours(differenceInMillis), TimeUnit.MILLISECONDS.toMinutes(differenceInMillis) % 60);
        }
    }
}
