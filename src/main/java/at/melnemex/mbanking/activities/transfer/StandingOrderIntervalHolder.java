/*
 * Holds a StandingOrderInterval array next to a single interval value. Both fields are public and
 * mutable.
 */
package at.melnemex.mbanking.activities.transfer;

import at.melnemex.mbanking.models.StandingOrderInterval;

public final class StandingOrderIntervalHolder {
	public StandingOrderInterval[] intervals;
	public StandingOrderInterval interval;
}
