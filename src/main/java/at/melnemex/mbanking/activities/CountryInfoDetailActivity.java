/*
 * Shows the country information detail screen in the same drawer-based layout as the list screen
 * and reuses its title. The toolbar's home button returns to CountryInfoActivity instead of
 * toggling the drawer.
 */
package at.melnemex.mbanking.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import at.melnemex.mbanking.R;

import at.dravolio.mbanking.app.AppComponent;

public class CountryInfoDetailActivity extends MaterialNavigationDrawerActivity {

    @Override
    public String getScreenName() {
        return "Country Info Detail Screen";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navigationController = ((AppComponent)getAppComponent()).getNavigationController();

        setContentView(R.layout.countryinfodetail_activity);
        setTitle(R.string.actionbar_title_countryinfo);
        setDrawerEnabled(false);
        setupToolbar(R.id.app_toolbar);
        setupDrawer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up starts CountryInfoActivity explicitly. FLAG_ACTIVITY_CLEAR_TOP makes Android
            // reuse an existing instance in the task and finish the activities above it, this one
            // included, instead of stacking a second copy.
            Intent upIntent = new Intent(this, CountryInfoActivity.class);
            upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(upIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
