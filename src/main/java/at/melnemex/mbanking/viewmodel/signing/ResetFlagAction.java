/*
 * Clears a PfmSigningViewModel's loading flag when run as an Rx Action.
 */
package at.melnemex.mbanking.viewmodel.signing;

import io.reactivex.functions.Action;

public final class ResetFlagAction implements Action {
    public final int type;
    public final PfmSigningViewModel viewModel;

    public ResetFlagAction(PfmSigningViewModel viewModel, int i) {
        this.type = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Each branch, including default for values other than 0 and 1, sets loading to FALSE, so
        // any type gives the same result.
        switch (this.type) {
            case 0:
                this.viewModel.loading.set(Boolean.FALSE);
                return;
            case 1:
                this.viewModel.loading.set(Boolean.FALSE);
                return;
            default:
                this.viewModel.loading.set(Boolean.FALSE);
                return;
        }
    }
}
