/*
 * Marker interface with no members, so implementing it adds no methods.
 */
package at.melnemex.mbanking.viewmodel;

public interface ContactContract {
}
