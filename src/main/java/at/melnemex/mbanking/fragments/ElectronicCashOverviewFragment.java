/*
 * Builds the electronic cash overview: a ViewPager2 tied to a swipe tab view, filled once two
 * account lists arrive. Electronic cash accounts and credit card accounts are requested together
 * and zipped into one Pair. Each side falls back to an empty list on error, so the pair is still
 * produced. ElectronicCashOverviewHandler variants 0 to 3 handle subscription start, end, result
 * and error. The pager position is saved and restored through instance state, and pending work is
 * cleared when the view is destroyed.
 */
package at.melnemex.mbanking.fragments;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.SwipeTabsPagerBinding;
import at.melnemex.mbanking.services.account.ElectronicCashAccountFinder;
import at.melnemex.mbanking.services.session.SessionState;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionStepFunction;
import at.melnemex.mbanking.services.session.SessionManager;

import io.reactivex.disposables.Disposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Collections;
import java.util.List;

public class ElectronicCashOverviewFragment extends ElectronicCashOverviewFragmentBase {

    public final static Logger LOG = LoggerFactory.getLogger(ElectronicCashOverviewFragment.class);

    public SwipeTabsPagerBinding binding;

    /**
     * Holds the load subscription. It is cleared in onDestroyView so results do not reach a
     * destroyed binding, and it stays usable for the next onCreateView.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public ElectronicCashAccountFinder accountFinder;
    public SessionEntryPoint sessionService;
    public com.google.mlkit.common.sdkinternal.b_2 mlKitHelper;

    // for state restoration
    public int viewPagerPosition = -1;
    private static final String VIEW_PAGER_POSITION = "viewPagerPosition";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to -1 when the key is absent.
            viewPagerPosition = savedInstanceState.getInt(VIEW_PAGER_POSITION, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.electroniccash_overview_fragment, container, false);
        this.binding.swipeTabsView.setViewPager2(this.binding.viewPager);

        this.binding.viewPager.registerOnPageChangeCallback(new ElectronicCashPageListener(this));

        // The container is hidden and emptied before loading, so a recreated view starts without
        // stale content.
        this.binding.container.setVisibility(View.GONE);
        this.binding.container.removeAllViews();

        // An error here becomes an empty list, so a failing electronic cash request does not stop
        // the credit card side from being shown.
        io.reactivex.Observable observable1 = ((SessionManager) this.sessionService).getElectronicCashAccounts()
                .onErrorReturn(throwable -> Collections.emptyList());

        // use the credit card accounts already held by the session, otherwise load them
        SessionManager session = (SessionManager) this.sessionService;
        SessionState sessionData = session.session;
        List creditCardAccounts = sessionData.recipients;
        io.reactivex.Observable observable2;
        // The session's cached list is emitted once as a single item. Otherwise the backend result
        // passes through SessionStepFunction variant 6 before it reaches the zip.
        if (creditCardAccounts != null) {
            observable2 = io.reactivex.Observable.fromArray(new List[]{creditCardAccounts});
        } else {
            observable2 = session.backendService.getCreditCardAccounts(sessionData.sessionId, session.getPortalId())
                    .flatMap(new SessionStepFunction(session, 6));
        }

        // zip pairs the first emission of each side. For example, if the credit card request
        // fails, handler variant 2 receives Pair(electronicCash, emptyList).
        Disposable disposable = io.reactivex.Observable.zip(observable1,
                        observable2.onErrorReturn(throwable -> Collections.emptyList()),
                        (electronicCash, cards) -> Pair.create(electronicCash, cards))
                .doOnSubscribe(new ElectronicCashOverviewHandler(this, 0))
                .doAfterTerminate(new ElectronicCashOverviewHandler(this, 1))
                .subscribe(new ElectronicCashOverviewHandler(this, 2), new ElectronicCashOverviewHandler(this, 3));

        this.disposables.add(disposable);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the running request but keeps the composite usable, unlike dispose.
        this.disposables.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the page currently shown, which onCreate reads back into viewPagerPosition.
        outState.putInt(VIEW_PAGER_POSITION, binding.viewPager.getCurrentItem());
    }

}
