/*
 * Shows the constant symbol selection for a country passed in the launching intent, and only while
 * the session is logged in. onCreate reads the country extra, hands it to a ConstantSymbolFragment
 * through its arguments and adds that fragment to the content container. onResume closes the
 * screen if the session has ended in the meantime. The up button just finishes, with no result
 * set.
 */
package at.melnemex.mbanking.activities.transfers.sepa;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.transfers.regular.ConstantSymbolFragment;
import at.melnemex.mbanking.fragments.transfers.regular.ConstantSymbolSelectionListener;
import at.melnemex.mbanking.services.session.SessionManager;

/**
 * Hosts the constant symbol selection for the country passed in the intent.
 */
public class ConstantSymbolActivity extends ConstantSymbolBaseActivity implements ConstantSymbolSelectionListener {


	public ConstantSymbolFragment transferFragment;

	public String country;

	@Override
	public final String getScreenName() {
		return "Constant Symbol Screen";
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The base class onCreate has already run at this point, so a logged-out session ends the
		// activity before any layout or fragment exists.
		if (((SessionManager) sessionManager).isLoggedIn()) {

			final Intent intent = getIntent();
			// The extra is forwarded under the same key, so the fragment reads it from its
			// arguments as "country".
			country = intent.getStringExtra("country");

			Bundle args = new Bundle();
			args.putString("country", country);
			final FragmentManager fragmentManager = getSupportFragmentManager();
			setContentView(R.layout.self_transfer_activity);
	        setupToolbar(R.id.app_toolbar);
			// On recreation the FragmentManager restores the fragment itself, so it is added only
			// on first creation, and transferFragment is assigned only in that case.
			if (savedInstanceState == null) {
				transferFragment = new ConstantSymbolFragment();
				transferFragment.setArguments(args);

				FragmentTransaction ft = fragmentManager.beginTransaction();
				ft.add(R.id.content, transferFragment, transferFragment.getClass().getSimpleName()).commit();
			}
			final ActionBar supportActionBar = getSupportActionBar();
			supportActionBar.setTitle(R.string.actionbar_title_symbols);
			supportActionBar.setDisplayHomeAsUpEnabled(true);
		} else {
			finish();
		}
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {

		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Closes the screen if the session expired while it was in the background, and skips
		// finish when the activity is already finishing.
		if (!((SessionManager) sessionManager).isLoggedIn()) {
			if (!isFinishing()) {
				finish();
			}
		}
	}

}
