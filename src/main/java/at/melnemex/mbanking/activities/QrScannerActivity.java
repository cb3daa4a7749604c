/*
 * Opens the QR transfer scanner and shows the info screen first on the first launch. A stored
 * show_qr_info flag decides, and it counts as true when absent. If true, the flag is cleared and
 * the info activity is started for result with request code 1, and only its result builds the
 * scanner; otherwise onCreate builds the scanner directly. The optional sourceAccount extra is
 * passed on to the scanner fragment.
 */
package at.melnemex.mbanking.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.recognition.QRCodeInfoActivity;
import at.melnemex.mbanking.databinding.DrawerMainBinding;
import at.melnemex.mbanking.fragments.QrScannerFragment;
import at.melnemex.mbanking.helpers.SharedPreferencesSettings;

/**
 * Scans QR codes for transfers. On first use the QR code info screen is shown before the scanner.
 */
public class QrScannerActivity extends HiltQrScannerActivity {

  @Inject
  public SharedPreferencesSettings preferences;

  public String sourceAccount;

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Any result code counts, so backing out of the info screen still opens the scanner.
    if (requestCode == 1) {
      // Info screen closed
      setupScanner();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getIntent().hasExtra("sourceAccount")) {
      sourceAccount = getIntent().getStringExtra("sourceAccount");
    }
    // The flag is cleared before the info screen opens, so the automatic info appears once only;
    // commit() writes it synchronously.
    if (preferences.preferences.getBoolean("show_qr_info", true)) {
      // Disable info preference
      preferences.preferences.edit().putBoolean("show_qr_info", false).commit();
      // Start info screen
      startActivityForResult(new Intent(this, QRCodeInfoActivity.class), 1);
    } else {
      // Start scanner
      setupScanner();
    }
  }

  @Override
  public final String getScreenName() {
    return "QR Scanner Screen";
  }

  /**
   * Sets the scanner layout, toolbar and title. It adds the fragment only if the content container
   * is empty, so calling it again or after re-creation keeps the existing fragment. sourceAccount
   * is null when no extra was given.
   */
  public final void setupScanner() {
    DrawerMainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_scanner);
    setSupportActionBar(binding.toolbarBinding.toolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setTitle(R.string.actionbar_title_qr_transfer);
    Bundle arguments = new Bundle();
    arguments.putString("sourceAccount", sourceAccount);
    Fragment fragment = new QrScannerFragment();
    fragment.setArguments(arguments);
    if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
      getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }
  }

  @Override
  public final boolean onCreateOptionsMenu(final Menu menu) {
    getMenuInflater().inflate(R.menu.qr_menu, menu);
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    if (item.getItemId() == R.id.menu_help) {
      // Started without a request code, so closing this help screen does not rebuild the scanner.
      startActivity(new Intent(this, QRCodeInfoActivity.class));
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
