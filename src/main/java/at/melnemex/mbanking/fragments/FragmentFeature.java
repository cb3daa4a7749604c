/*
 * Empty interface: it declares no members, so implementing it only adds a type.
 */
package at.melnemex.mbanking.fragments;

public interface FragmentFeature {
}
