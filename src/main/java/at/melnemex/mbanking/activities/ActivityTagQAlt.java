/*
 * An interface without members, so it can serve only as a marker type.
 */
package at.melnemex.mbanking.activities;

public interface ActivityTagQAlt {

}
