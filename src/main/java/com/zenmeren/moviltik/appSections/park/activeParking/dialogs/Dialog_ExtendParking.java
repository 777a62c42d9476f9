/*
 * Lets the user extend an active parking ticket by picking extra time on a seek bar that snaps to
 * the steps of a price table, then shows the price and new end time and submits the extension.
 * onResume loads the ticket whose oid is in the arguments, fetches its extend table, sets up the
 * seek bar and a one-minute refresh timer, and renders the first price. mMinutes, mMinMinutes,
 * mMaxMinutes and mTable are shared by the seek bar mapping, setPrice and the request built for
 * the server. The confirm button only acts after setPrice has run, and it goes through a PIN check
 * when one is stored before TaskExtendPark is sent.
 */
package com.zenmeren.moviltik.appSections.park.activeParking.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.pin.dialogs.DialogFragmentPinAuth;
import com.zenmeren.moviltik.custom.MoviltikProgressDialog;
import com.zenmeren.moviltik.model.ParkPriceTable;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserParkTicketTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MetricUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.park.TaskExtendPark;
import com.zenmeren.moviltik.webservices.newAsTasks.park.TaskRequestParkExtendTable;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import java9.util.Optional;

public class Dialog_ExtendParking extends DialogFragment {
    /**
     * onResume reads a long under this key from the arguments and uses it as the oid of the ticket
     * to extend.
     */
    public static final String ARGS_KEY_TICKET_ID = "args_key_park_ticket_id";

    private TextView mSeekBarTooltip, mButtonConfirm, mTextEndDate, mTextOriginalPrice, mTextMinMinutes, mTextMaxMinutes,
            mTextAdministrationFees, mTextPrice, mTextPriceAsterisk;
    private SeekBar mSeekBar;

    private ParkPriceTable mTable;
    /**
     * Set to mMaxMinutes when a table loads and recomputed when a drag ends; setPrice and
     * generateParkTicket both read it.
     */
    private int mMinutes;
    /**
     * Minutes of the first and last table steps; the seek bar maps its usable range linearly onto
     * this span.
     */
    private int mMinMinutes;
    private int mMaxMinutes;
    /**
     * The step's full price, not the reduced one; it is sent with the extension request.
     */
    private double mPrice;

    private View mParent;
    private Date mEndDate;

    /**
     * False while the thumb is being dragged, and true once setPrice has shown a price.
     */
    private boolean mButtonExtendIsEnabled;

    private Timer mTimer;
    private View mScrollLimit;
    private IOnExtendListener mOnExtendListener;
    private UserParkTicket mCurrentTicket;
    /**
     * Null until the first extension request; empty when there was no activity at that moment.
     */
    private Optional<ProgressDialog> mOptProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParent = inflater.inflate(R.layout.dialog_fragment_extend_park, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before the dialog's content is set, so this runs
        // before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Looks up every view first, because the init steps that follow use those fields.
        initComponents();
        initFonts();
        initTranslations();
        initButtons();
        initDiscount();
        return mParent;
    }

    private void initDiscount() {
        mTextOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is only created after a table has loaded, so it can still be null here.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    private void initTranslations() {
        mButtonConfirm.setText(I18nUtils.getTranslatedResource(I18nUtils.getTranslatedResource(R.string.TR_AMPLIAR_PLAZO).toUpperCase()));
    }

    private void initButtons() {
        mButtonConfirm.setOnClickListener(view -> {
            // Clicks are ignored while dragging and before the first price is shown.
            if (mButtonExtendIsEnabled) {
                requestExtend();
            }
        });
    }

    private void requestExtend() {
        // With no stored PIN (null or the literal text "null") the request goes straight out;
        // otherwise it is sent only when the PIN dialog reports RESULT_OK.
        if (LoginUtils.getPin() == null || LoginUtils.getPin().equals("null")) {
            sendExtendRequest();
        } else {
            new DialogFragmentPinAuth(getActivity())
                    .onResult(Activity.RESULT_OK, this::sendExtendRequest)
                    .show();
        }
    }

    /**
     * Passes the ticket returned by the server to the listener, then closes the progress dialog
     * and this dialog.
     */
    private void onExtendSuccess(UserParkTicket ticket) {
        mOnExtendListener.ticketExtended(ticket);
        mOptProgressDialog.ifPresent(Dialog::dismiss);
        dismiss();
    }

    public void showSimpleErrorDialog(Exception e) {
        DialogUtils.showDialog(getActivity(), e.getMessage());
    }

    private void initFonts() {
        Typeface paramsTpWithFixMinutes = FontUtils.getInstance().getMontserratRegularTypeface();
        mSeekBarTooltip.setTypeface(paramsTpWithFixMinutes);
        mButtonConfirm.setTypeface(paramsTpWithFixMinutes);
        mTextEndDate.setTypeface(paramsTpWithFixMinutes);

        paramsTpWithFixMinutes = FontUtils.getInstance().getMontserratLightTypeface();
        mTextMinMinutes.setTypeface(paramsTpWithFixMinutes);
        mTextMaxMinutes.setTypeface(paramsTpWithFixMinutes);

        paramsTpWithFixMinutes = FontUtils.getInstance().getMontserratBoldTypeface();
        mTextPrice.setTypeface(paramsTpWithFixMinutes);
    }

    private void initSeekBar() {
        // Progress runs from 0 to 1000, with a 50-unit margin at each end, so 900 units are
        // usable; the start value of 950 matches mMinutes being set to mMaxMinutes.
        mSeekBar.setMax(1000);
        mSeekBar.setProgress(1000 - 50);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The setProgress calls below report fromUser as false, so this return stops them
                // from re-entering the snapping logic.
                if (!fromUser) return;
                // Usable range leaves a margin of SEEKBAR_EXTRA at both ends; the thumb snaps to the closest price step
                final int SEEKBAR_EXTRA = 50;

                if (progress < SEEKBAR_EXTRA) {
                    seekBar.setProgress(SEEKBAR_EXTRA);
                    progress = SEEKBAR_EXTRA;
                }
                if (progress > seekBar.getMax() - SEEKBAR_EXTRA) {
                    seekBar.setProgress(seekBar.getMax() - SEEKBAR_EXTRA);
                    progress = seekBar.getMax() - SEEKBAR_EXTRA;
                }

                // For example, with min 15, max 120 and progress 500: 450/900 of 105 is 52.5,
                // truncated to 52, plus 15 gives 67 minutes.
                final int minutes = (int) (((float) (progress - SEEKBAR_EXTRA) / (float) (seekBar.getMax() - 2 * SEEKBAR_EXTRA)) * (mMaxMinutes - mMinMinutes)) + mMinMinutes;
                // Snaps to the minutes of the nearest price step; in the example, a 60-minute step
                // would be chosen.
                final int index = mTable.getWithMinutesClosest(minutes).getMinutes();

                // Maps the step back to progress: (60-15)/105 of 900 is about 385.7, plus 50 is
                // 435.7, and ceil gives 436.
                final int progressIndex = (int) Math.ceil((float) (index - mMinMinutes) / (float) (mMaxMinutes - mMinMinutes) * (seekBar.getMax() - 2 * SEEKBAR_EXTRA) + SEEKBAR_EXTRA);
                seekBar.setProgress(progressIndex);

                int start = seekBar.getLeft() + seekBar.getPaddingLeft();
                // Converts the snapped progress into a pixel position along the track, measured
                // from the seek bar's left edge, so the tooltip can follow the thumb.
                int thumb_x = ((seekBar.getRight() - seekBar.getPaddingRight() - start) * seekBar.getProgress() / seekBar.getMax()) + seekBar.getLeft();
                mSeekBarTooltip.setX((thumb_x - (mSeekBarTooltip.getWidth() / 2)) + MetricUtils.dpToPixel(57));
                mSeekBarTooltip.setText(mTable.getWithMinutesClosest(minutes).getBulletLabel());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Blanks the price fields and disables confirm until onStopTrackingTouch renders
                // the new step; the strike-through is cleared while "..." is shown.
                mTextPrice.setText("...");
                mTextEndDate.setText("...");
                mTextOriginalPrice.setPaintFlags(0);
                mTextOriginalPrice.setText("...");
                mButtonExtendIsEnabled = false;
                mTextPriceAsterisk.setVisibility(View.INVISIBLE);
                mTextAdministrationFees.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Uses the same mapping as onProgressChanged on the snapped progress; at 436 this
                // gives 386/900 of 105, truncated to 45, plus 15, which is 60 minutes. No new
                // request is made here.
                mMinutes = (int) (((float) (progress - 50) / (float) (seekBar.getMax() - 100)) * (mMaxMinutes - mMinMinutes)) + mMinMinutes;
                setPrice(mTable);
            }
        });
    }

    private void initComponents() {
        mTextAdministrationFees = (TextView) mParent.findViewById(R.id.extend_text_administration_fees);
        mTextPriceAsterisk = (TextView) mParent.findViewById(R.id.extend_text_price_asterisk);
        mTextOriginalPrice = (TextView) mParent.findViewById(R.id.extend_text_original_price);
        mSeekBarTooltip = (TextView) mParent.findViewById(R.id.extend_text_seekbar_tooltip);
        mTextMinMinutes = (TextView) mParent.findViewById(R.id.extend_text_minimal_minutes);
        mTextMaxMinutes = (TextView) mParent.findViewById(R.id.extend_text_maximum_minutes);
        mButtonConfirm = (TextView) mParent.findViewById(R.id.extend_button_confirmar_pago);
        mTextEndDate = (TextView) mParent.findViewById(R.id.extend_text_end_date);
        mTextPrice = (TextView) mParent.findViewById(R.id.extend_text_price);
        mSeekBar = (SeekBar) mParent.findViewById(R.id.extend_seekbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerManager.getInstance().trackEvent("UPDATE_PARK", "UPDATE_PARK_EXTEND", "");
        Bundle arguments = getArguments();
        // Looks up the ticket in the local ticket table by its oid.
        mCurrentTicket = UserParkTicketTable.getCurrent().findOneWithColumn(UserParkTicketTable.getCurrent().columnOid, arguments.getLong(ARGS_KEY_TICKET_ID));
        if (mCurrentTicket == null) {

            // If no ticket is found, the error dialog's button closes both dialogs and no table is
            // requested.
            DialogUtils.showDialogWithListenerSingleButton(getActivity(), I18nUtils.getTranslatedResource(R.string.TR_ERROR),
                    I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_PODIDO_RECUPERAR_LA_INFORMACION_DEL_TICKET),
                    (dialog, which) -> {
                        dialog.dismiss();
                        dismiss();
                    });
            return;
        }

        new TaskRequestParkExtendTable(mCurrentTicket.getOid())
                .onSuccess(mTable -> {
                    this.mTable = mTable;
                    // An empty table means no further time can be added, so the dialog closes and
                    // says so.
                    if (mTable.isEmpty()) {
                        dismiss();
                        DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_TICKET_MAXIMO_TIEMPO_PERMITIDO));
                        return;
                    }
                    initSeekBar();
                    mSeekBar.setProgress(mSeekBar.getMax() - 50);

                    // These bounds must be set before the layout listener or any drag runs,
                    // because both mappings divide by their difference.
                    this.mMinMinutes = this.mTable.getFirst().getMinutes();
                    this.mMaxMinutes = this.mTable.getLast().getMinutes();

                    mTextMinMinutes.setText(this.mTable.getFirst().getLabel());
                    mTextMaxMinutes.setText(this.mTable.getLast().getLabel());

                    mMinutes = mMaxMinutes;

                    // Runs once the seek bar has been laid out, when its edges are known and the
                    // tooltip can be placed; it then removes itself.
                    mSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Picks the top of the usable range when there are several steps, and
                            // 0 when there is only one.
                            int progress = Dialog_ExtendParking.this.mTable.size() > 1 ? mSeekBar.getMax() - 50 : 0;

                            final int minutes = (int) (((float) (progress - 50) / (float) (mSeekBar.getMax() - 100)) * (mMaxMinutes - mMinMinutes)) + mMinMinutes;
                            final int index = Dialog_ExtendParking.this.mTable.getWithMinutesClosest(minutes).getMinutes();

                            // Scales by (progress - 50) rather than the full 900; with several
                            // steps the top step's minutes equal mMaxMinutes, so the result is
                            // 950.
                            final int progressIndex = (int) Math.ceil((float) (index - mMinMinutes) / (float) (mMaxMinutes - mMinMinutes) * (progress - 50) + 50);
                            mSeekBar.setProgress(progressIndex);

                            int start = mSeekBar.getLeft() + mSeekBar.getPaddingLeft();
                            int thumb_x = ((mSeekBar.getRight() - mSeekBar.getPaddingRight() - start) * progress / mSeekBar.getMax()) + mSeekBar.getLeft();
                            mSeekBarTooltip.setX((thumb_x - (mSeekBarTooltip.getWidth() / 2)) + MetricUtils.dpToPixel(57));
                            mSeekBarTooltip.setText(Dialog_ExtendParking.this.mTable.getWithMinutesClosest(minutes).getBulletLabel());
                            mSeekBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });

                    // A table that comes after onPause starts no timer; onResume asks again.
                    if (isResumed()) {
                        initTimer();
                    }
                    // Renders the first price right away instead of waiting for the first timer
                    // tick.
                    requestPrice();
                })
                .onFail(this::showSimpleErrorDialog)
                .execute();
    }

    private void initTimer() {
        // Cancels any earlier timer so that only one refresh loop runs.
        if (this.mTimer != null) {
            this.mTimer.cancel();
        }
        this.mTimer = new Timer();
        // Re-fetches the table every 60 seconds, with the first fetch after 60 seconds, until
        // onPause cancels it.
        this.mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                requestPrice();
            }
        }, 60000, 60000);
    }

    private void requestPrice() {
        // Only the oid of the built ticket is sent; the handlers store the new table, render it
        // with setPrice and show the tooltip.
        new TaskRequestParkExtendTable(generateParkTicket().getOid())
                .onSuccess(mTable -> this.mTable = mTable,
                        this::setPrice,
                        table -> mSeekBarTooltip.setVisibility(View.VISIBLE))
                .onFail(this::showSimpleErrorDialog)
                .execute();
    }

    private void setPrice(ParkPriceTable table) {
        // A refreshed table is empty once the ticket has the maximum time allowed, as in onResume.
        if (table.isEmpty()) {
            dismiss();
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_TICKET_MAXIMO_TIEMPO_PERMITIDO));
            return;
        }
        mTextMinMinutes.setText(table.getFirst().getLabel());
        mTextMaxMinutes.setText(table.getLast().getLabel());

        // The displayed step is the one closest to the selected minutes, so a truncated mMinutes
        // still lands on the intended step.
        ParkPriceTable.PriceStep step = table.getWithMinutesClosest(mMinutes);
        // A reduced price of -1 marks a step without one; a discount is shown only when the
        // reduced price differs from the full price.
        boolean hasReducedPrice = step.getReducedPrice() != -1;
        boolean hasDiscount = hasReducedPrice && step.getReducedPrice() != step.getPrice();

        mSeekBarTooltip.setText(step.getBulletLabel());
        mEndDate = step.getEndDate();

        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String date = df.format(this.mEndDate);

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String hour = sdf.format(this.mEndDate);
        mTextEndDate.setText(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_HORA_DE_FIN_PLACEHOLDER), date, hour));

        // Shows the reduced price when there is one, otherwise the full price, as an absolute
        // value with two decimals, so 2.5 becomes "2.50 €" apart from the locale's separator.
        mTextPrice.setText(new DecimalFormat("0.00").format(Math.abs((hasReducedPrice ? step.getReducedPrice() : step.getPrice()))) + " €");

        // Restores the strike-through that onStartTrackingTouch removed.
        mTextOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTextOriginalPrice.setText(new DecimalFormat("0.00").format(Math.abs(step.getPrice())) + " €");

        if (hasDiscount) {
            mTextOriginalPrice.setVisibility(View.VISIBLE);
        } else {
            mTextOriginalPrice.setVisibility(View.GONE);
        }
        mPrice = step.getPrice();
        // Confirm becomes active only now that a price for the current step is shown.
        mButtonExtendIsEnabled = true;

        // The asterisk and the fees note appear only for a positive commission; INVISIBLE keeps
        // their space in the layout.
        mTextPriceAsterisk.setVisibility(step.getCommission() > 0.0 ? View.VISIBLE : View.INVISIBLE);
        mTextAdministrationFees.setVisibility(step.getCommission() > 0.0 ? View.VISIBLE : View.INVISIBLE);
        mTextAdministrationFees.setText(com.zenmeren.moviltik.utils.I18nUtils.getTransltedResourceForFormatting(R.string.TR_GASTOS_DE_GESTION_INCLUIDOS_PLACEHOLDER).format(step.getCommission()));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips showing when the fragment is already added, so repeated calls do not add it twice.
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }

    /**
     * Builds the request from the current ticket's oid, start time and zone, plus the selected
     * minutes and price, and the ticket's own vehicle.
     */
    private UserParkTicket generateParkTicket() {
        UserParkTicket ticket = new UserParkTicket();
        ticket.setOid(mCurrentTicket.getOid());
        ticket.setMinutes(mMinutes);
        ticket.setStartTime(mCurrentTicket.getStartTime());
        // mPrice is a double and is narrowed to float for the ticket.
        ticket.setPrice((float) mPrice);
        ticket.setZoneId(mCurrentTicket.getZoneId());
        ticket.setUserVehicleId(mCurrentTicket.getUserVehicleId());
        return ticket;
    }

    /**
     * Formats as hours:minutes with unpadded hours, so 125 becomes "2:05" and 60 becomes "1:00".
     */
    private String minutesToFormatedHoursCompact(int padreSinTasasMinutes) {
        String horas = padreSinTasasMinutes / 60 + "";
        String minutos = padreSinTasasMinutes % 60 + "";

        if (padreSinTasasMinutes % 60 < 10) {
            minutos = "0" + minutos;
        }
        return horas + ":" + minutos;
    }

    /**
     * Under an hour only the minutes are shown, for example "45 min"; otherwise both parts are
     * zero-padded, so 125 becomes "02:05 h".
     */
    private String minutesToFormatedHours(Integer minutes) {
        int hour = minutes / 60;
        int minute = minutes % 60;
        if (hour == 0) {
            return minute + " min";
        } else {
            return String.format(Locale.getDefault(), "%s:%s h", new DecimalFormat("00").format(hour), new DecimalFormat("00").format(minute));
        }
    }

    private String computeTime(int progress) {
        // Uses the seek bar mapping with the 900-unit usable span written as a constant.
        int minutes = (int) (((float) (progress - 50) / 900.0F) * (mMaxMinutes - mMinMinutes)) + mMinMinutes;
        return Dialog_ExtendParking.this.minutesToFormatedHoursCompact(minutes);
    }

    /**
     * The args should hold the ticket oid under ARGS_KEY_TICKET_ID; the listener is set on the
     * instance and is not part of the arguments.
     */
    public static Dialog_ExtendParking newInstance(Bundle args, IOnExtendListener onExtendListener) {
        Dialog_ExtendParking dialogFragment = new Dialog_ExtendParking();
        dialogFragment.setArguments(args);
        dialogFragment.setExtendListener(onExtendListener);
        return dialogFragment;
    }


    public void setExtendListener(IOnExtendListener onExtendListener) {
        this.mOnExtendListener = onExtendListener;
    }

    private void sendExtendRequest() {
        // The progress dialog is created once and reused on later attempts.
        if (mOptProgressDialog == null) {
            mOptProgressDialog = Optional.ofNullable(getActivity())
                    .map(activity -> new MoviltikProgressDialog(activity, R.style.CustomAlertDialogStyle));
        }

        mOptProgressDialog.ifPresent(Dialog::show);

        // Compares the ticket's end time with server time; an expired ticket gets a message and no
        // request is sent.
        if (mCurrentTicket.getEndTime().before(new Date(MoviltikApplication.getServerTimeInMS()))) {
            DialogUtils.showDialog(getActivity(), I18nUtils.getTranslatedResource(R.string.TR_EL_TICKET_HA_EXPIRADO));
            mOptProgressDialog.ifPresent(Dialog::dismiss);
        } else {
            new TaskExtendPark(generateParkTicket())
                    .onSuccess(pair -> {
                        // pair.first is the updated ticket; the tracking event then records the
                        // selected minutes along with pair.second.
                        onExtendSuccess(pair.first);
                        TrackerManager.getInstance().trackEventWithValue("UPDATE_PARK", "UPDATE_PARK_EXTEND_CONFIRM_PAYMENT",
                                String.valueOf(Dialog_ExtendParking.this.generateParkTicket().getMinutes()), pair.second);
                    })
                    .onFail(this::showSimpleErrorDialog, e -> mOptProgressDialog.ifPresent(Dialog::dismiss))
                    .execute();
        }
    }
}
