/*
 * Screen that inflates the favourite-currency chooser layout and gives it a toolbar with an up
 * button and a title. It does no injection and keeps no state of its own. Each lifecycle override
 * calls the matching z4.a method with this before the superclass method.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import at.melnemex.mbanking.R;

import z4.a;

public class CurrencyConverterChooseFavoritesActivity extends MelneMexBaseActivity {

    @Override
    public String getScreenName() {
        return "Currency Converter Choose Favourites Screen";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a.f(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.currencyconverterchoosefavorites_activity);

        setupToolbar(R.id.app_toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Up, the home button and the title are all enabled. No onOptionsItemSelected override
        // exists here, so an up press is left to the superclass.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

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
