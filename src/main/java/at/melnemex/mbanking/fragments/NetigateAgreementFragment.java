/*
 * Displays an affirmation agreement screen driven by an AgreementViewModel, routing the view
 * model's LiveData streams to AgreementStateObserver instances that are told apart by the mode
 * numbers 0 to 4. onCreate reads the agreement type from the arguments that newInstance sets and
 * observes events, activation results and device results. onCreateView starts the backend request
 * for the Netigate agreement, and onViewCreated and onActivityCreated add view-scoped observers
 * and the back-press callback. A device picked in another activity comes back through
 * onActivityResult and becomes the selected authorization device, while onResume and onPause start
 * and stop the view model's listening.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.MaterialButtonsBinding;
import at.melnemex.mbanking.features.agreement.userupdate.BackPressCallback;
import at.melnemex.mbanking.models.AgreementType;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.viewmodel.AccountsViewModelContract;
import at.melnemex.mbanking.viewmodel.AgreementViewModel;
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;

public class NetigateAgreementFragment extends Hilt_NetigateAgreementFragment {
    public static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(NetigateAgreementFragment.class);
    /**
     * Request code matched in onActivityResult; only this code together with result code 1 is
     * handled.
     */
    public final int requestCode = 1;
    public AccountsViewModelContract viewModel;
    public MaterialButtonsBinding binding;
    // onBackPressed behavior for this fragment
    public final BackPressCallback backPressedCallback = new BackPressCallback(NetigateAgreementFragment.this, 4);


    /**
     * The observer added here uses the view lifecycle owner, so it is removed when the view is
     * destroyed.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseAgreementViewModel) viewModel).resultSignal.observe(getViewLifecycleOwner(), new AgreementStateObserver(this, 0));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == this.requestCode) && (resultCode == 1)) {
            // The device arrives Parceler-wrapped under EXTRA_DEVICE; it is handed to the view
            // model, and its name is shown on the device button.
            AuthorizationDevice device = (AuthorizationDevice) org.parceler.Parcels.unwrap(data.getParcelableExtra("EXTRA_DEVICE"));
            logger.getClass();
            ((AgreementViewModel) viewModel).selectDevice(device);
            binding.authorizationDeviceButton.setText(device.name);
        }
    }

    /**
     * Observers registered in this method use the fragment itself as lifecycle owner, so they stay
     * until the fragment is destroyed rather than its view.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new ViewModelProvider(this).get(AgreementViewModel.class);
        // Requires arguments carrying EXTRA_AGREEMENTTYPE, as newInstance sets; with no arguments
        // getArguments() returns null and this line throws.
        AgreementType agreementType = AgreementType.findByCode(getArguments().getString("EXTRA_AGREEMENTTYPE"));
        ((BaseAgreementViewModel) this.viewModel).setAgreementType(agreementType);
        ((BaseTransactionViewModel) viewModel).events.observe(this, new AgreementStateObserver(this, 2));
        ((BaseTransactionViewModel) viewModel).activationResult.observe(this, new AgreementStateObserver(this, 3));
        ((BaseTransactionViewModel) viewModel).devicesResult.observe(this, new AgreementStateObserver(this, 4));

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView runs on each view recreation, so the agreement request below is sent again
        // each time the view is rebuilt.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_affirmation_netigate_agreement, container, false);
        binding.setVariable(16, this.viewModel);

        // Loads the Netigate agreement; AgreementViewModelCallback 6 raises the progress, 7 sets the answer flags and posts agreementResult.
        AgreementViewModel agreementViewModel = (AgreementViewModel) this.viewModel;
        // The cast assumes the view model's session is a SessionManager; its backend service,
        // session id and portal id build the request.
        at.melnemex.mbanking.services.session.SessionManager sessionManager = (at.melnemex.mbanking.services.session.SessionManager) agreementViewModel.session;
        // The subscription is kept in the view model's disposables; mode 1 runs after the call
        // ends on success or error, and mode 8 receives errors.
        agreementViewModel.disposables.add(sessionManager.backendService.getAffirmationNetigateAgreement(sessionManager.session.sessionId, sessionManager.getPortalId())
                .doOnSubscribe(new at.melnemex.mbanking.viewmodel.AgreementViewModelCallback(agreementViewModel, 6)).doAfterTerminate(new at.melnemex.mbanking.viewmodel.AgreementViewModelCallback(agreementViewModel, 1))
                .subscribe(new at.melnemex.mbanking.viewmodel.AgreementViewModelCallback(agreementViewModel, 7), new at.melnemex.mbanking.viewmodel.AgreementViewModelCallback(agreementViewModel, 8)));
        ((BaseTransactionViewModel) viewModel).cancel();
        return binding.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((BaseTransactionViewModel) viewModel).stopListening();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Listening starts only once devices have been loaded, while onPause stops it
        // unconditionally.
        if (((BaseTransactionViewModel) viewModel).devices != null) {
            ((BaseTransactionViewModel) viewModel).startListening();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        // Bound to the view lifecycle, so the callback is removed with the view, and a recreated
        // view registers it again.
        dispatcher.addCallback(getViewLifecycleOwner(), backPressedCallback);
        ((AgreementViewModel) viewModel).agreementResult.observe(getViewLifecycleOwner(), new AgreementStateObserver(this, 1));
    }

    /** Puts the agreement type's code under EXTRA_AGREEMENTTYPE, which onCreate reads. */
    public static NetigateAgreementFragment newInstance(AgreementType type) {
        NetigateAgreementFragment fragment = new NetigateAgreementFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_AGREEMENTTYPE", type.getCode());
        fragment.setArguments(args);
        return fragment;
    }
}
