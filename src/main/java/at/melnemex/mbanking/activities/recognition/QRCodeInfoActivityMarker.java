/*
 * Declares an empty interface with no methods or constants.
 */
package at.melnemex.mbanking.activities.recognition;

public interface QRCodeInfoActivityMarker {
}
