/*
 * Handles clicks for two buttons of a PrivatraOnboardingFragment. One button starts the
 * authorization device picker for a result. The other sends the onboarding request for the view
 * model's account and selected device through the SessionManager's backend service. The response
 * is passed back through PrivatraOnboardingCallback instances of different kinds, while the
 * fragment shows its progress container and disables its add button.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.view.View;

import at.melnemex.mbanking.activities.AuthorizationDeviceSelectionActivity;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.services.session.SessionState;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.PrivatraOnboardingCallback;
import at.melnemex.mbanking.viewmodel.PrivatraOnboardingViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.parceler.Parcels;
import org.slf4j.Logger;

/**
 * Click listener shared by two PrivatraOnboardingFragment buttons; kind chooses the action.
 */
public final class ClickActionListener implements View.OnClickListener {
  public final int kind;
  public final PrivatraOnboardingFragment owner;

  public ClickActionListener(PrivatraOnboardingFragment privatraOnboardingFragment, int i10) {
    this.kind = i10;
    this.owner = privatraOnboardingFragment;
  }

  // kind 0 opens the authorization device selection, any other kind sends the Privatra onboarding
  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    PrivatraOnboardingFragment privatraOnboardingFragment = this.owner;
    switch (kind) {
      case 0:
        Logger logger = PrivatraOnboardingFragment.LOG;
        privatraOnboardingFragment.getClass();
        Intent intent = new Intent(privatraOnboardingFragment.getContext(), AuthorizationDeviceSelectionActivity.class);
        // The view model's devices list is wrapped with Parceler so it fits into the Intent extra
        // "extra"; the fragment's requestCode later identifies the returned result.
        intent.putExtra("extra", Parcels.wrap(((BaseTransactionViewModel) privatraOnboardingFragment.viewModel).devices));
        privatraOnboardingFragment.startActivityForResult(intent, privatraOnboardingFragment.requestCode);
        return;
      default:
        PrivatraOnboardingViewModel privatraOnboardingViewModel = (PrivatraOnboardingViewModel) privatraOnboardingFragment.viewModel;
        privatraOnboardingViewModel.getClass();
        PrivatraOnboardingViewModel.logger.getClass();
        SessionEntryPoint sessionEntryPoint = privatraOnboardingViewModel.session;
        // account and selectedDevice must both be set on the view model before this click, or
        // these reads fail.
        String number = privatraOnboardingViewModel.account.getNumber();
        String str = privatraOnboardingViewModel.selectedDevice.id;
        SessionManager sessionManager = (SessionManager) sessionEntryPoint;
        SessionState sessionState = sessionManager.session;
        // The call runs on the io scheduler, while map and both subscribe callbacks run on the
        // main thread. The doOnSubscribe and doAfterTerminate hooks sit before those operators, so
        // they do not get the main-thread switch. The session id, card request token and portal id
        // all come from the current SessionManager state.
        Disposable disposable = sessionManager.backendService.sendPrivatraOnboarding(sessionState.sessionId, number, sessionState.cardRequestToken, str, sessionManager.getPortalId())
            .doOnSubscribe(new PrivatraOnboardingCallback(privatraOnboardingViewModel, 11))
            .doAfterTerminate(new PrivatraOnboardingCallback(privatraOnboardingViewModel, 12))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map(new PrivatraOnboardingCallback(privatraOnboardingViewModel, 1))
            .subscribe(new PrivatraOnboardingCallback(privatraOnboardingViewModel, 2), new PrivatraOnboardingCallback(privatraOnboardingViewModel, 3));
        // The Disposable is stored in the view model's disposables collection, which ties the
        // request to the view model.
        privatraOnboardingViewModel.disposables.add(disposable);
        // This runs right after subscribing, before the io work finishes; nothing in this listener
        // turns the button back on.
        privatraOnboardingFragment.binding.progressContainer.setVisibility(View.VISIBLE);
        privatraOnboardingFragment.binding.addButton.setEnabled(false);
        PrivatraOnboardingFragment.LOG.getClass();
        return;
    }
  }
}
