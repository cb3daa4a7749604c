/*
 * Hosts the screen for adding an authorization device: it inflates a data-bound layout, makes its
 * toolbar the action bar with an up arrow, and places an AddAuthorizationDeviceFragment in the
 * content container. Pressing up closes the screen.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.DrawerContentBinding;
import at.melnemex.mbanking.fragments.AddAuthorizationDeviceFragment;

public class AddAuthorizationDeviceActivity extends AddAuthorizationDeviceHiltActivityBase{

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DrawerContentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_add_authorization_device);
        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setTitle(R.string.actionbar_title_add_authorization_device);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After a configuration change the fragment manager restores the earlier fragment into
        // R.id.content, so a new one is added only on first creation; otherwise two fragments
        // would stack in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null)
        {
            Fragment f = new AddAuthorizationDeviceFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, f).commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action buttons
        switch(item.getItemId()) {
            // Up only finishes, which returns to whichever screen started this one.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final String getScreenName() {
        return"Authorization Device Add Screen";
    }
}
