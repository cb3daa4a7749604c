package at.melnemex.mbanking.activities.pfm;

import android.os.Bundle;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.pfm.PFMCategoryDetailFragment;

/**
 * Hosts PFMCategoryDetailFragment; the intent's extras become the fragment's arguments.
 */
public class PFMExpensesActivity extends Hilt_PFMExpensesActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pfm_expenses);
    setTitle(R.string.actionbar_title_pfm_expenses);
    setupToolbar(R.id.app_toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    // A recreated activity gets its fragment back from the fragment manager.
    if (savedInstanceState == null) {
      PFMCategoryDetailFragment fragment = new PFMCategoryDetailFragment();
      fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
      getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }
  }

  @Override
  public String getScreenName() {
    return "PFM Expenses Screen";
  }
}
