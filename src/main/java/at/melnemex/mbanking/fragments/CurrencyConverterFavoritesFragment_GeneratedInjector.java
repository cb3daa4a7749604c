/*
 * Empty marker interface; it declares no methods and carries no state.
 */
package at.melnemex.mbanking.fragments;

public interface CurrencyConverterFavoritesFragment_GeneratedInjector {

	// Marker.
}
