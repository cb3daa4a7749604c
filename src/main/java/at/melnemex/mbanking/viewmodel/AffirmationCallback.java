/*
 * Callback for AuthorizationViewModel whose kind chooses the branch. Subscribe kinds 0 and 4 raise
 * the owner's progress count, and run() lowers it for any kind, so each pair brackets one request.
 * Kind 2 stores a received transaction id on the owner. Kind 6 maps an AffirmationAgreement onto
 * the terms and privacy fields and posts it to errorEvent. Kind 3 and unlisted kinds change no
 * state.
 */
package at.melnemex.mbanking.viewmodel;

import androidx.databinding.ObservableField;

import at.melnemex.mbanking.models.AffirmationAgreement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class AffirmationCallback implements Consumer, Action {
    /**
     * The caller must pair the kind with the interface this object is handed through. A value of
     * the wrong type fails its cast.
     */
    public final int kind;
    public final AuthorizationViewModel owner;

    public AffirmationCallback(AuthorizationViewModel authorizationViewModel, int kind) {
        this.kind = kind;
        this.owner = authorizationViewModel;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Disposable disposable = (Disposable) obj;
                this.owner.incrementProgress();
                return;
            case 2:
                String transactionId = (String) obj;
                AuthorizationViewModel authorizationViewModel = this.owner;
                authorizationViewModel.getClass();
                AuthorizationViewModel.logger3.getClass();
                // Each emission overwrites the stored id, and nothing in this class clears it.
                authorizationViewModel.transactionId = transactionId;
                return;
            case 3:
                Throwable error = (Throwable) obj;
                AuthorizationViewModel failedViewModel = this.owner;
                failedViewModel.getClass();
                AuthorizationViewModel.logger3.getClass();
                return;
            case 4:
                Disposable subscription = (Disposable) obj;
                this.owner.incrementProgress();
                return;
            default:
                Throwable throwable = (Throwable) obj;
                AuthorizationViewModel errorViewModel = this.owner;
                errorViewModel.getClass();
                AuthorizationViewModel.logger3.getClass();
                return;
            case 6:
                AffirmationAgreement affirmationAgreement = (AffirmationAgreement) obj;
                AuthorizationViewModel agreementViewModel = this.owner;
                agreementViewModel.getClass();
                // getAgreed may return null. Boolean.TRUE.equals treats null as not true, so no
                // unboxing exception occurs.
                Boolean termsAgreed = affirmationAgreement.getAgreed();
                boolean isTrue = Boolean.TRUE.equals(termsAgreed);
                ObservableField termsField = agreementViewModel.termsAccepted;
                ObservableField privacyField = agreementViewModel.privacyAccepted;
                // FALSE sets privacy on and terms off; TRUE sets the reverse; null clears both.
                if (Boolean.FALSE.equals(affirmationAgreement.getAgreed())) {
                    privacyField.set(Boolean.TRUE);
                    termsField.set(Boolean.FALSE);
                } else if (isTrue) {
                    termsField.set(Boolean.TRUE);
                    privacyField.set(Boolean.FALSE);
                } else {
                    termsField.set(Boolean.FALSE);
                    privacyField.set(Boolean.FALSE);
                }
                // Posted for every agreement, including one whose agreed value is null, and only
                // after both fields are set.
                agreementViewModel.errorEvent.postValue(affirmationAgreement);
                return;
        }
    }

    @Override
    public void run() {
        // Both branches lower the count, matching the increments made by kinds 0 and 4.
        switch (this.kind) {
            case 1:
                this.owner.decrementProgress();
                return;
            default:
                this.owner.decrementProgress();
                return;
        }
    }
}
