/*
 * Extends TransactionActions with one extra method, dismiss, that implementers provide.
 */
package at.melnemex.mbanking.viewmodel.signing;

import at.melnemex.mbanking.viewmodel.TransactionActions;

public interface SigningView extends TransactionActions {
    void dismiss();
}
