/*
 * Empty abstract base for the depot actions that DepotViewModel.onAction accepts.
 */
package at.melnemex.mbanking.features.depot;

public abstract class DepotActions {
}
