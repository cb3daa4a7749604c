package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.view.MenuItem;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.AddPushAlertFragment;

/**
 * Lets the user pick the kind of push alert to add, in AddPushAlertFragment.
 */
public class AddPushAlertActivity extends AddPushAlertHiltBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_push_alert);
        setupToolbar(R.id.app_toolbar);
        setTitle(R.string.actionbar_title_pushnotifications_type_selection);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // After a configuration change the fragment manager restores the existing fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            AddPushAlertFragment fragment = new AddPushAlertFragment();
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
        return "Add Push Alert Screen";
    }
}
