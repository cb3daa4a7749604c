/*
 * Shows a standing order's details, sets what the view model exposes from the order's permissions
 * and state, and hands the order to the signing screen when the edit or cancel flow reports back.
 * onCreate takes the order from the arguments and creates the fragment-scoped view model.
 * onCreateView binds the layout, wires observers and subscribes to account state, and
 * onDestroyView ends that subscription. onActivityResult replaces this fragment with a
 * TransferSigningFragment for the returned order.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import org.parceler.Parcels;
import org.slf4j.LoggerFactory;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.FragmentStandingOrderDetailBinding;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.StandingOrder;
import at.melnemex.mbanking.models.StandingOrderStatus;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.viewmodel.StandingOrderBaseViewModel;
import at.melnemex.mbanking.viewmodel.StandingOrderContract;
import io.reactivex.disposables.Disposable;

public class StandingOrderDetailFragment extends Hilt_StandingOrderDetailFragment {
    
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        LoggerFactory.getLogger(StandingOrderDetailFragment.class);
    } 
    
    public FragmentStandingOrderDetailBinding binding;
    /**
     * Unwrapped from the standing_order argument in onCreate. onCreateView dereferences it without
     * a null check, so that argument is required.
     */
    public StandingOrder standingOrder;
    public StandingOrderContract viewModel;
    
    /**
     * Passed to TransferSigningFragment.newInstance together with the returned order.
     */
    public Account account;

    /**
     * The account state subscription of the current view, set in onCreateView and disposed in
     * onDestroyView.
     */
    private Disposable accountStateDisposable;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled. Result 2 signs the returned order as it is, result 1
        // marks it canceled first, and any other result only reaches super. Both handled results
        // need data carrying a SIGNABLE extra.
        if (requestCode == 1) {
            if (resultCode == 2) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Bundle arguments = new Bundle();
                StandingOrder signableObject = (StandingOrder)Parcels.unwrap(data.getParcelableExtra("SIGNABLE"));
                at.melnemex.mbanking.activities.signing.TransferSigningFragment newTransferFragment = at.melnemex.mbanking.activities.signing.TransferSigningFragment.newInstance(account, signableObject);
                // Replacing the container and adding to the back stack under FRAG_CONFIRM lets
                // back navigation return to this detail screen.
                transaction.replace(R.id.fragment_container, newTransferFragment).addToBackStack("FRAG_CONFIRM").commit();
            } else if (resultCode == 1) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                StandingOrder signableObject = (StandingOrder)Parcels.unwrap(data.getParcelableExtra("SIGNABLE"));
                signableObject.setCanceled(true);
                at.melnemex.mbanking.activities.signing.TransferSigningFragment newTransferFragment = at.melnemex.mbanking.activities.signing.TransferSigningFragment.newInstance(account, signableObject);
                transaction.replace(R.id.fragment_container, newTransferFragment).addToBackStack("FRAG_CONFIRM").commit();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Scoped to this fragment, so the same view model instance is returned after a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(StandingOrderBaseViewModel.class);
        if (getArguments().containsKey("standing_order")) {
            standingOrder = ((StandingOrder)Parcels.unwrap(getArguments().getParcelable("standing_order")));
        }
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentStandingOrderDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_standing_order_detail, container, false);
        binding.setVariable(16, viewModel);
        StandingOrderBaseViewModel permissionsViewModel = (StandingOrderBaseViewModel) viewModel;
        permissionsViewModel.standingOrder = standingOrder;
        // Each visibility field follows one permission, set to VISIBLE or GONE: statusField shows
        // for deleteable orders, amountField for editable ones and titleField for suspendable
        // ones.
        permissionsViewModel.statusField.set(standingOrder.isDeleteable() ? View.VISIBLE : View.GONE);
        permissionsViewModel.amountField.set(standingOrder.isEditable() ? View.VISIBLE : View.GONE);
        permissionsViewModel.titleField.set(standingOrder.isSuspendable() ? View.VISIBLE : View.GONE);
        // A document URL that is null, empty or only whitespace hides dateField. For example, "  "
        // trims to null and gives GONE.
        permissionsViewModel.dateField.set(org.apache.commons.lang3.StringUtils.trimToNull(standingOrder.getDocmentUrl()) == null ? View.GONE : View.VISIBLE);
        ((StandingOrderBaseViewModel) viewModel).dataHelper.observe(getViewLifecycleOwner(), new ActivityNavigationObserver(this, 0));
        
        // The constant is the receiver of equals, so a null state matches no branch and the info
        // box keeps its inflated look. PAUSED reuses the inactive title text with the info colours
        // and icon.
        if (StandingOrderStatus.ACTIVE.equals(standingOrder.getState())) {
            binding.infoBox.setTitle(getResources().getColor(R.color.infobox_text_color_executed), getString(R.string.standingorder_infobox_order_active));
            binding.infoBox.setStatusIcon(R.drawable.icon_circle_doublecheck, getResources().getColor(R.color.infobox_icon_color_executed));
            binding.infoBox.setBackgroundColor(getResources().getColor(R.color.infobox_background_color_executed));
            binding.infoBox.setDescription(null);
        } else if (StandingOrderStatus.INACTIVE.equals(standingOrder.getState())) {
            binding.infoBox.setTitle(getResources().getColor(R.color.infobox_text_color_canceled), getString(R.string.standingorder_infobox_order_inactive));
            binding.infoBox.setStatusIcon(R.drawable.icon_circle_error, getResources().getColor(R.color.infobox_icon_color_canceled));
            binding.infoBox.setBackgroundColor(getResources().getColor(R.color.infobox_background_color_canceled));
            binding.infoBox.setDescription(null);
        } else if (StandingOrderStatus.PAUSED.equals(standingOrder.getState())) {
            binding.infoBox.setTitle(getResources().getColor(R.color.infobox_text_color_accepted), getString(R.string.standingorder_infobox_order_inactive));
            binding.infoBox.setStatusIcon(R.drawable.icon_circle_info, getResources().getColor(R.color.infobox_icon_color_info));
            binding.infoBox.setBackgroundColor(getResources().getColor(R.color.infobox_background_color_info));
            binding.infoBox.setDescription(null);
        }
        
        ((StandingOrderBaseViewModel) viewModel).downloadHelper.observe(getViewLifecycleOwner(), new ActivityNavigationObserver(this, 1));
        ((StandingOrderBaseViewModel) viewModel).errorHelper.observe(getViewLifecycleOwner(), new ActivityNavigationObserver(this, 2));
        ((StandingOrderBaseViewModel) viewModel).loadingHelper.observe(getViewLifecycleOwner(), new ActivityNavigationObserver(this, 3));
        // Loads the accounts and looks up the settlement account of the order.
        String settlementAccountIdentifier = standingOrder.getSettlementAccountIdentifier();
        StandingOrderBaseViewModel accountViewModel = (StandingOrderBaseViewModel) viewModel;
        // The consumer is built from the view model and the order's settlement account identifier,
        // and the subscription runs until it is disposed.
        Disposable disposable = ((AccountService) accountViewModel.accountService).observeState()
                .subscribe(new androidx.camera.camera2.interop.e(19, accountViewModel, settlementAccountIdentifier));
        // Kept in the view model's disposables. The fragment disposes it when the view is destroyed.
        accountViewModel.subscriptions.add(disposable);
        // The view model outlives the view, so keeping this reference lets the subscription end
        // with the view rather than with the view model.
        accountStateDisposable = disposable;
        
        // The URL is read and parsed on each click, not when the listener is set.
        binding.firstButton.setOnClickListener(v -> ((StandingOrderBaseViewModel) viewModel).downloadService.downloadUrl(android.net.Uri.parse(standingOrder.getDocmentUrl()), null));


        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that was never fully created, and clearing the field keeps
        // a second call from disposing again.
        if (accountStateDisposable != null) {
            accountStateDisposable.dispose();
            accountStateDisposable = null;
        }
        super.onDestroyView();
    }
}
