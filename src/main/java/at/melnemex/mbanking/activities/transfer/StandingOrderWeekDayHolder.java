/*
 * Holds the week-day choices and the selected one. Dialog kind 4 indexes weekDays.
 */
package at.melnemex.mbanking.activities.transfer;

import at.melnemex.mbanking.models.StandingOrderWeekDay;

public final class StandingOrderWeekDayHolder {
    public StandingOrderWeekDay[] weekDays;
    public StandingOrderWeekDay selectedWeekDay;
}
