/*
 * Shows the form for editing a limit. The limit edit arrives as a parcel in the fragment
 * arguments, is marked prepare-only, and is handed to a LimitEditViewModel that the layout binds
 * to. onCreate must run before onCreateView, because onCreateView binds the view model that
 * onCreate sets. The two transfer buttons share one listener class, told apart by mode 0 and 1. Rx
 * subscriptions collected in disposables last only as long as the view.
 */
package at.melnemex.mbanking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import org.parceler.Parcels;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.TransferLimitsBinding;
import at.melnemex.mbanking.models.ElectronicCashContractDocument;
import at.melnemex.mbanking.models.eservice.limit.LimitEdit;
import at.melnemex.mbanking.services.backend.BackendServiceImpl;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.LimitEditViewModel;

public class LimitFormFragment extends Hilt_LimitFormFragment {

    /**
     * Cleared rather than disposed in onDestroyView, so it can still take subscriptions when the
     * view is created again.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public final Logger logger =
            LoggerFactory.getLogger(LimitFormFragment.class);
    public BackendServiceImpl backendService;
    public SessionEntryPoint sessionManager;
    public LimitEdit limitEdit;
    public TransferLimitsBinding binding;
    public LimitEditViewModel viewModel;

    @Override
    public final String getScreenName() {
        return "Limit Form Screen";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The ViewModelProvider is scoped to this fragment, so after a configuration change the
        // same view model comes back with its bound limits.
        this.viewModel = new ViewModelProvider(this).get(LimitEditViewModel.class);

        super.onCreate(savedInstanceState);

        Bundle extras = getArguments();
        // Requires arguments that hold an "edit" parcel; a missing bundle or entry ends in a
        // NullPointerException here or on the next line.
        limitEdit = Parcels.unwrap(extras.getParcelable("edit"));
        limitEdit.setPrepareOnly(true);

        // Binding only on a fresh start keeps a restored view model's state from being overwritten
        // by the copy in the arguments.
        if (savedInstanceState == null) {
            viewModel.bindLimits(limitEdit);
        }

        // do not pre-check any checkboxes
        for (ElectronicCashContractDocument document :
                limitEdit.getContractDocuments()) {
            document.setChecked(false);
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_limit, container, false);

        binding.setVariable(16, viewModel);

        // With the "kobil" authentication method the step widget shows two steps; with no method
        // or any other method it keeps its default.
        if (((SessionManager) sessionManager).getAuthenticationMethod() != null && "kobil".equals(((SessionManager) sessionManager).getAuthenticationMethod().getMethodName())) {
            binding.transferStepWidget.setSteps(2);
        }

        binding.setVariable(16, viewModel);
        binding.errorMessage.setVisibility(View.GONE);

        binding.transferButtons.primaryButton.setOnClickListener(
                new LimitEditClickListener(this, 0));
        binding.transferButtons.secondaryButton.setOnClickListener(
                new LimitEditClickListener(this, 1));

        // The inflated layout goes inside the container from the superclass, and that container,
        // not the binding root, is the view returned.
        addContentView(binding.getRoot());
        return this.container;
    }

    @Override
    public final void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
