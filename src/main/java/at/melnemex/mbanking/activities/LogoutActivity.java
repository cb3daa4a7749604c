/*
 * Ends the server session and closes itself at once. onCreate binds a logout view model to the
 * layout and reads the session id and portal id from the session manager behind it. It then starts
 * the backend logout call and leaves the subscription with the view model.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.ViewModelBinding;
import at.melnemex.mbanking.features.logout.LogoutManager;
import at.melnemex.mbanking.services.session.SessionCallbackDispatcher;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.services.session.SessionStepFunction;
import at.melnemex.mbanking.viewmodel.LogoutContract;
import at.melnemex.mbanking.viewmodel.LogoutViewModel;
import at.melnemex.mbanking.viewmodel.ViewModelCallback;
import io.reactivex.disposables.Disposable;

public class LogoutActivity extends HiltLogoutActivity {

  public LogoutContract viewModel;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(LogoutViewModel.class);
    ViewModelBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_logout);
    binding.setVariable(BR.viewModel, viewModel);
    // Log out at the server
    LogoutViewModel logoutViewModel = (LogoutViewModel) viewModel;
    LogoutManager logoutManager = logoutViewModel.logoutService;
    SessionManager session = (SessionManager) logoutManager.sessionService;
    String sessionId = session.sessionData.sessionId;
    String sessionToken = session.getPortalId();
    // The view model callback runs on subscribe, errors go to the dispatcher, and the session step
    // runs after the call ends, whether it succeeded or failed.
    Disposable disposable = session.backendService.logout(sessionId, sessionToken)
        .doAfterTerminate(new SessionStepFunction(session, 11))
        .doOnError(new SessionCallbackDispatcher(16))
        .doOnSubscribe(new ViewModelCallback(logoutViewModel, 0))
        .subscribe();
    logoutViewModel.disposables.add(disposable);
    // Called straight after subscribing, so the activity does not wait for the logout response.
    finish();
  }
}
