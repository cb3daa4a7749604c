/*
 * Shows the SEPA template selection for a source account taken from the launching intent, and only
 * while the session is logged in. onCreate copies the sourceAccount extra into the arguments of a
 * SepaTemplateSelectionFragment and adds it to the content container. onResume closes the screen
 * once the session has ended. The up button finishes without setting a result.
 */
package at.melnemex.mbanking.activities.transfers.sepa;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.transfers.regular.SepaTemplateSelectionFragment;
import at.melnemex.mbanking.services.session.SessionManager;

/**
 * Hosts the template selection for the source account passed in the intent.
 */
public class TemplateActivity extends TemplateBaseActivity {


	public SepaTemplateSelectionFragment templateFragment;

	public String sourceAccount;

	@Override
	public final String getScreenName() {
		return "Template Screen";
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A logged-out session finishes the activity before the layout is set or the fragment is
		// created.
		if (((SessionManager) sessionManager).isLoggedIn()) {

			final Intent intent = getIntent();
			sourceAccount = intent.getStringExtra("sourceAccount");

			Bundle args = new Bundle();
			args.putString("sourceAccount", sourceAccount);

			final FragmentManager fragmentManager = getSupportFragmentManager();
			setContentView(R.layout.self_transfer_activity);
	        setupToolbar(R.id.app_toolbar);
			// After recreation the FragmentManager brings back the existing fragment, so a new one
			// is added only on first creation, and templateFragment is set only then.
			if (savedInstanceState == null) {
				templateFragment = new SepaTemplateSelectionFragment();
				templateFragment.setArguments(args);

				FragmentTransaction ft = fragmentManager.beginTransaction();
				ft.add(R.id.content, templateFragment, templateFragment.getClass().getSimpleName()).commit();
			}
			final ActionBar supportActionBar = getSupportActionBar();
			supportActionBar.setTitle(R.string.actionbar_title_templates);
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
		// Ends the screen if the session expired while it was hidden, unless it is already
		// finishing.
		if (!((SessionManager) sessionManager).isLoggedIn()) {
			if (!isFinishing()) {
				finish();
			}
		}
	}

}
