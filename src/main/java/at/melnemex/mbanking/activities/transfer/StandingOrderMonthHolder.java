/*
 * Holds the month choices that the dialog listeners read by clicked position.
 */
package at.melnemex.mbanking.activities.transfer;

import at.melnemex.mbanking.models.StandingOrderMonth;

public final class StandingOrderMonthHolder {
    public StandingOrderMonth[] months;
}
