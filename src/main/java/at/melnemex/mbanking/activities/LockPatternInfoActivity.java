package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.view.MenuItem;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.LockPatternInfoFragment;

/**
 * Help screen for the gesture lock, shown in LockPatternInfoFragment; its Next button closes this activity.
 */
public class LockPatternInfoActivity extends MelneMexBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lockpattern_info_activity);
        setupToolbar(R.id.app_toolbar);
        setTitle(R.string.actionbar_title_gesture_help);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // After a configuration change the fragment manager restores the existing fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            LockPatternInfoFragment fragment = new LockPatternInfoFragment();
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
        return "Lock Pattern Info Screen";
    }
}
