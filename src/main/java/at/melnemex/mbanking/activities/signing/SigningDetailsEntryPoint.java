/*
 * Declares an empty interface with no methods or constants.
 */
package at.melnemex.mbanking.activities.signing;

public interface SigningDetailsEntryPoint {
}
