/*
 * Empty marker interface with no members or constants.
 */
package at.melnemex.mbanking.activities;

public interface ActivityComponentMarker {
}
