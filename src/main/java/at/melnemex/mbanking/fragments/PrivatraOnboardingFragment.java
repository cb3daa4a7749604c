/*
 * Drives the onboarding screen: it binds the view model to the layout, observes its events, loads
 * the onboarding data for the current session and handles results from the account and device
 * pickers. onCreate must run before onCreateView, which reads viewModel. The chosen account and
 * device are stored in the view model, so they outlive a recreated view. Listening is stopped in
 * onPause and restarted in onResume only once devices is set.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.AccountSelectionBinding;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.backend.BackendServiceImpl;
import at.melnemex.mbanking.services.download.DownloadHelper;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionStepFunction;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.PrivatraOnboardingViewModel;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.PrivatraOnboardingCallback;
import at.melnemex.mbanking.viewmodel.PrivatraOnboardingContract;

import io.reactivex.disposables.Disposable;

import org.parceler.Parcels;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.List;

/**
 * Onboarding screen; the viewModel field is always the PrivatraOnboardingViewModel from onCreate,
 * and the casts to DeviceActivationViewModel expect that same instance to be one too.
 */
public class PrivatraOnboardingFragment extends Hilt_PrivatraOnboardingFragment {

  public static final Logger LOG = LoggerFactory.getLogger(PrivatraOnboardingFragment.class);

  /**
   * One request code, 1, serves both pickers; onActivityResult tells them apart by resultCode,
   * RESULT_OK (-1) for an account and 1 for a device.
   */
  public final int requestCode = 1;

  public AccountSelectionBinding binding;
  public BackendServiceImpl backendService;
  public SessionEntryPoint sessionManager;
  public DownloadHelper downloadService;

  public PrivatraOnboardingContract viewModel;

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A result without an intent is ignored.
    if (data == null) {
      return;
    }
    if (resultCode == Activity.RESULT_OK && requestCode == 1 && data.getExtras() != null) {
      // Account picker: the chosen number comes from the "accountNumberSelection" extra.
      final String accountNumber = data.getExtras().getString("accountNumberSelection");
      final PrivatraOnboardingViewModel onboardingViewModel = (PrivatraOnboardingViewModel) viewModel;
      final List<Account> accounts = onboardingViewModel.onboardingData.getAccounts();
      // The number is looked up among the onboarding accounts; the match is stored in the view
      // model and then set on loadingEvent, which the observer tagged 0 receives.
      final Account account = onboardingViewModel.account =
          ((AccountService) onboardingViewModel.accountService).findAccountByNumber(accountNumber, accounts);
      onboardingViewModel.loadingEvent.setValue(account);
    }
    if (requestCode == this.requestCode) {
      if (resultCode == 1) {
        // Device picker: the device is unwrapped from the Parcels-wrapped "EXTRA_DEVICE" extra,
        // stored in the view model, and its name shown on the button.
        final AuthorizationDevice device =
            (AuthorizationDevice) Parcels.unwrap(data.getParcelableExtra("EXTRA_DEVICE"));

        ((PrivatraOnboardingViewModel) viewModel).selectDevice(device);
        binding.authorizationDeviceButton.setText(device.name);
      }
    }
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ViewModelProvider(this) scopes the view model to this fragment, so a recreated view gets the
    // same instance and its stored account.
    viewModel = new ViewModelProvider(this).get(PrivatraOnboardingViewModel.class);
  }

  @Override
  public View onCreateView(
      final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.fragment_privatra_onboarding, container, false);
    // The view model is bound first; cancel then runs on every view creation, and each observer
    // gets a tag from 0 to 5 for the event it handles, tied to the view lifecycle so it goes away
    // with the view.
    binding.setVariable(BR.viewModel, viewModel);
    ((BaseTransactionViewModel) viewModel).cancel();

    ((PrivatraOnboardingViewModel) viewModel)
        .loadingEvent.observe(getViewLifecycleOwner(), new PrivatraOnboardingObserver(this, 0));
    ((PrivatraOnboardingViewModel) viewModel)
        .successEvent.observe(getViewLifecycleOwner(), new PrivatraOnboardingObserver(this, 1));
    ((PrivatraOnboardingViewModel) viewModel)
        .errorEvent.observe(getViewLifecycleOwner(), new PrivatraOnboardingObserver(this, 2));

    ((BaseTransactionViewModel) viewModel)
        .activationResult.observe(getViewLifecycleOwner(), new PrivatraOnboardingObserver(this, 3));
    ((BaseTransactionViewModel) viewModel)
        .results.observe(getViewLifecycleOwner(), new PrivatraOnboardingObserver(this, 4));

    ((BaseTransactionViewModel) viewModel)
        .events.observe(getViewLifecycleOwner(), new PrivatraOnboardingObserver(this, 5));

    // Shows any account already chosen, since the view model outlives the view.
    binding.accountSelection.setAccount(((PrivatraOnboardingViewModel) viewModel).account);

    // loads the onboarding data for the current session
    final PrivatraOnboardingViewModel onboardingViewModel = (PrivatraOnboardingViewModel) viewModel;
    // The session's sessionId goes in as the first request argument and its portal id as the
    // second.
    final SessionManager sessionService = (SessionManager) onboardingViewModel.session;
    final String userId = sessionService.session.sessionId;
    final String sessionId = sessionService.getPortalId();
    // The response is mapped through SessionStepFunction(sessionService, 14); callbacks 0 and 4
    // run on subscribe and after termination, 5 on success and 6 on error.
    final Disposable disposable =
        sessionService.backendService
            .getPrivatraOnboarding(userId, sessionId)
            .map(new SessionStepFunction(sessionService, 14))
            .doOnSubscribe(new PrivatraOnboardingCallback(onboardingViewModel, 0))
            .doAfterTerminate(new PrivatraOnboardingCallback(onboardingViewModel, 4))
            .subscribe(
                new PrivatraOnboardingCallback(onboardingViewModel, 5),
                new PrivatraOnboardingCallback(onboardingViewModel, 6));
    // The subscription is kept with the view model's disposables.
    onboardingViewModel.disposables.add(disposable);

    return binding.getRoot();
  }

  @Override
  public void onPause() {
    // stopListening runs on every pause and pairs with startListening in onResume.
    super.onPause();
    ((BaseTransactionViewModel) viewModel).stopListening();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Listening restarts only once devices has been set, so a resume before the devices arrive
    // does not start it.
    if (((BaseTransactionViewModel) viewModel).devices != null) {
      ((BaseTransactionViewModel) viewModel).startListening();
    }
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    // devicesResult and onboardingResult get observers tagged 6 and 7 here, after the view exists,
    // also bound to the view lifecycle.
    super.onViewCreated(view, savedInstanceState);
    ((BaseTransactionViewModel) viewModel)
        .devicesResult.observe(getViewLifecycleOwner(), new PrivatraOnboardingObserver(this, 6));
    ((PrivatraOnboardingViewModel) viewModel)
        .onboardingResult.observe(getViewLifecycleOwner(), new PrivatraOnboardingObserver(this, 7));
  }
}
