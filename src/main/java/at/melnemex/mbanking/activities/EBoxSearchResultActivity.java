/*
 * Lists the eBox messages that match a search filter. The "EBOX_FILTER" parcelable from the intent
 * is forwarded unchanged as "ebox_filter" to an EBoxMessageListFragment in the content container.
 * Up closes the screen.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.EBoxMessageListFragment;

public class EBoxSearchResultActivity extends HiltEBoxSearchResultActivityBase
{

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ebox_search_result);
		this.setTitle(R.string.actionbar_title_ebox);
        setupToolbar(R.id.app_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getSupportFragmentManager().findFragmentById(R.id.content) == null)
        {
            // The filter is not unwrapped with Parcels: the fragment receives the same Parcelable,
            // or null if the extra is absent.
            Parcelable filterParcelable = getIntent().getParcelableExtra("EBOX_FILTER");

            Fragment f = new EBoxMessageListFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("ebox_filter", filterParcelable);
            f.setArguments(arguments);

            getSupportFragmentManager().beginTransaction().replace(R.id.content, f).commit();
        }
	}
	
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

    @Override
    public final String getScreenName() {
    	return"EBox Search Result Screen";
    }

}
