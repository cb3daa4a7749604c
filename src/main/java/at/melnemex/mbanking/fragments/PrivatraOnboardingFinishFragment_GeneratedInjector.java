/*
 * Has no members, so implementing it requires no methods.
 */
package at.melnemex.mbanking.fragments;

public interface PrivatraOnboardingFinishFragment_GeneratedInjector {
}
