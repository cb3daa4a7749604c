/*
 * Shows one eBox message. The message arrives Parceler-wrapped under "extra" in the intent, is
 * unwrapped and wrapped again under "message" for an EBoxMessageDetailFragment placed in the
 * content container. Up closes the screen.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.EBoxMessageDetailFragment;
import at.melnemex.mbanking.models.EBoxMessage;

import org.parceler.Parcels;

public class EBoxMessageDetailActivity extends HiltEBoxMessageDetailActivityBase
{

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ebox_message_detail);
		this.setTitle(R.string.actionbar_title_detail_ebox_message);
        setupToolbar(R.id.app_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // only create the fragment when none has been restored
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null)
        {
            Parcelable messageParcel = getIntent().getParcelableExtra("extra");
            EBoxMessage message = null;
            // Without the extra, message stays null but is still wrapped and passed on, so the
            // fragment always receives an arguments bundle, unlike the device detail screen, which
            // then omits the arguments.
            if (messageParcel != null){
                message = Parcels.unwrap(messageParcel);
            }

            Fragment f = new EBoxMessageDetailFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("message", Parcels.wrap(message));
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
    	return"EBox Detail Screen";
    }
}
