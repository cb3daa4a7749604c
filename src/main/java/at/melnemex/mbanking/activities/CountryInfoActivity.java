/*
 * Shows the country information screen inside the navigation-drawer base activity with the drawer
 * disabled. The toolbar's home button toggles the drawer instead of navigating up.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.view.MenuItem;

import at.melnemex.mbanking.R;

import at.dravolio.mbanking.app.AppComponent;

public class CountryInfoActivity extends MaterialNavigationDrawerActivity {

    @Override
    public String getScreenName() {
        return "Country Info Screen";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the inherited navigationController from the app component before the layout,
        // toolbar and drawer are set up.
        navigationController = ((AppComponent)getAppComponent()).getNavigationController();

        setContentView(R.layout.countryinfo_activity);
        setTitle(R.string.actionbar_title_countryinfo);
        setDrawerEnabled(false);
        setupToolbar(R.id.app_toolbar);
        setupDrawer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            toggleDrawer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
