/*
 * Mutable holder for the day-of-month choices and the selected day. Dialog kind 3 reads days by
 * clicked position.
 */
package at.melnemex.mbanking.activities.transfer;

import at.melnemex.mbanking.models.StandingOrderDayOfMonth;

public final class StandingOrderDayOfMonthHolder {
    public StandingOrderDayOfMonth[] days;
    public StandingOrderDayOfMonth selectedDay;
}
