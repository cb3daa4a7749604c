/*
 * Shows the affirmation agreement for the agreement type passed in the arguments and lets the user
 * pick an authorization device. onCreate builds an AuthorizationViewModel, sets the type and
 * registers LoadingIndicators observers for modes 1 to 3; onViewCreated and onActivityCreated add
 * modes 0 and 4 on the view lifecycle. onCreateView binds the layout, starts the backend request,
 * whose callbacks are AffirmationCallback modes 4 to 7, and then calls cancel on the view model. A
 * device chosen on another screen comes back through onActivityResult, and onResume and onPause
 * start and stop listening.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import org.parceler.Parcels;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.RadioButtonsFormBinding;
import at.melnemex.mbanking.features.agreement.userupdate.BackPressCallback;
import at.melnemex.mbanking.models.AgreementType;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.AgreementViewModel;
import at.melnemex.mbanking.viewmodel.AuthorizationViewModel;
import at.melnemex.mbanking.viewmodel.AffirmationCallback;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.ExtendedTransactionActions;
import io.reactivex.disposables.Disposable;

public class AffirmationAgreementFragment extends Hilt_AffirmationAgreementFragment {

    public static final Logger LOG = LoggerFactory.getLogger(AffirmationAgreementFragment.class);

    /**
     * Declared as ExtendedTransactionActions but assigned an AuthorizationViewModel, and its uses
     * here cast it to AuthorizationViewModel or BaseTransactionViewModel.
     */
    public ExtendedTransactionActions viewModel;
    public RadioButtonsFormBinding binding;
    /**
     * onActivityResult compares against this code, and only a result carrying it is treated as a
     * device selection.
     */
    public final int deviceRequestCode = 1;

    public final BackPressCallback backPressedCallback = new BackPressCallback(this, 3);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be set before onCreateView reads viewModel, and the fragment lifecycle calls
        // onCreate first.
        viewModel = new ViewModelProvider(this).get(AuthorizationViewModel.class);
        // A fragment created without arguments makes getArguments() return null and this line
        // throw, so create it through newInstance.
        String agreementCode = getArguments().getString("EXTRA_AGREEMENTTYPE");
        AgreementType type = AgreementType.findByCode(agreementCode);
        ((AuthorizationViewModel) viewModel).setAgreementType(type);

        ((BaseTransactionViewModel) viewModel).events.observe(this, new LoadingIndicators(this, 1));
        ((BaseTransactionViewModel) viewModel).activationResult.observe(this, new LoadingIndicators(this, 2));
        ((BaseTransactionViewModel) viewModel).devicesResult.observe(this, new LoadingIndicators(this, 3));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both the callback and the errorEvent observer are tied to the view lifecycle, so they go
        // away with the view and are added again when it is recreated; the observers from onCreate
        // use the fragment itself and survive view recreation.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        ((AuthorizationViewModel) viewModel).errorEvent.observe(getViewLifecycleOwner(), new LoadingIndicators(this, 0));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // getViewLifecycleOwner is usable here because the view already exists when this runs.
        super.onActivityCreated(savedInstanceState);

        ((AuthorizationViewModel) viewModel).resultSignal.observe(getViewLifecycleOwner(), new LoadingIndicators(this, 4));
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_affirmation_agreement, container, false);
        // Binding variable id 16 receives the view model, and the layout's binding class maps that
        // id to its variable.
        binding.setVariable(16, viewModel);

        AuthorizationViewModel authorizationViewModel = (AuthorizationViewModel) viewModel;
        SessionManager session = (SessionManager) authorizationViewModel.session;
        // The request is keyed by the session's sessionId and its portal id.
        String userId = session.sessionData.sessionId;
        String token = session.getPortalId();
        // A new request starts every time the view is created: modes 4 and 5 run on subscribe and
        // after termination, mode 6 receives the result and mode 7 receives the error.
        Disposable disposable = session.backendService.getAffirmationAgreement(userId, token)
                .doOnSubscribe(new AffirmationCallback(authorizationViewModel, 4))
                .doAfterTerminate(new AffirmationCallback(authorizationViewModel, 5))
                .subscribe(new AffirmationCallback(authorizationViewModel, 6),
                        new AffirmationCallback(authorizationViewModel, 7));
        // Keeps the subscription in authorizationViewModel.disposables; the fragment itself never
        // disposes of it.
        authorizationViewModel.disposables.add(disposable);
        ((BaseTransactionViewModel) viewModel).cancel();
        return binding.getRoot();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: requestCode 1 with resultCode 1 (Activity.RESULT_FIRST_USER) selects the
        // device, while RESULT_OK (-1) and RESULT_CANCELED (0) leave the selection unchanged.
        if (requestCode == deviceRequestCode) {
            if (resultCode == 1) {
                // The device arrives wrapped by Parceler under EXTRA_DEVICE and is unwrapped
                // before it is passed to the view model.
                AuthorizationDevice device = Parcels.unwrap(data.getParcelableExtra("EXTRA_DEVICE"));
                ((AuthorizationViewModel) viewModel).selectDevice(device);
                // The button shows the chosen device's name.
                binding.selectDeviceButton.setText(device.name);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Listening starts only once devices is set; while it is null, resuming does nothing
        // beyond the super call.
        if (((BaseTransactionViewModel) viewModel).devices != null) {
            ((BaseTransactionViewModel) viewModel).startListening();
        }
    }

    @Override
    public final void onPause() {
        // Listening stops on every pause, whether or not onResume started it.
        super.onPause();
        ((BaseTransactionViewModel) viewModel).stopListening();
    }

    /** Puts the agreement type's code under EXTRA_AGREEMENTTYPE, which onCreate reads. */
    public static AffirmationAgreementFragment newInstance(AgreementType type) {
        AffirmationAgreementFragment fragment = new AffirmationAgreementFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_AGREEMENTTYPE", type.getCode());
        fragment.setArguments(args);
        return fragment;
    }
}
