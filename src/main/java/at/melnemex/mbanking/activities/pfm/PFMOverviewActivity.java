package at.melnemex.mbanking.activities.pfm;

import android.os.Bundle;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.pfm.PFMOverviewFragment;
import at.melnemex.mbanking.models.DrawerItemIdentifier;

/**
 * The income and expenses overview, opened from the navigation drawer; hosts PFMOverviewFragment.
 */
public class PFMOverviewActivity extends Hilt_PFMOverviewActivity {

  public Bundle savedState = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pfm_overview);
    setTitle(R.string.actionbar_title_pfm_overview);
    setupToolbar(R.id.app_toolbar);
    savedState = savedInstanceState;
    if (savedInstanceState == null) {
      PFMOverviewFragment fragment = new PFMOverviewFragment();
      fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
      getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    setupDrawer(savedState, DrawerItemIdentifier.PFM.INSTANCE.getId());
  }

  @Override
  public String getScreenName() {
    return "PFM Overview Screen";
  }
}
