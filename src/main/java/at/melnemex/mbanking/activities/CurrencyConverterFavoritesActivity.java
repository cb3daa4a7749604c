/*
 * Shows the currency converter favorites screen. The slot R.id.currencyconverter_fragment gets a
 * new CurrencyConverterFavoritesFragment only when none is found there, and the bundle from
 * onCreate is kept so the drawer can be set up on each resume with the currency converter entry
 * selected.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.CurrencyConverterFavoritesFragment;
import at.melnemex.mbanking.models.DrawerItemIdentifier;

public class CurrencyConverterFavoritesActivity extends HiltCurrencyConverterFavoritesBase {
    public Bundle savedState = null;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.currencyconverterfavorites_activity);
        this.setTitle(R.string.navigation_service_caluclator);
        active = false;
        setupToolbar(R.id.app_toolbar);
        CurrencyConverterFavoritesFragment ccFrag = (CurrencyConverterFavoritesFragment) getSupportFragmentManager().findFragmentById(R.id.currencyconverter_fragment);
        savedState = savedInstanceState;

        // The lookup yields null when neither the layout nor a restored state supplies a fragment;
        // in every other case the existing fragment is reused.
        if (ccFrag == null) {
            ccFrag = new CurrencyConverterFavoritesFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.currencyconverter_fragment, ccFrag).commit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Drawer setup runs on every resume so the currency converter entry stays highlighted.
        long drawerItemId = DrawerItemIdentifier.CurrencyConverter.INSTANCE.getId();
        setupDrawer(savedState, drawerItemId);
    }

    @Override
    public final String getScreenName() {
        return"Currency Converter Screen";
    }

}
