/*
 * Sets up a data-bound layout, installs its toolbar as the action bar with a title and the
 * home-as-up option, and places a new PrivatraPinFragment into the content container. Every
 * lifecycle override calls the matching method on a with this activity before it calls the
 * superclass, so that call always runs ahead of the framework's own work for that step. A selected
 * menu item with one fixed id starts SplashActivity, and every other item is passed to the
 * superclass.
 */
package at.melnemex.mbanking.activities.privatra;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.SplashActivity;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;

import privatra.PrivatraPinFragment;

import databinding.ActivityBluecodePinBinding;

import z4.a;

/**
 * Hosts the Privatra PIN fragment under a toolbar that carries the title and the Up arrow.
 */
public class PrivatraPinActivity extends MelneMexBaseActivity {

    public ActivityBluecodePinBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a.f(this);

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_privatra_pin);
        // The toolbar has to be installed before getSupportActionBar is read; without it the
        // action bar below would be null and setting the title would throw.
        setSupportActionBar(binding.toolbarLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.actionbar_title_privatra_pin);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // replace drops any fragment already in the content container, and commitNow runs the
        // transaction at once, so the PIN fragment is attached before onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new PrivatraPinFragment()).commitNow();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only this one item id is handled here: it starts SplashActivity with a fixed flag value
        // and returns true to consume the event.
        if(item.getItemId() == 16908332) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(67108864);
            startActivity(intent);
            return true;
        }

        boolean returnValue = super.onOptionsItemSelected(item);
        return returnValue;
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

    @Override
    public String getScreenName() {
        return null;
    }
}
