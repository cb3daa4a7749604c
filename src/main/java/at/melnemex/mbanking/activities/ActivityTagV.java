/*
 * Empty interface with no members, able only to mark implementing types.
 */
package at.melnemex.mbanking.activities;

public interface ActivityTagV {

}
