/*
 * Shows details of one electronic cash card and offers geo control, details, block card and PIN
 * order actions. onCreateView inflates the layout, wires each button to an
 * ElectronicCashEServiceClickListener with its own code, and starts with only the details button
 * visible. When the session is logged in, it subscribes to the account list, and the callback
 * decides which other buttons appear; otherwise the activity finishes. The subscription is held in
 * a CompositeDisposable that is cleared when the view is destroyed.
 */
package at.melnemex.mbanking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.CardInformationBaseBinding;
import at.melnemex.mbanking.models.ElectronicCashAccount;
import at.melnemex.mbanking.services.account.ElectronicCashAccountFinder;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;

public class ElectronicCashDetailFragment extends BaseDetailFragment {

    public final static int DEFAULT_INDEX = 0;

    public CardInformationBaseBinding binding;

    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public ElectronicCashAccount account;

    /**
     * sessionService and accountService are both used while the view is created and loaded, so
     * they must be set before onCreateView; sessionService is cast to SessionManager there.
     */
    public SessionEntryPoint sessionService;

    public ElectronicCashAccountFinder accountService;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.electroniccash_detail_fragment, container, false);

        this.binding.geoControlButton.setOnClickListener(new ElectronicCashEServiceClickListener(this, 0));
        this.binding.detailsButton.setOnClickListener(new ElectronicCashEServiceClickListener(this, 1));
        this.binding.blockCardButton.setOnClickListener(new ElectronicCashEServiceClickListener(this, 2));
        this.binding.pinOrderButton.setOnClickListener(new ElectronicCashEServiceClickListener(this, 3));
        // The other three buttons stay hidden until account data arrives and
        // ElectronicCashDetailCallback sets their visibility.
        this.binding.geoControlButton.setVisibility(View.GONE);
        this.binding.detailsButton.setVisibility(View.VISIBLE);
        this.binding.blockCardButton.setVisibility(View.GONE);
        this.binding.pinOrderButton.setVisibility(View.GONE);
        if (((SessionManager) this.sessionService).isLoggedIn()) {
            this.disposables.add(((SessionManager) this.sessionService).getElectronicCashAccounts()
                    .subscribe(
                            new ElectronicCashDetailCallback(this, 0),
                            new ElectronicCashDetailCallback(this, 1))
            );
        } else {
            // Without a login the activity finishes, but the inflated layout is still returned to
            // the framework.
            this.getActivity().finish();
        }
        return this.binding.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * clear rather than dispose keeps the CompositeDisposable usable, since this final field
     * outlives the view and a later onCreateView adds a new subscription to it.
     */
    @Override
    public void onDestroyView() {
        // The loading subscription stops when the fragment's view is destroyed.
        this.disposables.clear();
        super.onDestroyView();
    }
}
