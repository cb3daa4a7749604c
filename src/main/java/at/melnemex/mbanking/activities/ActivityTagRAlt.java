/*
 * Empty interface with no members, able to act only as a type marker.
 */
package at.melnemex.mbanking.activities;

public interface ActivityTagRAlt {

}
