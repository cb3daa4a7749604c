/*
 * Hilt base for StandingOrderPauseFragment, placed above StandingOrderSigningFragment. Attaching
 * builds a context wrapper once and does a single lookup of the component as
 * StandingOrderPauseFragment_GeneratedInjector, assigning nothing. getContext, onGetLayoutInflater
 * and getDefaultViewModelProviderFactory then route context, inflation and view models through
 * Hilt. generatedComponent creates its manager lazily and caches it in a volatile field.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_StandingOrderPauseFragment extends StandingOrderSigningFragment implements GeneratedComponentManager<Object> {
    /**
     * Created from super.getContext() the first time it is needed and reused after that, so
     * getContext can still return it after detach.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Flag read from the Hilt flags class; while it is false, getContext on a detached fragment
     * returns null.
     */
    public boolean injected;
    public final Object lock = new Object();
    public boolean injectedFlag = false;
    public volatile FragmentComponentManager generatedComponentCache;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // The component must implement StandingOrderPauseFragment_GeneratedInjector, or this
            // cast throws ClassCastException.
            StandingOrderPauseFragment_GeneratedInjector component = (StandingOrderPauseFragment_GeneratedInjector) generatedComponent();
            // Casting this ties the class to StandingOrderPauseFragment, so an unrelated subclass
            // fails here.
            StandingOrderPauseFragment fragment = (StandingOrderPauseFragment) this;
            // Only dereferences the component; the returned Class is dropped.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Blocks reuse across activities: a wrapper built for another activity makes the check
        // fail with its message.
        dagger.hilt.internal.Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Skipped when onAttach(Context) has already run the lookup, whichever overload comes
        // first.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            StandingOrderPauseFragment_GeneratedInjector component = (StandingOrderPauseFragment_GeneratedInjector) generatedComponent();
            StandingOrderPauseFragment fragment = (StandingOrderPauseFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentCache == null) {
            synchronized (this.lock) {
                if (this.generatedComponentCache == null) {
                    this.generatedComponentCache = new FragmentComponentManager(this);
                }
            }
        }
        // Each call returns the component from the one cached manager.
        return this.generatedComponentCache.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries the Hilt wrapper, so child views inflated through it get that context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
