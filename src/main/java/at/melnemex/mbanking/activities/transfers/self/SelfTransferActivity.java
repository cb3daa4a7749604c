/*
 * Shows the form for a transfer between the user's own accounts inside the shared transfer base
 * activity. If no session is active when it is created, it finishes without building a layout.
 */
package at.melnemex.mbanking.activities.transfers.self;

import a0.DatePickerFragment;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.transfers.shared.ATransferActivity;
import at.melnemex.mbanking.entitymanager.EntityManager;

import z.SelfTransferFragment;

public class SelfTransferActivity extends ATransferActivity {
	@Override
	public void reopen() {
		// Starts a fresh instance of this screen and finishes the current one.
		startActivityAndFinish(SelfTransferActivity.class);
	}

	@Override
	public String getScreenName() {
		return "Selftransfer Screen";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The base onCreate may already have called finish() here; this check also skips all
		// layout and fragment setup in that case.
		if (EntityManager.getInstance().hasActiveSession()) {
			setContentView(R.layout.self_transfer_activity);

			setupToolbar(R.id.app_toolbar);

			ActionBar actionBar = getSupportActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(R.string.actionbar_title_selftransfer);

			// On recreation the fragment manager restores the existing fragment, so adding a new
			// one here would stack a second form.
			if (savedInstanceState == null) {
				SelfTransferFragment transferFragment = new SelfTransferFragment();
				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.replace(
						R.id.content, transferFragment, DatePickerFragment.class.getSimpleName());
				fragmentTransaction.commit();
			}
		} else {
			finish();
		}
	}
}
