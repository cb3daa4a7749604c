/*
 * Clears the emptyState flag of a PfmDetailsViewModel when run as an RxJava Action. Both branches
 * of run set that flag to false, so the kind given to the constructor does not change the outcome.
 */
package at.melnemex.mbanking.viewmodel.pfm;

import io.reactivex.functions.Action;

public final class PfmFlagResetAction implements Action {
    public final int kind;
    public final PfmDetailsViewModel owner;

    public PfmFlagResetAction(PfmDetailsViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.owner.emptyState.set(Boolean.FALSE);
                return;
            default:
                this.owner.emptyState.set(Boolean.FALSE);
        }
    }
}
