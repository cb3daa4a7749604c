/*
 * Hilt plumbing for the push alert fragment. The context and layout inflater it hands out are
 * FragmentComponentManager wrappers, and the component manager is built lazily on first request.
 * Attaching builds the wrapper. The first attach through either overload fetches the component and
 * casts it, guarded by the shared injected flag.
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
 * PushAlertFragment_GeneratedInjector.
 */
public abstract class Hilt_PushAlertFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentManager;
    /**
     * Read by getContext: when true, the wrapper is returned even if the base fragment has no
     * context.
     */
    public boolean contextAvailable;
    /**
     * Volatile so that the lock-free check in generatedComponent sees a fully published manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Requests the generated component once, on the first attach.
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Runs once across both onAttach overloads. The cast throws ClassCastException if the
        // component does not implement PushAlertFragment_GeneratedInjector.
        if (!injected) {
            injected = true;
            ((PushAlertFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = componentManager;
        // Rejects a second attach to another activity by throwing IllegalStateException when the
        // stored wrapper's activity differs.
        dagger.hilt.internal.Preconditions.checkState(
                manager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((PushAlertFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    public final void ensureComponentManager() {
        // Builds the wrapper once; it is kept across attaches, and the onAttach(Activity) check
        // compares against it.
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when detached, unless the context fix is disabled.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested through this fragment's default factory go through Hilt's fragment
        // factory, which wraps the base one.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                // Rechecked under componentLock so that only one manager is ever created.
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
        // Views inflated with this inflater get the component-aware wrapper as their context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
