/*
 * Routes the two buttons of a shared action callback to one of several screens. mode picks both
 * the branch and the class that target is cast to, so the two must agree or the call throws
 * ClassCastException. Primary actions delete data through the session backend, request
 * permissions, swap in the limit form, or open AdviserActivity and close the screen. Secondary
 * actions mostly close the host activity; a few show a toast and switch screens, open the banking
 * URL, or defer to the login fragment.
 */
package at.melnemex.mbanking.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.pfm.PFMOverviewActivity;
import at.melnemex.mbanking.activities.signing.PfmActivationFragment;
import at.melnemex.mbanking.fragments.ActionCallbacks;
import at.melnemex.mbanking.fragments.EBoxFragment;
import at.melnemex.mbanking.fragments.ElectronicCashOverviewFragment;
import at.melnemex.mbanking.fragments.MapFragment;
import at.melnemex.mbanking.fragments.LocationPermissionRunnable;
import at.melnemex.mbanking.fragments.QrScannerFragment;
import at.melnemex.mbanking.fragments.PushAlertFragment;
import at.melnemex.mbanking.fragments.LimitFormFragment;
import at.melnemex.mbanking.fragments.pfm.PFMOverviewFragment;
import at.melnemex.mbanking.fragments.ElectronicCashLimitFragment;
import at.melnemex.mbanking.fragments.EBoxMessageDetailFragment;
import at.melnemex.mbanking.models.pushnotification.EBoxPushNotificationSetting;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.viewmodel.common.Resource;
import at.melnemex.mbanking.viewmodel.EBoxMessageViewModel;
import at.melnemex.mbanking.viewmodel.KycViewModel;
import at.melnemex.mbanking.viewmodel.EboxPushSettingCallback;
import at.melnemex.mbanking.viewmodel.EboxPushSettingsViewModel;

import io.reactivex.disposables.Disposable;

/**
 * Primary and secondary actions for several screens; {@code mode} selects the screen
 * and {@code target} is the screen object the action works on.
 */
public final class NavigationActionHandler implements ActionCallbacks {
    /**
     * Branch selector: modes 0 and 2 have no primary action, and modes 1, 4, 5, 7 and 9 have no
     * secondary action. In both methods, any value outside 0 to 10 falls to the
     * PFMOverviewFragment branch.
     */
    public final int mode;
    /**
     * Screen object for the chosen mode: an activity, a fragment, or a LocationPermissionRunnable
     * in mode 7.
     */
    public final Object target;

    public NavigationActionHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onPrimaryAction(){
        if (mode == 1) {
            ((TransferStateActivity) target).finish();
        }
        else if (mode == 3) {
            final EBoxFragment ebox = (EBoxFragment) target;
            // AdviserActivity is started before the host finishes, so back navigation from the
            // adviser screen does not return here.
            Intent intent = new Intent(ebox.requireActivity(), AdviserActivity.class);
            ebox.requireActivity().startActivity(intent);
            ebox.requireActivity().finish();
        }
        else if (mode == 4) {
            EBoxMessageViewModel viewModel = (EBoxMessageViewModel) ((EBoxMessageDetailFragment) this.target).viewModel;
            // A message that cannot be deleted is left alone with no feedback. A deletable one
            // sends the delete with its uuid, the session id and the portal id.
            if (viewModel.ebox.isDeletable()) {
                String uuid = viewModel.ebox.getUuid();
                SessionManager sessionService = (SessionManager) viewModel.sessionService;
                String userId = sessionService.session.sessionId;
                String token = sessionService.getPortalId();
                // loading stays true from subscription until the stream ends either way. The
                // outcome is posted to loadingState as Resource.success or Resource.failure;
                // posting makes it safe to deliver from any thread.
                Disposable disposable = sessionService.backendService.deleteEboxMessage(userId, uuid, token)
                        .doOnSubscribe(subscription -> viewModel.loading.set(true))
                        .doFinally(() -> viewModel.loading.set(false))
                        .subscribe(deleted -> viewModel.loadingState.postValue(Resource.success(deleted)),
                        error -> viewModel.loadingState.postValue(Resource.failure(error)));
                // Kept in the view model's disposables rather than dropped, so it can be disposed
                // along with the others.
                viewModel.disposables.add(disposable);
            }
        }
        else if (mode == 5) {
            EboxPushSettingsViewModel viewModel = (EboxPushSettingsViewModel) ((PushAlertFragment) this.target).viewModel;
            SessionEntryPoint sessionService = viewModel.sessionService;
            EBoxPushNotificationSetting setting = viewModel.pushSetting;
            SessionManager defaultSessionService = (SessionManager) sessionService;
            String userId = defaultSessionService.session.sessionId;
            String token = defaultSessionService.getPortalId();
            // Same shape as the message delete, but each stage is an EboxPushSettingCallback on
            // the view model, told apart by codes 4 to 7 for subscribe, after-terminate, success
            // and error.
            Disposable disposable = defaultSessionService.backendService.deletePushNotificationSetting(userId, setting, token)
                    .doOnSubscribe(new EboxPushSettingCallback(viewModel, 4))
                    .doAfterTerminate(new EboxPushSettingCallback(viewModel, 5))
                    .subscribe(new EboxPushSettingCallback(viewModel, 6),
                    new EboxPushSettingCallback(viewModel, 7));
            viewModel.disposables.add(disposable);
        }
        else if (mode== 6) {
            final ElectronicCashOverviewFragment t = (ElectronicCashOverviewFragment) this.target;
            Intent intent = new Intent(t.requireActivity(), AdviserActivity.class);
            t.requireActivity().startActivity(intent);
            t.requireActivity().finish();
        }
        else if (mode == 7) {
            ((LocationPermissionRunnable) this.target).fragment.requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 1);
        }
        else if (mode == 8){
            final ElectronicCashLimitFragment fragment = (ElectronicCashLimitFragment) this.target;
            // The limit form replaces the content only when the KYC state does not block
            // transactions; otherwise the tap does nothing.
            boolean blockProcess = ((KycViewModel) fragment.viewModel).kycState.isTransactionBlocked();

            if(!blockProcess) {
                fragment.replaceContentFragment(LimitFormFragment.class);
            }
        }

        else if (mode == 9){
            ((MapFragment) this.target).requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 1);
        }


        else if (mode == 10){
            // The fragment handles its own camera permission request, unlike modes 7 and 9, which
            // call requestPermissions directly with request code 1.
            QrScannerFragment fragment = (QrScannerFragment) this.target;
            fragment.requestCameraPermission();
        }
        else if (mode != 0 && mode != 2) {
            // Reached for any mode outside 0 to 10; for example, mode 11 casts target to
            // PFMOverviewFragment and opens the adviser screen.
            final PFMOverviewFragment pfm = (PFMOverviewFragment) this.target;
            Intent intent = new Intent(pfm.requireActivity(), AdviserActivity.class);
            pfm.requireActivity().startActivity(intent);
            pfm.requireActivity().finish();
        }


    }

    @Override
	public final void onSecondaryAction(){

        // Login hands the secondary action to its fragment instead of handling it here.
        if (mode == 0) {
            ((LoginActivity) target).loginFragment.onSecondaryAction();
        }

        else if (mode == 2) {
            PfmActivationFragment pfmActivationFragment = ((PfmActivationFragment) this.target);
            Context context = pfmActivationFragment.requireContext();
            String message = pfmActivationFragment.getString(R.string.pfm_state_change_activation_success);
            io.github.muddz.styleabletoast.StyleableToast.makeText(context, message, Toast.LENGTH_LONG, R.style.stylabletoast_info).show();
            Context appContext = pfmActivationFragment.requireContext();
            Intent intent = new Intent(appContext, PFMOverviewActivity.class);
            pfmActivationFragment.startActivity(intent);
            // Result code 2 is set before finish, so the activity that launched the host receives
            // it when the host closes.
            pfmActivationFragment.requireActivity().setResult(2);
            pfmActivationFragment.requireActivity().finish();
        }
        else if (mode == 3) {
            EBoxFragment t = (EBoxFragment) this.target;
            t.requireActivity().finish();
        }
        else if (mode== 6){
            ((ElectronicCashOverviewFragment) this.target).requireActivity().finish();
        }
        else if (mode== 8) {
            ElectronicCashLimitFragment t = (ElectronicCashLimitFragment) this.target;
            // The view model's session is cast to SessionManager to reach the banking URL, which
            // is opened with an ACTION_VIEW intent so the system picks the app.
            Uri uri = Uri.parse(((SessionManager) ((KycViewModel) t.viewModel).session).session.bankingUrl);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            t.startActivity(intent);
        }
        else if (mode == 10) {
            ((QrScannerFragment) this.target).getActivity().finish();
        }
        else if (mode != 1 && mode != 4 && mode != 5 && mode != 7 && mode != 9) {
            ((PFMOverviewFragment) this.target).requireActivity().finish();
        }


    }
}
