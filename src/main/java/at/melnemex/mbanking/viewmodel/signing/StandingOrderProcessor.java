/*
 * Extends SigningView with process, which takes the Signable to act on.
 */
package at.melnemex.mbanking.viewmodel.signing;

import at.melnemex.mbanking.models.Signable;

public interface StandingOrderProcessor extends SigningView {
    void process(Signable signable);
}
