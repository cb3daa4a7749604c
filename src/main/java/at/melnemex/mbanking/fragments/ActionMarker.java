/*
 * Declares an empty marker interface; implementers gain no methods from it.
 */
package at.melnemex.mbanking.fragments;

public interface ActionMarker {
}
