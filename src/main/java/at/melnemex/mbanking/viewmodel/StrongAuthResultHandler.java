/*
 * Bundles the RxJava callbacks of StrongAuthViewModel into one class, with mode choosing the
 * behaviour: counting progress on subscribe and finish, showing a verification code, posting login
 * or authentication results, loading devices and reporting errors.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.models.StrongAuthentication;
import at.melnemex.mbanking.models.StrongAuthenticationLoginResult;
import at.melnemex.mbanking.models.StrongAuthenticationResult;
import at.melnemex.mbanking.services.authentication.AuthenticationSessionManager;
import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class StrongAuthResultHandler implements Consumer, Action {

    public final int mode;
    public final StrongAuthViewModel viewModel;

    public StrongAuthResultHandler(StrongAuthViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 0:
                // subscription started
                viewModel.incrementProgress();
                return;
            case 1: {
                // Shows the verification code in firstField, keeps the transaction id on the view
                // model, and sets secondField to TRUE.
                StrongAuthentication t = (StrongAuthentication) o;
                viewModel.firstField.set(t.getVerificationCode());
                viewModel.transactionId = t.getTransactionId();
                t.getVerificationCode();
                viewModel.secondField.set(Boolean.TRUE);
                return;
            }
            case 3: {
                StrongAuthenticationLoginResult result = (StrongAuthenticationLoginResult) o;
                // Clearing all four token values in one block synchronized on the service keeps
                // other code that locks the same object from seeing some tokens cleared and others
                // not; the success is posted only afterwards.
                AuthenticationSessionManager service = viewModel.authenticationService;
                // drop the pending authentication state
                synchronized (service) {
                    service.setAccessToken(null);
                    service.setAccessTokenExpiresAt(null);
                    service.setRefreshToken(null);
                    service.setRefreshTokenExpiresAt(null);
                }
                viewModel.results.postValue(Result2.success(result));
                return;
            }
            // Failures go to the same results stream as successes, wrapped by Result2.failure.
            case 4: {
                Throwable t = (Throwable) o;
                viewModel.results.postValue(Result2.failure(t));
                return;
            }
            case 5:
                viewModel.incrementProgress();
                return;
            case 7: {
                StrongAuthenticationResult result = (StrongAuthenticationResult) o;
                // Same token clearing as mode 3, here followed by posting a
                // StrongAuthenticationResult.
                AuthenticationSessionManager service = viewModel.authenticationService;
                synchronized (service) {
                    service.setAccessToken(null);
                    service.setAccessTokenExpiresAt(null);
                    service.setRefreshToken(null);
                    service.setRefreshTokenExpiresAt(null);
                }
                viewModel.results.postValue(Result2.success(result));
                return;
            }
            case 8:
                viewModel.setDevices((List) o);
                return;
            // Any mode not listed expects a Throwable and hands it to onLoadError.
            default:
                viewModel.onLoadError((Throwable) o);
                return;
        }
    }

    @Override
    public void run() {
        // Every mode decrements progress; modes 0 and 5 of accept are the ones that increment it.
        switch (mode) {
            case 2:
                viewModel.decrementProgress();
                return;
            default:
                viewModel.decrementProgress();
                return;
        }
    }
}
