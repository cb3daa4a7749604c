/*
 * Shows an account selection fragment while the session is logged in, and closes otherwise.
 * Leaving by the back key or by the up button both set RESULT_OK, with the activity's own
 * launching intent as the result data, so the caller receives the extras it sent. onResume closes
 * the screen if the session ended while it was away.
 */
package at.melnemex.mbanking.activities.transfers.shared;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.transfers.shared.TransferListener;
import at.melnemex.mbanking.fragments.transfers.shared.AccountSelectionFragment;
import at.melnemex.mbanking.services.session.SessionManager;

/**
 * Hosts the account selection and hands the calling intent back as result when closed.
 */
public class AccountSelectionActivity extends AccountSelectionBaseActivity implements TransferListener {

	public AccountSelectionFragment accountListFragment;

	@Override
	public final String getScreenName() {
		return "Account Selection Screen";
	}

	@Override
	public final void onBackPressed() {
		// The result data is the launching intent itself, so the caller gets back what it passed
		// in.
		Intent presetData = getIntent();
		setResult(RESULT_OK, presetData);
		finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When logged out, the activity finishes without inflating the layout or adding the
		// fragment.
		if (((SessionManager) sessionManager).isLoggedIn()) {
			final FragmentManager fragmentManager = getSupportFragmentManager();
			setContentView(R.layout.self_transfer_activity);
	        setupToolbar(R.id.app_toolbar);
			accountListFragment = new AccountSelectionFragment();
          FragmentTransaction ft = fragmentManager.beginTransaction();
          ft.add(R.id.content, accountListFragment, accountListFragment.getClass().getSimpleName()).commit();

          final ActionBar supportActionBar = getSupportActionBar();
          supportActionBar.setTitle(R.string.actionbar_title_choose_account);
          supportActionBar.setDisplayHomeAsUpEnabled(true);
		} else {
			finish();
		}
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {

		switch (item.getItemId()) {
			case android.R.id.home:
				// Gives the same result as onBackPressed, so the caller cannot tell the two exits
				// apart.
				Intent presetData = getIntent();
				setResult(RESULT_OK, presetData);
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Closes the screen if the session ended while it was in the background, and skips finish
		// if it is already finishing.
		if (!((SessionManager) sessionManager).isLoggedIn()) {
			if (!isFinishing()) {
				finish();
			}
		}
	}

}
