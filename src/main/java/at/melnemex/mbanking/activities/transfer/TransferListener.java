/*
 * Declares an interface with no methods, so implementing it adds no behaviour.
 */
package at.melnemex.mbanking.activities.transfer;

public interface TransferListener {
}
