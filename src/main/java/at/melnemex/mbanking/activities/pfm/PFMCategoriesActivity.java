package at.melnemex.mbanking.activities.pfm;

import android.os.Bundle;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.pfm.PfmTopCategoriesFragment;

/**
 * Hosts PfmTopCategoriesFragment, whose rows open PfmCategoryDetailFragment in the same container; the intent's extras become the fragment's arguments.
 */
public class PFMCategoriesActivity extends Hilt_PFMCategoriesActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pfm_categories);
    setTitle(R.string.actionbar_title_pfm_categories_overview);
    setupToolbar(R.id.app_toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    // A recreated activity gets its fragment back from the fragment manager.
    if (savedInstanceState == null) {
      PfmTopCategoriesFragment fragment = new PfmTopCategoriesFragment();
      fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
      getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
  }

  @Override
  public String getScreenName() {
    return "PFM Categories Screen";
  }
}
