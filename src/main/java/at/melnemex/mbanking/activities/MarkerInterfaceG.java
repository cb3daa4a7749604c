/*
 * Declares an empty interface; implementing it requires no methods at all.
 */
package at.melnemex.mbanking.activities;

public interface MarkerInterfaceG {
}
