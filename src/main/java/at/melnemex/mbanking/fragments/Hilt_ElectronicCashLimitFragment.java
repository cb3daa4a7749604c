/*
 * Adds Hilt wiring to AbstractEServiceFragment for ElectronicCashLimitFragment: a wrapped context,
 * a lazily built component manager, a single injection pass on attach and Hilt's view model
 * factory. ensureComponentManager must run before the wrapper is read, and each path here calls it
 * first.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ElectronicCashLimitFragment extends AbstractEServiceFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentManager;
    /**
     * Holds the get-context flag read when the wrapper is built. If true, it lets getContext()
     * return the wrapper after the base context is gone.
     */
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so only the first one enters the injection block.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and contextReady is false.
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
        if (!this.injected) {
            // The casts to ElectronicCashLimitFragment_GeneratedInjector and
            // ElectronicCashLimitFragment throw ClassCastException if the component or this object
            // has another type.
            this.injected = true;
            ((ElectronicCashLimitFragment_GeneratedInjector) this.generatedComponent()).getClass();
            ElectronicCashLimitFragment electronicCashLimitFragment = (ElectronicCashLimitFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper providedContext = this.componentManager;
        boolean sameContext = true;
        if (providedContext != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(providedContext) != activity) {
            sameContext = false;
        }

        // If an earlier attach left a wrapper tied to a different activity, this throws
        // IllegalStateException instead of reusing it.
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((ElectronicCashLimitFragment_GeneratedInjector) this.generatedComponent()).getClass();
            ElectronicCashLimitFragment electronicCashLimitFragment = (ElectronicCashLimitFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a fragment-bound wrapper gives inflated views this fragment's
        // context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field is read without the lock, and only a null
        // result takes componentLock and checks again. This builds a single
        // FragmentComponentManager even under concurrent calls.
        if (this.generatedComponentManager == null) {
            synchronized(this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, which serves as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
