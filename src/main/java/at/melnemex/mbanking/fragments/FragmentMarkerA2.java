package at.melnemex.mbanking.fragments;

/**
 * Empty interface that declares no members.
 */
public interface FragmentMarkerA2 {

}
