/*
 * Hilt plumbing for the standing order detail fragment. getContext and onGetLayoutInflater return
 * FragmentComponentManager wrappers, and generatedComponent creates its manager lazily with
 * double-checked locking. Either onAttach overload first makes sure the wrapper exists; the first
 * attach then fetches the component and casts it to the injector interface. A later attach through
 * onAttach(Activity) must reach the same activity as the stored wrapper.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Same structure as ComponentFragmentBase, except that the component must implement
 * StandingOrderDetailFragment_GeneratedInjector.
 */
public abstract class Hilt_StandingOrderDetailFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    // Context wrapper used for views inflated within this fragment.
    public android.content.ContextWrapper componentManager;
    /**
     * Captured when the wrapper is built; lets getContext keep returning the wrapper after the
     * base context is gone.
     */
    public boolean contextAvailable;
    /**
     * Volatile for the double-checked locking in generatedComponent.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component is fetched once per instance.
     */
    public boolean injected = false;

    // Requests the generated component once, on the first attach.
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The flag keeps the request to a single run across both overloads. A component not
        // implementing StandingOrderDetailFragment_GeneratedInjector throws ClassCastException.
        if (!injected) {
            injected = true;
            ((StandingOrderDetailFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = componentManager;
        // Fails with IllegalStateException if the existing wrapper points at another activity.
        dagger.hilt.internal.Preconditions.checkState(
                manager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((StandingOrderDetailFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Created only on the first call; contextAvailable is fixed at that moment too.
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports null here, unless the context fix is disabled.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one for view models created through this
        // fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    // The second check under the lock prevents a second manager when threads race.
                    generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that inflated views receive the wrapper context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
