package at.melnemex.mbanking.activities.pfm;

import android.os.Bundle;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.pfm.PfmOverviewFragment;

/**
 * Hosts PfmOverviewFragment (a period's categories); the intent's extras become the fragment's arguments.
 */
public class PFMOverviewDetailActivity extends Hilt_PFMOverviewDetailActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pfm_overview_detail);
    setTitle(R.string.actionbar_title_pfm_turnovers);
    setupToolbar(R.id.app_toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    // A recreated activity gets its fragment back from the fragment manager.
    if (savedInstanceState == null) {
      PfmOverviewFragment fragment = new PfmOverviewFragment();
      fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
      getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }
  }

  @Override
  public String getScreenName() {
    return "PFM Overview Detail Screen";
  }
}
