/*
 * FAQ and imprint screen inside the navigation drawer. It inflates its layout, sets up the toolbar
 * and passes the FaqImprint drawer identifier to setupDrawer. It adds an options menu whose
 * license item opens LicenseActivity. Lifecycle overrides call the matching z4.a method with this
 * before the superclass.
 */
package at.melnemex.mbanking.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.DrawerItemIdentifier;

import z4.a;

public class FaqImprintActivity extends MaterialNavigationDrawerActivity {

    @Override
    public String getScreenName() {
        return "FAQs and Imprint Screen";
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        a.f(this);
        // Unlike the other screens here, injection runs before super.onCreate, so injected fields
        // are set before the drawer base class runs its own creation.
        this.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.faq_imprint_activity);
        this.setTitle(R.string.actionbar_title_faq_imprint);

        // The inherited flag is cleared before setupDrawer is called, so the new value is already
        // in place during drawer setup.
        showAnimations = false;
        this.setupToolbar(R.id.app_toolbar);
        // The FaqImprint identifier tells setupDrawer which entry belongs to this screen, and the
        // saved state is passed along with it.
        this.setupDrawer(DrawerItemIdentifier.FaqImprint.INSTANCE.getId(), savedInstanceState);

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.imprint_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_license) {
            // FLAG_ACTIVITY_SINGLE_TOP reuses a LicenseActivity already on top of the task instead
            // of stacking a second one, for example after a double tap.
            this.startActivity(new Intent(this, LicenseActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            return true;
        }
        return super.onOptionsItemSelected(item);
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
    public void onResume() {
        a.m(this);
        super.onResume();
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
