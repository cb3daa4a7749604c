/*
 * Declares an empty interface; implementing it adds no members or behavior.
 */
package at.melnemex.mbanking.fragments;

public interface FragmentComponent {
}
