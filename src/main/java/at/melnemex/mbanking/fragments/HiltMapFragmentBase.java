/*
 * Sets up Hilt injection for a map fragment. On attach, initComponentManager wraps the host
 * context once, and injectOnce fills the MapFragment subclass's database field with a CacheManager
 * taken from the app component behind generatedComponent(). getContext, onGetLayoutInflater and
 * the default view model factory all route through the same wrapper or component, so code in this
 * fragment sees the Hilt context.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.SupportMapFragment;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.dravolio.mbanking.app.AppComponent;
import at.melnemex.mbanking.database.CacheManager;

/**
 * Same attach and injection pattern as Hilt_PrivatraOnboardingFragment, on a SupportMapFragment. injectOnce
 * casts this to MapFragment, so other subclasses throw on attach.
 */
public abstract class HiltMapFragmentBase extends SupportMapFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created once by initComponentManager and returned by getContext in place of the raw host
     * context.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Read by getContext: when false, a detached fragment reports a null context; when true, the
     * wrapper keeps being returned.
     */
    public boolean contextRetained;
    /**
     * volatile, so the double-checked creation in generatedComponent() publishes a fully constructed holder to
     * other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads can run for one attach, so this flag limits injection to a single
     * pass.
     */
    public boolean injected = false;

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = this.componentManager;
        // A second attach is allowed only from the same activity the wrapper was built for;
        // otherwise checkState throws with this message.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }

    public final void initComponentManager() {
        // Only the first call builds the wrapper, so later calls keep the context from the first
        // attach.
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextRetained = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // Set before injecting, so the flag stays true even if a cast or provider below
            // throws.
            injected = true;
            MapFragment_GeneratedInjector object =
                (MapFragment_GeneratedInjector) generatedComponent();
            MapFragment fragment =
                (MapFragment) this;
            // generatedComponent() must return an ActivityComponentImpl, which holds the app
            // component.
            AppComponent component = ((ActivityComponentImpl) object).appComponent;
            // The object from cacheManagerProvider must be a CacheManager, or the cast throws.
            fragment.database = (CacheManager) component.cacheManagerProvider.get();
        }
    }

    @Override public final Context getContext() {
        // For example, after detach super.getContext() is null, and the result is then null unless
        // contextRetained was set.
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles view model creation, with the superclass factory passed in as its
        // delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Creates the component holder lazily, guarded by double-checked locking
    @Override public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        // Every call after the first reuses the same holder.
        return componentHolder.generatedComponent();
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the returned inflater see the Hilt context wrapper rather than the
        // plain host context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
