/*
 * Compound view that shows a label and a formatted date. It keeps the chosen day in a Calendar,
 * along with a next booking date used as the earliest day. onFinishInflate inflates
 * date_picker_widget and caches its text views, so setDate and anything calling it must run
 * afterwards. setNextBookingDate moves the date only on its first call, and setMinimumDate pushes
 * an earlier date forward and rebuilds the boundaries. The date, next booking date and flag
 * survive saving and restoring instance state.
 */
package at.melnemex.mbanking.uielements;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.melnemex.mbanking.R;

import dates.DateBoundaries;

import formatting.DateFormatter;

import java.util.Calendar;
import java.util.Date;

public class DatePickerWidget extends RelativeLayout {

    public TextView readableDateKeyView;
    public TextView readableDateValueView;
    public String label;

    /**
     * Mutated in place and never replaced; getDate returns this live instance, so changing it
     * bypasses the displayed text.
     */
    public final Calendar date = Calendar.getInstance();
    public DateBoundaries boundaries;
    public RelativeLayout dateLayout;
    public long nextBookingDate;
    public boolean nextBookingDateSet = false;

    public DatePickerWidget(Context context) {
        super(context);
    }

    public DatePickerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyledAttributes(attrs);
    }

    public DatePickerWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readStyledAttributes(attrs);
    }

    /**
     * Returns early when the value is unchanged; otherwise only a date earlier than the new
     * minimum moves. With a current date of 1000 ms and a minimum of 5000 ms, the date becomes
     * 5000 and the boundaries are rebuilt. A current date of 8000 stays and leaves the boundaries
     * as they were; nextBookingDateSet is not touched.
     */
    public void setMinimumDate(long nextBookingDate) {
        if (this.nextBookingDate == nextBookingDate) {
            return;
        }
        this.nextBookingDate = nextBookingDate;
        long dateMillis = this.date.getTime().getTime();
        if (dateMillis < nextBookingDate) {
            this.date.setTime(new Date(nextBookingDate));
            setDate(date);
            updateBoundaries();
        }
    }

    /**
     * Scans the attributes present in XML for the label; the one-argument constructor skips this,
     * leaving label null.
     */
    public final void readStyledAttributes(AttributeSet attrs) {
        TypedArray styledAttributes =
                getContext().obtainStyledAttributes(attrs, R.styleable.DatePickerWidget);
        final int CNT = styledAttributes.getIndexCount();
        for (int i = 0; i < CNT; ++i) {
            int attr = styledAttributes.getIndex(i);
            if (attr == R.styleable.DatePickerWidget_label) {
                label = styledAttributes.getString(0);
            }
        }
        styledAttributes.recycle();
    }

    /**
     * Falls back to the current time when no boundaries have been set.
     */
    public void resetDate() {
        setDate(boundaries != null ? boundaries.initialDate : Calendar.getInstance());
    }

    /**
     * Compares year, month and day in the default time zone, ignoring the time of day; before any
     * booking date is set, nextBookingDate is 0, the epoch.
     */
    public boolean isSameDayAsNextBooking() {
        Calendar nextBooking = Calendar.getInstance();
        nextBooking.setTime(new Date(nextBookingDate));
        return (date.get(Calendar.YEAR) == (nextBooking.get(Calendar.YEAR))
                && date.get(Calendar.MONTH) == (nextBooking.get(Calendar.MONTH))
                && date.get(Calendar.DAY_OF_MONTH) == (nextBooking.get(Calendar.DAY_OF_MONTH)));
    }

    public boolean isNextBookingDateSet() {
        return nextBookingDateSet;
    }

    /**
     * The next booking date is passed as the first three dates, and the maximum lies 99 days
     * later, with Calendar.add carrying over month and year ends.
     */
    public void updateBoundaries() {
        Calendar minMaxDate = Calendar.getInstance();
        minMaxDate.setTime(new Date(nextBookingDate));

        Calendar maxDate = Calendar.getInstance();
        maxDate.setTime(minMaxDate.getTime());
        maxDate.add(Calendar.DAY_OF_MONTH, 99);
        DateBoundaries dateBoundaries = new DateBoundaries(minMaxDate, minMaxDate, minMaxDate, maxDate,
                (byte) 2);
        setBoundaries(dateBoundaries);
    }

    public DateBoundaries getBoundaries() {
        return boundaries;
    }

    public Calendar getDate() {
        return this.date;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        dateLayout = (RelativeLayout) View.inflate(getContext(), R.layout.date_picker_widget, null);

        readableDateKeyView = dateLayout.findViewById(R.id.readable_date_key);
        readableDateValueView = dateLayout.findViewById(R.id.readable_date_value);

        readableDateKeyView.setText(String.format(label));

        this.addView(dateLayout);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Restores the raw fields first, then calls setDate so the text view shows the restored
        // day; the keys match those written in onSaveInstanceState.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            date.setTimeInMillis(bundle.getLong("restore_current_date_key"));
            nextBookingDate = bundle.getLong("nextBookingDate");
            nextBookingDateSet = bundle.getBoolean("isNextBookingDateSet");
            setDate(date);
            super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putLong("restore_current_date_key", date.getTimeInMillis());
        bundle.putLong("nextBookingDate", nextBookingDate);
        bundle.putBoolean("isNextBookingDateSet", nextBookingDateSet);
        return bundle;
    }

    public void setBoundaries(DateBoundaries boundaries) {
        this.boundaries = boundaries;
    }

    public void setDate(long dateInMills) {
        final Date d = new Date(dateInMills);
        Calendar dateToSet = Calendar.getInstance();
        dateToSet.setTime(d);
        setDate(dateToSet);
    }

    /**
     * Copies the time value rather than keeping the caller's Calendar, then reformats the text;
     * readableDateValueView must already exist.
     */
    public void setDate(Calendar date) {
        this.date.setTime(date.getTime());
        this.readableDateValueView.setText(DateFormatter.getInstance().format(this.date.getTime()));
    }

    /**
     * Only the first call moves the displayed date; later calls update the minimum but keep the
     * date already set.
     */
    public void setNextBookingDate(long analyzedNextBookingDate) {
        this.nextBookingDate = analyzedNextBookingDate;
        if (!nextBookingDateSet) {
            setDate(analyzedNextBookingDate);
        }
        nextBookingDateSet = true;
    }

    /**
     * Clicks are attached to the inflated inner layout, so this must be called after
     * onFinishInflate.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        dateLayout.setOnClickListener(onClickListener);
    }
}
