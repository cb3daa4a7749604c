/*
 * Reacts to LiveData updates for the transfer-state screen, with kind choosing one of three
 * handlers on the shared TransfersStateFragment. Kind 0 takes the selected account and starts
 * loading. An electronic cash account triggers an order-state request through the session's
 * backend and shows the fragment's itemAdapter. Any other account asks the TransferListViewModel
 * for transfer states and shows listAdapter. Kind 1 fills listAdapter from a list result, and any
 * other kind fills itemAdapter the same way; result kinds other than those each handler tests
 * return without any change.
 */
package at.melnemex.mbanking.fragments;

import androidx.lifecycle.Observer;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.adapters.EServiceOrderAdapter;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.ElectronicCashAccount;
import at.melnemex.mbanking.services.session.SessionCallbackDispatcher;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.TransferListViewModel;
import at.melnemex.mbanking.viewmodel.TransferListCallback;
import at.melnemex.mbanking.viewmodel.common.Result2;

import org.slf4j.Logger;

import java.util.ArrayList;
import java.util.List;

public final class AccountSelectionObserver implements Observer {
    /**
     * Selects the handler in onChanged: 0, 1, or any other value for the default branch.
     */
    public final int kind;
    public final TransfersStateFragment fragment;

    public AccountSelectionObserver(TransfersStateFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        TransfersStateFragment transfersStateFragment = this.fragment;
        Result2 result2 = (Result2) obj;
        switch (i) {
            case 0:
                Logger accountLog = TransfersStateFragment.LOG;
                transfersStateFragment.getClass();
                // Only a result of kind 1 carries an Account in data; other kinds leave the
                // previously stored account untouched.
                if (MonthHelpers.isEqual(1, result2.kind)) {
                    transfersStateFragment.account = (Account) result2.data;
                    // The cast below needs getElectronicCashAccount to be true only for
                    // ElectronicCashAccount instances; otherwise it throws ClassCastException.
                    if (transfersStateFragment.account.getElectronicCashAccount()) {
                        ElectronicCashAccount electronicCashAccount = (ElectronicCashAccount) transfersStateFragment.account;
                        TransferListViewModel transferListViewModel = (TransferListViewModel) transfersStateFragment.viewModel;
                        String number = electronicCashAccount.getNumber();
                        String cardIndex = electronicCashAccount.getCardIndex();
                        io.reactivex.disposables.CompositeDisposable disposables = transferListViewModel.disposables;
                        // Disposing all earlier subscriptions of this view model first drops any
                        // response still pending for a previously selected account, so it cannot
                        // arrive after the new one.
                        disposables.clear();
                        SessionManager sessionManager = (SessionManager) transferListViewModel.sessionService;
                        String portal = sessionManager.session.sessionId;
                        String portalId = sessionManager.getPortalId();
                        // The request is keyed by session id, account number, card index and
                        // portal id. SessionCallbackDispatcher(1) flat-maps the response,
                        // TransferListCallback kinds 7 and 8 bracket the subscription, 0 receives
                        // each value and 1 receives any error.
                        disposables.add(sessionManager.backendService.getEServiceOrderStates(portal, number, cardIndex, portalId).flatMap(new SessionCallbackDispatcher(1)).doOnSubscribe(new TransferListCallback(transferListViewModel, 7)).doAfterTerminate(new TransferListCallback(transferListViewModel, 8)).subscribe(new TransferListCallback(transferListViewModel, 0), new TransferListCallback(transferListViewModel, 1)));
                        EServiceOrderAdapter eServiceOrderAdapter = transfersStateFragment.itemAdapter;
                        // Rebinding the callback on every selection ties item actions to the
                        // account just chosen.
                        eServiceOrderAdapter.callback = new androidx.camera.camera2.interop.e(11, transfersStateFragment, electronicCashAccount);
                        transfersStateFragment.binding.recyclerView.setAdapter(eServiceOrderAdapter);
                        return;
                    }
                    ((TransferListViewModel) transfersStateFragment.viewModel).loadTransferStates(transfersStateFragment.account.getNumber(), new ArrayList(), false);
                    ((TransferListViewModel) transfersStateFragment.viewModel).allowLoadAll.set(Boolean.TRUE);
                    transfersStateFragment.binding.recyclerView.setAdapter(transfersStateFragment.listAdapter);
                    return;
                }
                return;
            case 1:
                Logger transferLog = TransfersStateFragment.LOG;
                transfersStateFragment.getClass();
                if (MonthHelpers.isEqual(1, result2.kind)) {
                    // The old rows are cleared before setItems and a full notifyDataSetChanged
                    // follows, so the view shows the new result rather than a merge with the
                    // previous one.
                    transfersStateFragment.listAdapter.clear();
                    transfersStateFragment.listAdapter.setItems((List) result2.data);
                    transfersStateFragment.listAdapter.notifyDataSetChanged();
                    return;
                } else if (MonthHelpers.isEqual(2, result2.kind)) {
                    // Kind 2 only shows a generic error toast and leaves the current rows in
                    // place.
                    MonthHelpers.showToast(transfersStateFragment.requireContext(), 1, R.style.stylabletoast_error, transfersStateFragment.getString(R.string.alert_generic_unknown_error));
                    return;
                } else {
                    return;
                }
            default:
                Logger orderLog = TransfersStateFragment.LOG;
                transfersStateFragment.getClass();
                if (MonthHelpers.isEqual(1, result2.kind)) {
                    // Same refresh as kind 1 but for itemAdapter, which case 0 installs for
                    // electronic cash accounts.
                    transfersStateFragment.itemAdapter.clear();
                    transfersStateFragment.itemAdapter.setItems((List) result2.data);
                    transfersStateFragment.itemAdapter.notifyDataSetChanged();
                    return;
                } else if (MonthHelpers.isEqual(2, result2.kind)) {
                    MonthHelpers.showToast(transfersStateFragment.requireContext(), 1, R.style.stylabletoast_error, transfersStateFragment.getString(R.string.alert_generic_unknown_error));
                    return;
                } else {
                    return;
                }
        }
    }
}
