package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.view.MenuItem;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.SecureLoginFragment;

/**
 * Strong login, after the first login or for an upgrade of rights; the intent's extras ("ORIGIN") become SecureLoginFragment's arguments.
 */
public class SecureLoginActivity extends HiltSecureLoginActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As on the login screen: during a strong login the session is not logged in yet, so
        // SessionLifecycleObserver must not close this screen.
        active = false;
        setContentView(R.layout.secure_login_activity);
        setupToolbar(R.id.app_toolbar);
        setTitle(R.string.actionbar_title_login);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // After a configuration change the fragment manager restores the existing fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            SecureLoginFragment fragment = new SecureLoginFragment();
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
        return "Secure Login Screen";
    }
}
