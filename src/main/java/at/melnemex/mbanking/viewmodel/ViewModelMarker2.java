/*
 * Declares an empty interface, so implementing it adds only a type to the implementer.
 */
package at.melnemex.mbanking.viewmodel;

public interface ViewModelMarker2 {
}
