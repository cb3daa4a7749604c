/*
 * Extends SigningView without declaring any methods of its own.
 */
package at.melnemex.mbanking.viewmodel.signing;

public interface SigningCallbackB extends SigningView {
}
