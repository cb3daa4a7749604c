/*
 * Hosts the country-specific transfer form. It picks one of five fragment classes by a two-letter
 * country code and puts it into R.id.content. The code comes either from the launch intent's
 * "countryParam" extra on first creation, or from a source account given to showTransferFragment.
 * CZ and HU switch the action bar to the generic transfer title, while the other codes keep the
 * SEPA title. The screen also opens the QR code info screen on request and restarts itself when a
 * new intent arrives. onCreate must have set actionBar before showTransferFragment runs.
 */
package at.melnemex.mbanking.activities.transfers.sepa;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.recognition.QRCodeInfoActivity;
import at.melnemex.mbanking.activities.transfers.shared.ATransferActivity;
import at.melnemex.mbanking.entitymanager.EntityManager;
import at.melnemex.mbanking.models.BasicAccount;
import at.melnemex.mbanking.models.Form;

import y.QrCodeListener;
import y.AtTransferFragment;
import y.DeTransferFragment;
import y.CzTransferFragment;
import y.HuTransferFragment;
import y.SkTransferFragment;

public class TransferActivity extends ATransferActivity implements QrCodeListener {
	/**
	 * Assigned only in onCreate when a session is active, and stays null otherwise.
	 */
	public ActionBar actionBar;

	/**
	 * Switches the shown form to the one for the account's country and passes the account number,
	 * form data, reference flag and QR message as arguments. For example, an account with country
	 * "HU" sets the generic title and shows HuTransferFragment. A code outside the five handled
	 * ones leaves the current fragment in place.
	 */
	public void showTransferFragment(BasicAccount sourceAccount, Form formData, Boolean isPaymentReference, String qrMessage) {
		Fragment transferFragment = null;
		Bundle arguments = new Bundle();
		arguments.putString("sourceAccount", sourceAccount.getAccountNumberDisplay());
		arguments.putParcelable("formData", formData);
		arguments.putBoolean("isPaymentReference", isPaymentReference);
		arguments.putString("qrMessage", qrMessage);

		// Resetting first keeps a CZ or HU title from an earlier call from staying when the next
		// account belongs to another country.
		actionBar.setTitle(R.string.actionbar_title_sepatransfer); // default title

		// getCountry() is dereferenced on each branch, so the source account must carry a non-null
		// country.
		if (sourceAccount.getCountry().equals("CZ")) {
			actionBar.setTitle(R.string.actionbar_title_transfer);
			transferFragment = new CzTransferFragment();
		} else if (sourceAccount.getCountry().equals("SK")) {
			transferFragment = new SkTransferFragment();
		} else if (sourceAccount.getCountry().equals("DE")) {
			transferFragment = new DeTransferFragment();
		} else if (sourceAccount.getCountry().equals("AT")) {
			transferFragment = new AtTransferFragment();
		} else if (sourceAccount.getCountry().equals("HU")){
			actionBar.setTitle(R.string.actionbar_title_transfer);
			transferFragment = new HuTransferFragment();
		}

		if (transferFragment != null) {
			transferFragment.setArguments(arguments);
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			// The tag is the simple name of the fragment's superclass, not of the concrete country
			// class.
			fragmentTransaction.replace(
					R.id.content,
					transferFragment,
					transferFragment.getClass().getSuperclass().getSimpleName());
			fragmentTransaction.commit();
		}
	}

	@Override
	public void openQrCodeInfo(String sourceAccount) {
		Intent intent = new Intent(this, QRCodeInfoActivity.class);
		intent.putExtra("sourceAccount", sourceAccount);
		startActivity(intent);
	}

	@Override
	public void reopen() {
		startActivityAndFinish(TransferActivity.class);
	}

	@Override
	public String getScreenName() {
		return "Transfer Screen";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (EntityManager.getInstance().hasActiveSession()) {
			// Uses the same layout as the self-transfer screen, which provides the toolbar and the
			// R.id.content container.
			setContentView(R.layout.self_transfer_activity);

			setupToolbar(R.id.app_toolbar);

			actionBar = getSupportActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(R.string.actionbar_title_sepatransfer);

			if (savedInstanceState == null) {
				Fragment transferFragment = null;

				// Any case without a recognised code falls back to the AT form: no extras, no
				// "countryParam", or an unknown value. For example, "PL" gives AtTransferFragment.
				if (getIntent().getExtras() != null) {
					String country = getIntent().getExtras().getString("countryParam");
					if (country != null) {
						if (country.equals("AT")) {
							transferFragment = new AtTransferFragment();
						} else if (country.equals("CZ")) {
							actionBar.setTitle(R.string.actionbar_title_transfer);
							transferFragment = new CzTransferFragment();
						} else if (country.equals("SK")) {
							transferFragment = new SkTransferFragment();
						} else if (country.equals("DE")) {
							transferFragment = new DeTransferFragment();
						} else if (country.equals("HU")){
							actionBar.setTitle(R.string.actionbar_title_transfer);
							transferFragment = new HuTransferFragment();
						} else {
							transferFragment = new AtTransferFragment();
						}
					} else {
						transferFragment = new AtTransferFragment();
					}
				} else {
					transferFragment = new AtTransferFragment();
				}

				// The whole set of intent extras becomes the fragment's arguments. This is null
				// when the intent has none.
				transferFragment.setArguments(getIntent().getExtras());
				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.replace(
						R.id.content,
						transferFragment,
						transferFragment.getClass().getSuperclass().getSimpleName());
				fragmentTransaction.commit();
			}
		} else {
			finish();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		// Finishing and restarting with the new intent makes onCreate run the country selection
		// again for the new extras.
		super.onNewIntent(intent);

		// restart the activity with the new intent
		finish();

		startActivity(intent);
	}
}
