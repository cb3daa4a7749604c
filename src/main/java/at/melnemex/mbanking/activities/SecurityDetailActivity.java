/*
 * Detail screen for one security of a depot account. It reads the accountNumber and securityId
 * extras that DepotActivity.openSecurityDetail sets. It closes itself whenever sessionManager
 * reports no login, both at creation and on every resume, so it does not stay open once the
 * session ends. Up simply finishes, uncovering whatever activity lies below.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import at.melnemex.mbanking.R;

import z4.a;

public class SecurityDetailActivity extends MelneMexBaseActivity {

    /**
     * Both stay null when creation finds no login.
     */
    public String accountNumber;
    public String securityId;

    @Override
    public String getScreenName() {
        return "Security Detail Screen";
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        a.f(this);
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);


        super.setContentView(R.layout.security_detail_activity);
        super.setTitle(R.string.actionbar_title_security_detail);
        super.setupToolbar(R.id.app_toolbar);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The extras are read only for a logged-in session. Otherwise finish is requested and the
        // fields keep their null values.
        if(sessionManager.isLoggedIn()) {
            accountNumber = getIntent().getStringExtra("accountNumber");
            securityId = getIntent().getStringExtra("securityId");
        } else
        {
            this.finish();
        }
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing instead of starting a parent activity brings back the previous screen in
            // the back stack exactly as it was.
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        a.m(this);
        super.onResume();

        // Checked again on each resume because the session can end while this screen is in the
        // background.
        if(sessionManager.isLoggedIn() == false)
        {
            this.finish();
            return;
        }
    }

    @Override
    public void onDestroy() {
        a.h(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        a.i(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        a.j(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        a.k(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        a.l(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        a.n(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        a.o(this);
        super.onStop();
    }
}
