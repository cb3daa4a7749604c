/*
 * Holds a SecondaryIdType array next to a single SecondaryIdType value. Both fields are public and
 * mutable.
 */
package at.melnemex.mbanking.activities.transfer;

import at.melnemex.mbanking.models.SecondaryIdType;

public final class SecondaryIdTypeHolder {
	public SecondaryIdType[] secondaryIdTypes;
	public SecondaryIdType secondaryIdType;
}
