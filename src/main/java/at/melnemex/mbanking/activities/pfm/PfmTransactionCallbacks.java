/*
 * Declares no members; implementing classes owe no methods to it.
 */
package at.melnemex.mbanking.activities.pfm;

public interface PfmTransactionCallbacks {
}
