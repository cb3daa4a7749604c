package at.melnemex.mbanking.activities.pfm;

import android.os.Bundle;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.pfm.PfmDateRangeFragment;

/**
 * Hosts PfmDateRangeFragment; the intent's extras become the fragment's arguments.
 */
public class PFMDateSelectionActivity extends Hilt_PFMDateSelectionActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pfm_date_selection);
    setTitle(R.string.actionbar_title_pfm_date_range_selection);
    setupToolbar(R.id.app_toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    // A recreated activity gets its fragment back from the fragment manager.
    if (savedInstanceState == null) {
      PfmDateRangeFragment fragment = new PfmDateRangeFragment();
      fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
      getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }
  }

  @Override
  public String getScreenName() {
    return "PFM Date Selection Screen";
  }
}
