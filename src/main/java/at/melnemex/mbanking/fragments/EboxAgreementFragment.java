/*
 * Hosts the e-box agreement screen around one view model, which onCreate creates and every later
 * callback casts to the view model class it needs. onCreate sets the agreement type from the
 * arguments written by newInstance and observes events, activation and device results.
 * onCreateView then inflates the binding and starts the backend request for the agreement. A
 * device chosen on another screen comes back through onActivityResult, and listening for devices
 * runs only between onResume and onPause.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.FragmentEboxAgreementBinding;
import at.melnemex.mbanking.features.agreement.userupdate.BackPressCallback;
import at.melnemex.mbanking.models.AgreementType;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.EboxAgreementCallback;
import at.melnemex.mbanking.viewmodel.EboxAgreementContract;
import at.melnemex.mbanking.viewmodel.EboxAgreementViewModel;

public class EboxAgreementFragment extends HiltEboxAgreementFragment {
    public static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(EboxAgreementFragment.class);

    /**
     * Key read in onCreate; newInstance writes the same text as a literal, so both must change
     * together.
     */
    private static final String EXTRA_AGREEMENTTYPE = "EXTRA_AGREEMENTTYPE";

    public FragmentEboxAgreementBinding binding;

    /**
     * onActivityResult handles only results whose request code equals this value.
     */
    public final int requestCode = 1;
    /**
     * Declared as the contract but assigned an EboxAgreementViewModel in onCreate; the casts to
     * BaseAgreementViewModel and BaseTransactionViewModel elsewhere rely on that object also being
     * those types.
     */
    public EboxAgreementContract viewModel;

    /**
     * Registered with the activity's back dispatcher in onViewCreated.
     */
    public final BackPressCallback backPressCallback = new BackPressCallback(this, 5);

    @Override public final void onActivityCreated(Bundle savedInstanceState) {
        // resultSignal is observed with the view lifecycle owner, so this observer is dropped when
        // the view is destroyed and added again with the next view.
        super.onActivityCreated(savedInstanceState);
        ((BaseAgreementViewModel) viewModel).resultSignal.observe(getViewLifecycleOwner(), new TransactionObserver(this, 0));
    }

    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result code other than 1, is ignored; on a match, data must
        // carry an EXTRA_DEVICE extra.
        if (requestCode == this.requestCode && resultCode == 1) {
            AuthorizationDevice device = (AuthorizationDevice) org.parceler.Parcels.unwrap(data
                    .getParcelableExtra("EXTRA_DEVICE"));
            LOG.getClass();
            ((EboxAgreementViewModel) viewModel).selectDevice(device);
            // binding is assigned in onCreateView, so the view must exist when this result
            // arrives.
            binding.authorizationDeviceButton.setText(device.name);
        }
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so a recreated view gets the same view model back.
        viewModel = new ViewModelProvider(this).get(EboxAgreementViewModel.class);
        // getArguments() is null unless arguments were set, as newInstance does, so this line
        // needs them present.
        AgreementType agreementType =
            AgreementType.findByCode(getArguments().getString(EXTRA_AGREEMENTTYPE));

        ((BaseAgreementViewModel) viewModel).setAgreementType(agreementType);
        ((BaseTransactionViewModel) viewModel).events.observe(this, new TransactionObserver(this, 1));
        ((BaseTransactionViewModel) viewModel).activationResult.observe(this, new TransactionObserver(this, 2));
        ((BaseTransactionViewModel) viewModel).devicesResult.observe(this, new TransactionObserver(this, 3));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // Not attached to container here; the fragment manager adds the returned root view.
        binding = (FragmentEboxAgreementBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_ebox_agreement, container,
            false);

        // Makes the view model available to the layout's bindings.
        binding.setVariable(16, viewModel);
        ((BaseTransactionViewModel) viewModel).cancel();

        EboxAgreementViewModel viewModel = (EboxAgreementViewModel) this.viewModel;
        SessionManager session = (SessionManager) viewModel.session;
        // Note the local names: sessionData.sessionId is passed first and getPortalId() second.
        String userId = session.sessionData.sessionId;
        String sessionId = session.getPortalId();
        // Indices 4 to 7 give each of the four handler roles its own EboxAgreementCallback; every
        // call of onCreateView starts a new request.
        io.reactivex.disposables.Disposable disposable = session.backendService.getEboxAgreement(userId, sessionId)
            .doOnSubscribe(new EboxAgreementCallback(viewModel, 4))
            .doAfterTerminate(new EboxAgreementCallback(viewModel, 5))
            .subscribe(new EboxAgreementCallback(viewModel, 6),
                new EboxAgreementCallback(viewModel, 7));
        // The subscription is held by the view model's disposables rather than by the view, so it
        // is not tied to this view's lifetime.
        viewModel.disposables.add(disposable);

        return binding.getRoot();
    }

    @Override public final void onPause() {
        // Pairs with onResume: listening stops whenever the fragment leaves the foreground.
        super.onPause();
        ((BaseTransactionViewModel) viewModel).stopListening();
    }

    @Override public final void onResume() {
        super.onResume();
        EboxAgreementContract viewModel = this.viewModel;
        // Listening restarts only once devices has been loaded; before that, a resume does nothing
        // here.
        if (((BaseTransactionViewModel) viewModel).devices != null) ((BaseTransactionViewModel) viewModel).startListening();
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view lifecycle owner removes the callback when the view is destroyed, so recreating
        // the view does not stack duplicate callbacks.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressCallback);
    }

    /** Puts the agreement type's code under EXTRA_AGREEMENTTYPE, which onCreate reads. */
    public static EboxAgreementFragment newInstance(AgreementType type) {
        EboxAgreementFragment fragment = new EboxAgreementFragment();
        Bundle args = new Bundle();
        // type must not be null, since its code is read here.
        args.putString("EXTRA_AGREEMENTTYPE", type.getCode());
        fragment.setArguments(args);
        return fragment;
    }
}
