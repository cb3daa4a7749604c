/*
 * Dispatches the RxJava callbacks of AgreementViewModel's requests, with one role per kind number.
 * Progress is shared with the view model: the subscribe hooks (kinds 0, 4 and 6) call
 * incrementProgress, and run calls decrementProgress. Kind 2 stores a transaction id. Kind 5
 * completes the agreement by removing its type from the login's pending list and posting a success
 * event. Kind 7 maps a loaded agreement onto the four email and phone flags and publishes it on
 * agreementResult. Kind 3 and the default error case only touch the logger, so those failures
 * reach no observer.
 */
package at.melnemex.mbanking.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import at.melnemex.mbanking.models.AffirmationNetigateAgreement;
import at.melnemex.mbanking.models.AgreementTransactionResult;
import at.melnemex.mbanking.models.Login;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class AgreementViewModelCallback implements Consumer, Action {
    public final int kind;
    public final AgreementViewModel viewModel;

    public AgreementViewModelCallback(AgreementViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Disposable disposable = (Disposable) obj;
                this.viewModel.incrementProgress();
                return;
            case 2:
                String str = (String) obj;
                BaseTransactionViewModel baseTransactionViewModel = this.viewModel;
                baseTransactionViewModel.getClass();
                AgreementViewModel.logger.getClass();
                // Keeps the id on the view model's transactionId field; nothing is posted to
                // observers here.
                baseTransactionViewModel.transactionId = str;
                return;
            case 3:
                Throwable th = (Throwable) obj;
                this.viewModel.getClass();
                AgreementViewModel.logger.getClass();
                return;
            case 4:
                Disposable disposable2 = (Disposable) obj;
                this.viewModel.incrementProgress();
                return;
            case 5:
                String str2 = (String) obj;
                AgreementViewModel agreementViewModel = this.viewModel;
                agreementViewModel.getClass();
                AgreementViewModel.logger.getClass();
                Login l = ((SessionManager) agreementViewModel.session).session.login;
                // With no login the agreement type stays pending and no event is posted.
                if (l != null) {
                    l.getAgreementTypes().remove(agreementViewModel.agreementType);
                    agreementViewModel.events.postValue(Result2.success(new AgreementTransactionResult()));
                    return;
                }
                return;
            case 6:
                Disposable disposable3 = (Disposable) obj;
                this.viewModel.incrementProgress();
                return;
            case 7:
                AffirmationNetigateAgreement affirmationNetigateAgreement = (AffirmationNetigateAgreement) obj;
                AgreementViewModel agreementViewModel2 = this.viewModel;
                MutableLiveData mutableLiveData = agreementViewModel2.agreementResult;
                ObservableField<Boolean> observableField = agreementViewModel2.phoneDeclined;
                ObservableField<Boolean> observableField2 = agreementViewModel2.phoneAccepted;
                ObservableField<Boolean> observableField3 = agreementViewModel2.emailDeclined;
                ObservableField<Boolean> observableField4 = agreementViewModel2.emailAccepted;
                // A null agreement clears all four flags and posts null to agreementResult rather
                // than skipping the update.
                if (affirmationNetigateAgreement == null) {
                    Boolean bool = Boolean.FALSE;
                    observableField4.set(bool);
                    observableField3.set(bool);
                    observableField2.set(bool);
                    observableField.set(bool);
                    mutableLiveData.postValue(null);
                    return;
                }
                // Each channel's Boolean has three states: TRUE sets accepted only, FALSE sets
                // declined only, and null clears both. Example: agreedEmail null with agreedPhone
                // FALSE leaves both email flags false and sets phoneDeclined true, so
                // updateSubmitState would still report false.
                Boolean b = affirmationNetigateAgreement.getAgreedEmail();
                Boolean bool2 = Boolean.TRUE;
                if (bool2.equals(b)) {
                    observableField4.set(bool2);
                    observableField3.set(Boolean.FALSE);
                } else {
                    Boolean bool3 = Boolean.FALSE;
                    if (bool3.equals(b)) {
                        observableField3.set(bool2);
                        observableField4.set(bool3);
                    } else {
                        observableField3.set(bool3);
                        observableField4.set(bool3);
                    }
                }
                Boolean b2 = affirmationNetigateAgreement.getAgreedPhone();
                if (bool2.equals(b2)) {
                    observableField2.set(bool2);
                    observableField.set(Boolean.FALSE);
                } else {
                    Boolean bool4 = Boolean.FALSE;
                    if (bool4.equals(b2)) {
                        observableField.set(bool2);
                        observableField2.set(bool4);
                    } else {
                        observableField.set(bool4);
                        observableField2.set(bool4);
                    }
                }
                // Posted after all flags are set, so an observer that reads the flags when this
                // fires sees the new values.
                mutableLiveData.postValue(affirmationNetigateAgreement);
                return;
            default:
                Throwable th2 = (Throwable) obj;
                this.viewModel.getClass();
                AgreementViewModel.logger.getClass();
                return;
        }
    }

    @Override // io.reactivex.functions.Action
    public void run() {
        this.viewModel.decrementProgress();
    }
}
