/*
 * Declares an empty interface; implementers take on no methods from it.
 */
package at.melnemex.mbanking.fragments;

public interface DetailListener {
}
