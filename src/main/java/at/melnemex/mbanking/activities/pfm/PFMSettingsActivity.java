package at.melnemex.mbanking.activities.pfm;

import android.os.Bundle;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.pfm.PFMSettingsFragment;

/**
 * Hosts PFMSettingsFragment; the intent's extras become the fragment's arguments.
 */
public class PFMSettingsActivity extends Hilt_PFMSettingsActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pfm_settings);
    setTitle(R.string.actionbar_title_pfm_settings);
    setupToolbar(R.id.app_toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    // A recreated activity gets its fragment back from the fragment manager.
    if (savedInstanceState == null) {
      PFMSettingsFragment fragment = new PFMSettingsFragment();
      fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
      getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }
  }

  @Override
  public String getScreenName() {
    return "PFM Settings Screen";
  }
}
