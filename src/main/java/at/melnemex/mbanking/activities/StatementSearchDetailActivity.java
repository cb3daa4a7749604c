/*
 * Shows the results of a statement search in a StatementSearchDetailFragment declared in the
 * layout. onCreate takes the SearchForm from the search_form extra and writes it and its account
 * number into the fragment's fields. As StatementSearchList.Listener, it receives a chosen
 * statement and opens StatementDetailActivity with the account number and the statement wrapped by
 * Parceler. Up finishes and returns to the previous screen.
 */
package at.melnemex.mbanking.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.statementsearch.StatementSearchDetailFragment;
import at.melnemex.mbanking.models.SearchForm;
import at.melnemex.mbanking.models.Statement;

import org.parceler.Parcels;

import ui.StatementSearchList;

import z4.a;

public class StatementSearchDetailActivity extends MelneMexBaseActivity implements StatementSearchList.Listener {

    public StatementSearchDetailFragment searchFragment;

    @Override
    public String getScreenName() {
        return "Statement Search Detail Screen";
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        a.f(this);
        super.onCreate(savedInstanceState);
        this.getAppComponent().inject(this);

        super.setContentView(R.layout.statement_search_detail_activity);
        super.setTitle(R.string.actionbar_title_search_results);

        super.setupToolbar(R.id.app_toolbar);
        final ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Looked up after setContentView, which creates the fragment from the layout.
        this.searchFragment = (StatementSearchDetailFragment) this.getSupportFragmentManager()
                .findFragmentById(R.id.statement_search_detail_fragment);

        // Precondition: the intent must carry extras containing search_form. getExtras returns
        // null when there are none, and this line then throws.
        final SearchForm searchForm = getIntent().getExtras().getParcelable("search_form");
        searchFragment.searchForm = searchForm;
        // The account number is copied out so the fragment holds it in selectedAccountNumber as
        // well as inside the form.
        searchFragment.selectedAccountNumber = searchForm.getAccountNumber();
    }

    // react to action bar button click
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        /* Handle item selection*/
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onResume() {
        a.m(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        a.h(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        a.i(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        a.j(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        a.k(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        a.l(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        a.n(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        a.o(this);
        super.onStop();
    }

    @Override
    public void openStatementDetail(String accountNumber, Statement statement) {
        final Intent intent = new Intent(this, StatementDetailActivity.class);
        intent.putExtra("accountNumber", accountNumber);
        // Parcels.wrap turns the statement into a Parcelable so it can travel as an extra. The
        // receiving screen has to unwrap it with Parcels.unwrap.
        intent.putExtra("statement", Parcels.wrap(statement));

        this.startActivity(intent);
    }
}
