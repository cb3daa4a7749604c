/*
 * Hosts the mailbox screen as a ViewPager with tabs, backed by a PushNotificationListViewModel
 * that is held through the SessionContract type and cast back where needed. onCreate reads the
 * mailbox id from the launching intent, restores the selected tab and starts observing the view
 * model's result LiveData. On a fresh view, the mailbox list is requested from the backend with
 * the session id and portal id, and the subscription is stored in the view model's disposables.
 */
package at.melnemex.mbanking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.SwipeTabsBinding;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.AccountListCallback;
import at.melnemex.mbanking.viewmodel.PushNotificationListViewModel;
import at.melnemex.mbanking.viewmodel.SessionContract;

import io.reactivex.disposables.Disposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EBoxFragment extends Hilt_EBoxFragment {
    public static final String TAG = EBoxFragment.class.getSimpleName();

    private final static Logger LOG = LoggerFactory.getLogger(EBoxFragment.class);

    public SessionContract viewModel;

    public SwipeTabsBinding binding;

    /**
     * Set only when the launching intent carries an ebox_uuid extra; otherwise it stays null.
     */
    public String eboxUuid;
    // for state restoration
    public int selectedTab = -1;
    private static final String TAB = "TAB";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity().getIntent().hasExtra("ebox_uuid")) {
            eboxUuid = getActivity().getIntent().getStringExtra("ebox_uuid");
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(TAB)) {
            // A restored value can be -1, because onSaveInstanceState writes selectedTab even when
            // no tab was chosen.
            selectedTab = savedInstanceState.getInt(TAB);
        }

        // This observation uses the fragment itself as lifecycle owner, since no view exists yet
        // in onCreate, so it lasts until the fragment is destroyed.
        viewModel = new ViewModelProvider(this).get(PushNotificationListViewModel.class);
        ((PushNotificationListViewModel) viewModel).resultLiveData
                .observe(this, new at.privatra.sdk.bluecodesdk.presentation.binding.ModelChangeObserver(this, 6));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ebox, container, false);
        this.binding.setVariable(BR.viewModel, viewModel);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TAB, selectedTab);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Page changes are reported to EBoxPageChangeCallback, which gets this fragment.
        binding.viewPager.registerOnPageChangeCallback(new EBoxPageChangeCallback(this));
        // load the data only when there is no previous state
        if (savedInstanceState == null) {
            // The tab strip is made visible and the mailboxes are requested only on a fresh start.
            binding.tabsContainer.setVisibility(View.VISIBLE);
            PushNotificationListViewModel model = (PushNotificationListViewModel) viewModel;
            SessionManager sessionService = (SessionManager) model.sessionService;
            String userId = sessionService.session.sessionId;
            String token = sessionService.getPortalId();
            // Success goes to AccountListCallback variant 0 and errors go to variant 1, both bound
            // to the view model.
            Disposable disposable = sessionService.backendService.getEboxes(userId, token)
                    .subscribe(new AccountListCallback(model, 0), new AccountListCallback(model, 1));
            // Adding the subscription to the view model's disposables ties its lifetime to the
            // view model rather than to this view.
            model.disposables.add(disposable);
        }
    }
}
