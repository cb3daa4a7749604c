/*
 * Shows the details of one authorization device. The device arrives Parceler-wrapped under "extra"
 * in the launching intent, is unwrapped, and is wrapped again under "arg_device" as the arguments
 * of an AuthorizationDeviceDetailFragment placed in the content container. Up closes the screen.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.ActivityAuthorizationDeviceDetailBinding;
import at.melnemex.mbanking.fragments.AuthorizationDeviceDetailFragment;
import at.melnemex.mbanking.models.AuthorizationDevice;

import org.parceler.Parcels;

public class AuthorizationDeviceDetailActivity extends HiltAuthorizationDeviceDetailBase{

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityAuthorizationDeviceDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_authorization_device_detail);
        setSupportActionBar(binding.toolbarBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.actionbar_title_detail_authorization_device);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Only on first creation; a restored fragment already carries its own arguments.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null)
        {
            Parcelable authorizationDeviceParcel = getIntent().getParcelableExtra("extra");
            AuthorizationDevice device = null;
            // Without the extra, device stays null and the fragment is committed with no arguments
            // at all rather than an empty bundle.
            if (authorizationDeviceParcel != null) {
                device = Parcels.unwrap(authorizationDeviceParcel);
            }

            AuthorizationDeviceDetailFragment fragment = new AuthorizationDeviceDetailFragment();
            if (device != null) {
                Bundle arguments = new Bundle();
                arguments.putParcelable("arg_device", Parcels.wrap(device));
                fragment.setArguments(arguments);
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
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

    /**
     * No screen name is reported here, unlike most sibling activities, which return a fixed label.
     */
    @Override
    public final String getScreenName() {
        return null;
    }
}
