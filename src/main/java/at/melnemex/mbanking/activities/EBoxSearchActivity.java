/*
 * Hosts the eBox search screen, whose content comes from the layout, with an up arrow that closes
 * it. It registers as ActionCallbacks and SearchFormListener, but its three callback methods have
 * empty bodies, so form submission and the primary and secondary actions do nothing at this level.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.view.MenuItem;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.ActionCallbacks;
import at.melnemex.mbanking.fragments.statementsearch.SearchFormListener;
import at.melnemex.mbanking.models.SearchForm;

public class EBoxSearchActivity extends HiltEBoxSearchActivityBase implements ActionCallbacks, SearchFormListener
{

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ebox_search_activity);
		this.setTitle(R.string.actionbar_title_search);
        setupToolbar(R.id.app_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

    @Override
    public final void submitSearchForm(SearchForm searchForm) {}

	@Override
	public final void onPrimaryAction() {}

	@Override
	public final void onSecondaryAction() {}
	
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action buttons
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * No screen name is reported for this screen.
     */
    @Override
    public final String getScreenName() {
    	return null;
    }
}
