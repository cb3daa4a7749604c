package at.melnemex.mbanking.helpers;

import java.util.Calendar;

/**
 * Turns the backend's epoch millisecond timestamps into calendars in the device's time zone.
 */
public final class TimestampHelper {

    private TimestampHelper() {
    }

    public static Calendar toCalendar(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar;
    }
}
