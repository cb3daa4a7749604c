package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Same Hilt wrapping as HiltFragment2, placed on top of AbstractEServiceFragment.
 */
public abstract class HiltBaseFragment2 extends AbstractEServiceFragment implements dagger.hilt.internal.b_2 {
    public dagger.hilt.android.internal.managers.n_2 componentManager;
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.h_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null is returned only when the superclass has no context and contextReady is false.
        // Otherwise the lazily built componentManager is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        // The injected flag makes injection a one-time step, whichever onAttach overload runs
        // first.
        if (!this.injected) {
            this.injected = true;
            ((FragmentListener2) this.l()).getClass();
            // Only ElectronicCashLimitFragment instances pass this cast. Other subclasses fail
            // with ClassCastException at attach.
            ElectronicCashLimitFragment electronicCashLimitFragment = (ElectronicCashLimitFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.n_2 providedContext = this.componentManager;
        boolean sameContext = true;
        // A second attach with a different activity than the stored one fails the check below.
        if (providedContext != null && dagger.hilt.android.internal.managers.h_2.b(providedContext) != activity) {
            sameContext = false;
        }

        com.google.mlkit.vision.common.internal.d_2.r(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((FragmentListener2) this.l()).getClass();
            ElectronicCashLimitFragment electronicCashLimitFragment = (ElectronicCashLimitFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a cloned inflater whose context comes from this fragment.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.n_2(inflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Created on the first call only, so the first context is kept.
            this.componentManager = new dagger.hilt.android.internal.managers.n_2(super.getContext(), this);
            this.contextReady = org.chromium.support_lib_boundary.util.b_2.O(super.getContext());
        }
    }

    @Override
    public final Object l() {
        // Volatile field plus componentLock: only one h_2 is created, even under concurrent calls.
        if (this.generatedComponentManager == null) {
            synchronized(this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.h_2(this);
                }
            }
        }

        return this.generatedComponentManager.l();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested from this fragment go through the Hilt-wrapped factory.
        return dagger.hilt.android.internal.lifecycle.c_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
