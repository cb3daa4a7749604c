/*
 * Declares an empty interface, so implementing it adds no methods or behavior.
 */
package at.melnemex.mbanking.fragments;

public interface LoginFragment_GeneratedInjector {

}
