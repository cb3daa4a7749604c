/*
 * Empty interface with no members, so implementing it requires no methods.
 */
package at.melnemex.mbanking.fragments;

public interface PushAlertFragment_GeneratedInjector {
}
