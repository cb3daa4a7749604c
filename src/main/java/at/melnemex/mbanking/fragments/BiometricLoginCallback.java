/*
 * Handles the outcome of a biometric prompt for LoginFragment: error and failure are passed to the
 * base class unchanged, while success disables the fragment's inputs and starts a login. The login
 * sends the stored banking number, the encrypted user data, a lazily computed device value and
 * root indicators from the view model, runs the response through a session step and routes success
 * or error to view-model handlers. The callback only reads fragment fields, so they must be set
 * before the prompt succeeds.
 */
package at.melnemex.mbanking.fragments;

import androidx.biometric.BiometricPrompt;

import at.melnemex.mbanking.models.EncryptedUserData;
import at.melnemex.mbanking.services.session.SessionStepFunction;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.RxAdapter;
import at.melnemex.mbanking.viewmodel.RootCheckViewModel;
import at.melnemex.mbanking.viewmodel.LoginResultHandler;
import at.melnemex.mbanking.viewmodel.RootCheckContract;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public final class BiometricLoginCallback extends BiometricPrompt.AuthenticationCallback {
    public final LoginFragment fragment;

    public BiometricLoginCallback(final LoginFragment fragment) {
        this.fragment = fragment;
    }

    public void onAuthenticationError(final int errCode, final CharSequence errString) {
        super.onAuthenticationError(errCode, errString);
    }

    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
    }

    public void onAuthenticationSucceeded(final BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        // post runs disableInputs on the view's UI thread, whatever thread delivers this callback.
        this.fragment.progressView.post(() -> this.fragment.disableInputs());
        RootCheckContract loginViewModel = this.fragment.viewModel;
        String username = this.fragment.preferencesHelper.getBankingNumber();
        EncryptedUserData userData = this.fragment.cryptoHelper.getEncryptedUserData();
        // The fragment's view model is cast to RootCheckViewModel, so it must be one.
        RootCheckViewModel checkViewModel = (RootCheckViewModel) loginViewModel;
        String encryptedData = userData.getEncryptedData();
        String device = (String) checkViewModel.getLazyValue().getValue();
        ArrayList rootIndicators = checkViewModel.getRootIndicators();
        SessionManager session = (SessionManager) checkViewModel.getBankingSession();
        // The second login argument is null and the encrypted data is sent instead; the response
        // goes through SessionStepFunction(session, 3), and success and error reach
        // LoginResultHandler 1 and 2 through RxAdapter 21 and 22.
        final Disposable disposable = session.backendService.login(username, null, encryptedData, 0, device, rootIndicators).flatMap(new SessionStepFunction(session, 3)).subscribe(new RxAdapter(new LoginResultHandler(checkViewModel, 1), 21), new RxAdapter(new LoginResultHandler(checkViewModel, 2), 22));
        // The subscription is kept in the view model's disposables, not the fragment's.
        checkViewModel.disposables.add(disposable);
    }
}
