/*
 * Hosts the text scanner fragment that reads a payment reference, under a toolbar titled for that
 * task. The up button finishes the activity. A window flag keeps the screen on while this
 * activity's window is visible.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.NavigationDrawerBinding;
import at.melnemex.mbanking.fragments.TextScannerFragment;

public class TextScannerActivity extends TextScannerHiltBaseActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // prevent screen from going to sleep while scanning
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    NavigationDrawerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_text_scanner);
    setSupportActionBar(binding.appToolbarBinding.toolbar);
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(true);
    ab.setTitle(R.string.sepa_payment_reference_reader_headline);

    // Added only when the container is empty, so after re-creation the restored fragment is kept
    // instead of stacking a second one. The new fragment gets an empty arguments bundle.
    if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      Fragment fragment = new TextScannerFragment();
      fragment.setArguments(new Bundle());
      transaction
          .replace(R.id.content, fragment)
          .commit();
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final String getScreenName() {
    return "Text Scan Screen";
  }
}
