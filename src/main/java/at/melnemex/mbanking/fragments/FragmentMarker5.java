/*
 * Declares an empty marker interface with no members.
 */
package at.melnemex.mbanking.fragments;

public interface FragmentMarker5 {}
