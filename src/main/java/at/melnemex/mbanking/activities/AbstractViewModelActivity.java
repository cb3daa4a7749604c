/*
 * Generic activity base over AbstractDaggerInjectionActivity, typed by a ViewDataBinding V and a
 * second parameter M, neither of which is used in this body. Each of its nine lifecycle overrides
 * passes this to a matching static method of z4.a and only then calls the superclass method.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.fragments.AbstractDaggerInjectionActivity;

import z4.a;

public class AbstractViewModelActivity<V extends ViewDataBinding, M> extends AbstractDaggerInjectionActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so this call comes ahead of all inherited creation logic.
        // Subclasses that override these methods repeat the same pairing.
        a.f(this);
        super.onCreate(savedInstanceState);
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
