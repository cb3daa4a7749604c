package at.melnemex.mbanking.features.bigdataagreement;

import io.reactivex.functions.Action;

/**
 * Rx Action for BigDataAgreementViewModel. Every dispatchCase, including 0, calls
 * decrementProgress, so the value never changes the outcome.
 */
public final class ActionDispatcher implements Action {
    public final BigDataAgreementViewModel target;
    public final int dispatchCase;
    public ActionDispatcher(BigDataAgreementViewModel bigDataAgreementViewModel, int i) {
        this.dispatchCase = i;
        this.target = bigDataAgreementViewModel;
    }

    @Override
    public final void run() {
        switch (this.dispatchCase) {
            case 0:
                this.target.decrementProgress();
                break;
            default:
                this.target.decrementProgress();
                break;
        }
    }
}
