package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.DrawerBinding;
import at.melnemex.mbanking.fragments.AuthorizationDeviceListFragment;

/**
 * Lists the authorization devices in AuthorizationDeviceListFragment below a toolbar with an up arrow.
 */
public class AuthorizationDeviceListActivity extends HiltAuthorizationDeviceListBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DrawerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_authorization_devices_list);
        setSupportActionBar(binding.appToolbarBinding.toolbar);
        setTitle(R.string.actionbar_title_authorization_devices);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // After a configuration change the fragment manager restores the existing fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            AuthorizationDeviceListFragment fragment = new AuthorizationDeviceListFragment();
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getScreenName() {
        return "Authorization Device List Screen";
    }
}
