/*
 * Adds nothing to SigningView; it only gives that interface another name.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.viewmodel.signing.SigningView;

public interface SigningContract extends SigningView {
}
