/*
 * Holds a StandingOrderRemainingCreditType array next to a single value of that type. Both fields
 * are public and mutable.
 */
package at.melnemex.mbanking.activities.transfer;

import at.melnemex.mbanking.models.StandingOrderRemainingCreditType;

public final class StandingOrderRemainingCreditTypeHolder {
	public StandingOrderRemainingCreditType[] remainingCreditTypes;
	public StandingOrderRemainingCreditType remainingCreditType;
}
