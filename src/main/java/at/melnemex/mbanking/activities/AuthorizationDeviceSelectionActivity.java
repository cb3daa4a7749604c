/*
 * Lets the user choose one of several authorization devices. The launching intent carries a
 * Parceler-wrapped List of AuthorizationDevice under "extra", which is passed on under
 * "ARG_DEVICES" to an AuthorizationDeviceSelectionFragment. The result code is set to 2 at
 * creation, so the caller receives 2 unless a later setResult replaces it before the activity
 * finishes.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.DrawerBindingBase;
import at.melnemex.mbanking.fragments.AuthorizationDeviceSelectionFragment;
import at.melnemex.mbanking.models.AuthorizationDevice;

import org.parceler.Parcels;

import java.util.List;

public class AuthorizationDeviceSelectionActivity extends HiltAuthorizationDeviceSelectionBase{

    /**
     * Held as a field so the toolbar binding stays reachable after onCreate.
     */
    public DrawerBindingBase binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        active = false;

        binding = (DrawerBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_authorization_device_selection);
        // Set before the UI is built, so leaving through up or back still reports 2 to the caller.
        setResult(2);

        setSupportActionBar(binding.appToolbarBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.actionbar_title_select_authorization_device);
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (getSupportFragmentManager().findFragmentById(R.id.content) == null)
        {
            // The caller is expected to supply the list under "extra"; it is unwrapped and
            // re-wrapped without a null check, unlike the detail screen.
            Parcelable keysParcel = getIntent().getParcelableExtra("extra");
            List<AuthorizationDevice> keys = Parcels.unwrap(keysParcel);

            Bundle arguments = new Bundle();
            arguments.putParcelable("ARG_DEVICES", Parcels.wrap(keys));
            Fragment f = new AuthorizationDeviceSelectionFragment();
            f.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.content, f).commit();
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
        return"Authorization Device Selection Screen";
    }
}
