/*
 * Hilt plumbing for a fragment. getContext and onGetLayoutInflater hand out context wrappers made
 * by FragmentComponentManager, and generatedComponent builds that manager lazily under
 * double-checked locking. Both onAttach overloads create the wrapper first. Only the first attach
 * fetches the component and casts it to ListenerMarker; the overloads share the injected flag, so
 * that step runs once.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base fragment that wraps its context and inflater in n_2 and obtains its component lazily
 * through generatedComponent().
 */
public abstract class ComponentFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentManager;
    /**
     * When true, getContext returns the wrapper even after the fragment has lost its host context.
     */
    public boolean contextAvailable;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully assigned
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Requests the generated component once, on the first attach.
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((ListenerMarker) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = componentManager;
        // Throws IllegalStateException if a wrapper already exists and belongs to a different
        // activity than this attach.
        dagger.hilt.internal.Preconditions.checkState(
                manager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((ListenerMarker) generatedComponent()).getClass();
        }
    }

    public final void ensureComponentManager() {
        // The wrapper is built once and kept; later attaches reuse it, which is why
        // onAttach(Activity) compares its activity.
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix not disabled, returns null instead of a stale wrapper.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory through Hilt's DefaultViewModelFactories, so view models
        // obtained with ViewModelProvider(this) use the returned factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                // The second null check inside the lock keeps two racing threads from each
                // creating a manager.
                if (generatedComponent == null) {
                    generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper context, so views inflated in this fragment see the
        // Hilt wrapper rather than the plain host context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
