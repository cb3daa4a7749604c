/*
 * Declares no methods, so an implementing type takes on no obligations.
 */
package at.melnemex.mbanking.fragments.transfers.shared;

public interface TransferListener
{
}
