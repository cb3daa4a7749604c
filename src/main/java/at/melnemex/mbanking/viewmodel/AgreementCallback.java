/*
 * Routes the RxJava callbacks of the contact-data agreement request back into its
 * BaseAgreementViewModel, with one instance per role chosen by the kind number. startTransaction
 * wires kind 0 as the subscribe hook, kind 1 as the after-terminate action, kind 2 as success and
 * kind 3 as error. Kinds 0 and 1 raise and lower the owner's progress count around the request.
 * Success removes the agreement type from the logged-in user's pending list and posts a success
 * event, and any other Consumer kind posts the throwable as a failure.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.models.AgreementTransactionResult;
import at.melnemex.mbanking.models.Login;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class AgreementCallback implements Consumer, Action {
    public final int kind;
    public final BaseAgreementViewModel owner;

    public AgreementCallback(BaseAgreementViewModel baseAgreementViewModel, int i) {
        this.kind = i;
        this.owner = baseAgreementViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Disposable disposable = (Disposable) obj;
                this.owner.incrementProgress();
                return;
            case 2:
                AgreementTransactionResult agreementTransactionResult = (AgreementTransactionResult) obj;
                BaseAgreementViewModel baseAgreementViewModel = this.owner;
                baseAgreementViewModel.getClass();
                BaseAgreementViewModel.logger.getClass();
                Login l = ((SessionManager) baseAgreementViewModel.session).session.login;
                // Without a login nothing is removed and no event is posted, so observers of
                // events see nothing for this success.
                if (l != null) {
                    l.getAgreementTypes().remove(baseAgreementViewModel.agreementType);
                    baseAgreementViewModel.events.postValue(Result2.success(new AgreementTransactionResult()));
                    return;
                }
                return;
            default:
                Throwable th = (Throwable) obj;
                BaseAgreementViewModel baseAgreementViewModel2 = this.owner;
                baseAgreementViewModel2.getClass();
                BaseAgreementViewModel.logger.getClass();
                baseAgreementViewModel2.events.postValue(Result2.failure(th));
                return;
        }
    }

    @Override // io.reactivex.functions.Action
    public void run() {
        this.owner.decrementProgress();
    }
}
