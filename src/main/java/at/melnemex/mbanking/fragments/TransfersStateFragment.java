/*
 * Shows the transfer list for one account. onCreate creates the view model and subscribes it to
 * account data chosen by the arguments. Those subscriptions go into the view model's disposables
 * rather than the fragment's. onCreateView inflates the layout and binds the view model.
 * onViewCreated observes three view model streams with AccountSelectionObserver and sets up the
 * recycler view. The lifecycle order matters: onViewCreated uses the view model from onCreate and
 * the binding from onCreateView.
 */
package at.melnemex.mbanking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.adapters.TransferAdapter;
import at.melnemex.mbanking.adapters.EServiceOrderAdapter;
import at.melnemex.mbanking.databinding.ProgressRecyclerBinding;
import at.melnemex.mbanking.helpers.SectionDividerItemDecoration;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.PushPermissionContract;
import at.melnemex.mbanking.viewmodel.TransferListViewModel;
import at.melnemex.mbanking.viewmodel.TransferListCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransfersStateFragment extends Hilt_TransfersStateFragment {

    public TransferAdapter listAdapter;
    public EServiceOrderAdapter itemAdapter;
    public static final Logger LOG = LoggerFactory.getLogger(TransfersStateFragment.class);
    public PushPermissionContract viewModel;

    public Account account;
    public ProgressRecyclerBinding binding;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        itemAdapter = new EServiceOrderAdapter(this.requireContext());
        // ViewModelProvider scoped to this fragment returns the same view model instance across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(TransferListViewModel.class);

        // requireArguments throws if the fragment has no arguments, so the getArguments call below
        // cannot return null.
        final String accountId = this.requireArguments().getString("ACCOUNT_NUMBER");

        final String authorizationState = this.getArguments().getString("CARD_INDEX");
        final TransferListViewModel callback = (TransferListViewModel) this.viewModel;

        // with a card index the session's states are loaded, otherwise the account service's
        if (authorizationState != null) {

            // The session's accounts, the account id and the card index go to
            // ElectronicCashAccountFinder. The match is posted to actionError as Result2.success,
            // and postValue lets this run off the main thread. Errors go to TransferListCallback
            // with code 2.
            callback.disposables.add(((SessionManager) callback.sessionService).getEServiceOrderStateAccounts().subscribe(accounts -> callback.actionError.postValue(at.melnemex.mbanking.viewmodel.common.Result2.success(new at.melnemex.mbanking.services.account.ElectronicCashAccountFinder().findElectronicCashAccount((java.util.List) accounts, accountId, authorizationState))), new TransferListCallback(callback, 2)));
        } else {

            // Without a card index the account service's state stream is used; its errors go to
            // TransferListCallback with code 3.
            callback.disposables.add(((AccountService) callback.accountService).observeState().subscribe(new androidx.camera.camera2.interop.e(20, callback, accountId), new TransferListCallback(callback, 3)));
        }

        // Lets this fragment take part in the options menu callbacks.
        this.setHasOptionsMenu(true);
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.transfers_state_fragment, viewGroup, false);
        binding.setVariable(BR.viewModel, viewModel);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The observers below are tied to the view lifecycle owner, so they detach when the view
        // is destroyed and a recreated view does not add duplicates. Kinds 0, 1 and 2 handle
        // actionError, transferError and transfersResult.
        super.onViewCreated(view, bundle);

        ((TransferListViewModel) this.viewModel).actionError.observe(this.getViewLifecycleOwner(), new AccountSelectionObserver(this, 0));
        ((TransferListViewModel) this.viewModel).transferError.observe(this.getViewLifecycleOwner(), new AccountSelectionObserver(this, 1));
        ((TransferListViewModel) this.viewModel).transfersResult.observe(this.getViewLifecycleOwner(), new AccountSelectionObserver(this, 2));
        // The adapter's fragment field receives a CallbackDispatcher with code 4 built on this
        // fragment.
        listAdapter.fragment = new CallbackDispatcher(this, 4);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        final SectionDividerItemDecoration dividerItemDecoration = new SectionDividerItemDecoration(this.requireContext());
        // Rows are separated by the listitem_divider drawable through the section divider
        // decoration.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.listitem_divider));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        // The scroll listener receives this fragment so it can act on list scrolling.
        binding.recyclerView.addOnScrollListener(new EBoxListScrollListener(this));
    }
}
