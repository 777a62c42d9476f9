/*
 * Wraps a material date picker so a caller can choose a bono activation date within bounds and
 * receive it as a Date. Callers build it with the constructor, optionally bound it through
 * withArgs, register a consumer with onResult and then call show. withArgs installs the inner
 * RangeLimiter, which reads the outer fields mFromDate and mDateLimit when it is created, so the
 * bounds must be set before that call. When the user picks a day, the listener set up in show
 * turns year, month and day into a Date and passes it to the consumer, if one was registered.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import androidx.fragment.app.FragmentManager;
import android.os.Parcel;

import com.zenmeren.moviltik.utils.TimeUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter;

import java.util.Calendar;
import java.util.Date;

import java9.util.Optional;
import java9.util.function.Consumer;
import java9.util.stream.Stream;

public class Dialog_BonoActivationDateSelector {

    private final DatePickerDialog mDatePickerDialog;
    private Consumer<Date> mDateConsumer;

    private FragmentManager mFragmentManager;
    private Date mDateLimit;
    private Date mFromDate;

    public Dialog_BonoActivationDateSelector(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        mDatePickerDialog = new DatePickerDialog();
    }

    /**
     * Installs a new RangeLimiter on each call; if withArgs is never called, the picker keeps its
     * own default range.
     */
    public Dialog_BonoActivationDateSelector withArgs(Date maxDate) {
        mDateLimit = maxDate;
        mDatePickerDialog.setDateRangeLimiter(new RangeLimiter());
        return this;
    }

    /**
     * mFromDate is assigned before delegating because the RangeLimiter created in
     * withArgs(maxDate) copies it when it is built; setting it afterwards would not move the lower
     * bound.
     */
    public Dialog_BonoActivationDateSelector withArgs(Date maxDate, Date fromDate) {
        mFromDate = fromDate;
        return withArgs(maxDate);
    }

    public Dialog_BonoActivationDateSelector onResult(int requestCode, Consumer<Date> dateConsumer) {
        mDateConsumer = dateConsumer;
        return this;
    }

    public void show() {
        // The picker opens on the current date, and a pick made with no consumer registered is
        // ignored.
        mDatePickerDialog.initialize((view, year, monthOfYear, dayOfMonth) -> Optional.ofNullable(mDateConsumer).ifPresent(dateConsumer -> dateConsumer.accept(TimeUtils.createCalendar(year, monthOfYear, dayOfMonth).getTime())), Calendar.getInstance());
        mDatePickerDialog.show(mFragmentManager, "");
    }

    // Limita las fechas seleccionables al rango entre mFromDate y mDateLimit
    class RangeLimiter implements DateRangeLimiter {


        /**
         * Both bounds are captured once, when the limiter is built; a null bound falls back to the
         * moment of construction, so with no fromDate the earliest selectable point is now.
         */
        Calendar mMinDate = Optional.ofNullable(mFromDate).map(TimeUtils::toCalendar).orElse(Calendar.getInstance());
        Calendar mMaxDate = Optional.ofNullable(mDateLimit).map(TimeUtils::toCalendar).orElse(Calendar.getInstance());

        @Override
        public int getMinYear() {
            return mMinDate.get(Calendar.YEAR);
        }

        @Override
        public int getMaxYear() {
            return mMaxDate.get(Calendar.YEAR);
        }

        @Override
        public Calendar getStartDate() {
            return mMinDate;
        }

        @Override
        public Calendar getEndDate() {
            return mMaxDate;
        }

        @Override
        public boolean isOutOfRange(int year, int month, int day) {
            // A day counts as in range only when its calendar is strictly after mMinDate and
            // strictly before mMaxDate; the stream holds one element, so findAny is empty exactly
            // when either filter rejects it, which yields true (out of range).
            return Stream.of(TimeUtils.createCalendar(year, month, day))
                    .filter(date -> date.after(mMinDate))
                    .filter(date -> date.before(mMaxDate))
                    .findAny()
                    .map(date -> false)
                    .orElse(true);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {

        }

        @Override
        public Calendar setToNearestDate(Calendar calendar) {
            return calendar;
        }
    }

}
