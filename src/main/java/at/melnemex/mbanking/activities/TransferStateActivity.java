/*
 * Shows transfer-state data in a ViewPager2 with swipe tabs, loaded each time a logged-in user
 * resumes the screen. onCreate inflates the layout, finds the views and hooks a page-change
 * callback. onResume sets up the drawer, then either subscribes to a zip of the account state
 * stream and the e-service order-state accounts, or finishes when logged out. The zipped list goes
 * to TransferStateResultConsumer mode 0 and errors go to mode 1. The subscription is cleared in
 * onPause, and the pager position is saved and restored under "viewpagerPosition".
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import at.melnemex.mbanking.services.account.AccountServiceMarker;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.uielements.ViewPager2SwipeTabsView;

public class TransferStateActivity extends HiltTransferStateBase {
    public static final int DEFAULT_STATE = 0;
    public int currentPosition = DEFAULT_STATE;
    public boolean pendingRestore = false;
    public ViewPager2 viewPager;
    public ViewPager2SwipeTabsView swipeTabsView;
    public ProgressBar progressBar;
    /**
     * Holds the subscription made in onResume. clear() in onPause disposes it but leaves the
     * container usable for the next resume.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables2 = new io.reactivex.disposables.CompositeDisposable();
    public final Logger logger = LoggerFactory.getLogger(TransferStateActivity.class);
    /**
     * The Bundle given to onCreate, kept so every onResume can pass it to setupDrawer; it is null
     * on a first launch.
     */
    public Bundle savedState = null;
    public TransferAccountPagerAdapter pagerAdapter;

    public AccountServiceMarker accountManager;
    public SessionEntryPoint sessionManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfers_activity);
        setTitle(R.string.actionbar_title_orders);
        setupToolbar(R.id.app_toolbar);
        savedState = savedInstanceState;

        viewPager = findViewById(R.id.transferStateViewPager);
        swipeTabsView = findViewById(R.id.swipeytabs);
        progressBar = findViewById(R.id.progressbar_loading);

        // The callback is given this activity so it can act on page changes.
        viewPager.registerOnPageChangeCallback(new TransferStatePageChangeCallback(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        disposables2.clear();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0, which equals DEFAULT_STATE, when the key is missing.
        this.currentPosition = savedInstanceState.getInt("viewpagerPosition");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only once, and receives the Bundle stored in onCreate.
        setupDrawer(savedState, DrawerItemIdentifier.TransferState.INSTANCE.getId());
        if (((SessionManager) sessionManager).isLoggedIn()) {
            progressBar.setVisibility(View.VISIBLE);
            // zip pairs the n-th emission of each stream. Each pair becomes one list with the
            // accounts first and the order-state accounts after them; for example, 2 accounts and
            // 1 order-state account give a list of 3. The first consumer receives each list and
            // the second receives an error.
            disposables2.add(
                    io.reactivex.Observable.zip(
                            ((AccountService) accountManager).observeState(),
                            ((SessionManager) sessionManager).getEServiceOrderStateAccounts(),
                            (accounts, orderAccounts) -> { java.util.ArrayList all = new java.util.ArrayList(accounts); all.addAll((java.util.List) orderAccounts); return all; }
                    ).subscribe(
                            new TransferStateResultConsumer(this, 0),
                            new TransferStateResultConsumer(this, 1)
                    )
            );
        } else {
            // Without a logged-in session the screen closes instead of loading.
            finish();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The position is read from the pager at save time, so it reflects the page actually
        // shown.
        currentPosition = viewPager.getCurrentItem();
        outState.putInt("viewpagerPosition", currentPosition);
    }

    @NonNull
    @Override
    public final String getScreenName() {
        return "Transfer State Screen";
    }
}
