package at.melnemex.mbanking.fragments.transfers.shared;

/**
 * Component interface through which the transfer fragment's dependencies are injected.
 */
public interface AccountSelectionFragment_GeneratedInjector
{
}
