package at.melnemex.mbanking.activities.pfm;

import android.os.Bundle;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.pfm.PfmCategoryEditFragment;

/**
 * Hosts PfmCategoryEditFragment; the intent's extras become the fragment's arguments.
 */
public class PfmCategoryEditActivity extends Hilt_PfmCategoryEditActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pfm_category_edit);
    setTitle(R.string.actionbar_title_pfm_category_edit);
    setupToolbar(R.id.app_toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    // A recreated activity gets its fragment back from the fragment manager.
    if (savedInstanceState == null) {
      PfmCategoryEditFragment fragment = new PfmCategoryEditFragment();
      fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
      getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }
  }

  @Override
  public String getScreenName() {
    return "PFM Category Edit Screen";
  }
}
