/*
 * Shows one standing order in a detail fragment, which receives all extras of the starting intent
 * as its arguments. The up button finishes the activity.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.StandingOrderDetailFragment;

public class StandingOrderDetailActivity extends StandingOrderDetailHiltActivityBase {
  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_standing_order_detail);

    setTitle(R.string.actionbar_title_standingorder_details);
    setupToolbar(R.id.app_toolbar);

    final ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);

    // Added only on first creation, because after re-creation the restored fragment is kept and a
    // second add would stack another copy in the container. The class's simple name serves as the
    // fragment tag.
    if (savedInstanceState == null) {
      FragmentManager fragmentManager = getSupportFragmentManager();
      Fragment fragment = new StandingOrderDetailFragment();
      fragment.setArguments(getIntent().getExtras());
      fragmentManager.beginTransaction().add(R.id.fragment_container, fragment, StandingOrderDetailFragment.class.getSimpleName()).commit();
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (android.R.id.home == item.getItemId()) {
      this.finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final String getScreenName() {
    return "Standing Order Detail Screen";
  }
}
