/*
 * Hosts the statement search form and turns a submitted form into an account screen filtered by
 * it. On each resume it hands the accountNumber extra to the search fragment from the layout, or
 * finishes if no session exists. Both action callbacks are empty.
 */
package at.melnemex.mbanking.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import org.parceler.Parcels;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.ActionCallbacks;
import at.melnemex.mbanking.fragments.statementsearch.SearchFormListener;
import at.melnemex.mbanking.fragments.statementsearch.StatementSearchFragment;
import at.melnemex.mbanking.models.SearchForm;
import at.melnemex.mbanking.services.session.SessionManager;

public class StatementSearchActivity extends StatementSearchHiltBaseActivity implements ActionCallbacks, SearchFormListener {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.statement_search_activity);
    setTitle(R.string.actionbar_title_search);
    setupToolbar(R.id.app_toolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public final String getScreenName() {
    return "Statement Search Screen";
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
  public final void onResume() {
    super.onResume();
    // Checked on every resume, so a session that ended while the screen was in the background
    // closes it on return.
    if (((SessionManager) sessionManager).isLoggedIn()) {
      // Get account id
      StatementSearchFragment fragment = (StatementSearchFragment) getSupportFragmentManager().findFragmentById(R.id.statement_search_fragment);
      // Set from the intent on every resume, overwriting any value the fragment held; getExtras()
      // must not be null here.
      fragment.accountNumber = getIntent().getExtras().getString("accountNumber");
    } else {
      finish();
    }
  }

  @Override
  public final void onPrimaryAction() {
  }

  @Override
  public final void onSecondaryAction() {
  }

  /**
   * Opens the account screen with the statements filtered by the search form.
   */
  @Override
  public final void submitSearchForm(SearchForm searchForm) {
    // Create new screen
    Intent intent = new Intent(this, AccountActivity.class);
    intent.putExtra("accountNumber", searchForm.getAccountNumber());
    // The whole form is wrapped with Parceler under searchForm for the account screen, and the
    // account number also travels as its own extra.
    intent.putExtra("searchForm", Parcels.wrap(searchForm));
    startActivity(intent);
  }


}
