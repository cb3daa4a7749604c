/*
 * Hosts one detail fragment, chosen from the launching intent's extras: "order" gives
 * TransferDetailFragment and "eservice_order" gives EServiceOrderDetailsFragment. The chosen
 * fragment receives the whole extras Bundle as its arguments. The home arrow finishes the
 * activity, and the disposables are cleared on each pause.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.EServiceOrderDetailsFragment;
import at.melnemex.mbanking.fragments.TransferDetailListener;
import at.melnemex.mbanking.fragments.TransferDetailFragment;

public class TransferStateDetailActivity extends HiltTransferStateDetailBase implements TransferDetailListener {
    private static final Logger logger = LoggerFactory.getLogger(TransferStateDetailActivity.class);

    /**
     * Cleared in onPause.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_details_activity);
        setTitle(R.string.actionbar_title_orders);
        setupToolbar(R.id.app_toolbar);

        // Called after setupToolbar, which installs the support action bar that this line reads.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only on first creation; after recreation the FragmentManager restores the fragment
        // itself, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment detailFragment;
            // The intent must carry extras, because getExtras() returns null otherwise. "order" is
            // checked first, so it wins when both keys are present; with neither key, no fragment
            // is added.
            if (getIntent().getExtras().containsKey("order")) {
                detailFragment = new TransferDetailFragment();
                detailFragment.setArguments(getIntent().getExtras());
                // The class simple name is used as the tag, so the fragment can later be found
                // with findFragmentByTag.
                fm.beginTransaction().add(R.id.fragment_container, detailFragment, TransferDetailFragment.class.getSimpleName()).commit();
            } else if (getIntent().getExtras().containsKey("eservice_order")) {
                detailFragment = new EServiceOrderDetailsFragment();
                detailFragment.setArguments(getIntent().getExtras());
                fm.beginTransaction().add(R.id.fragment_container, detailFragment, EServiceOrderDetailsFragment.class.getSimpleName()).commit();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes this activity rather than building an up-navigation intent.
        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onPause() {
        super.onPause();
        disposables.clear();
    }

    @NonNull
    @Override
    public final String getScreenName() {
        return "Transfer State Detail Screen";
    }
}
