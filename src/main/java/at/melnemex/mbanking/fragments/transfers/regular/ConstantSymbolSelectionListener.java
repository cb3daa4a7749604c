/*
 * Member-less interface that ConstantSymbolFragment's host activity must implement.
 */
package at.melnemex.mbanking.fragments.transfers.regular;

public interface ConstantSymbolSelectionListener
{
}
