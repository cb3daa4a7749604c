package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Same structure as ComponentFragmentBase, except that the component must implement
 * MarkerInterfaceD.
 */
public abstract class ComponentFragmentBaseTwo extends Fragment implements dagger.hilt.internal.b_2 {
    public dagger.hilt.android.internal.managers.n_2 componentManager;
    public boolean contextAvailable;
    public volatile dagger.hilt.android.internal.managers.h_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Requests the generated component once, on the first attach.
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Runs once across both onAttach overloads. The cast throws ClassCastException if the
        // component does not implement MarkerInterfaceD.
        if (!injected) {
            injected = true;
            ((MarkerInterfaceD) l()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.n_2 manager = componentManager;
        com.google.mlkit.vision.common.internal.d_2.r(
                manager == null || dagger.hilt.android.internal.managers.h_2.b(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((MarkerInterfaceD) l()).getClass();
        }
    }

    /**
     * Built once. contextAvailable keeps the value it had at creation time.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.n_2(super.getContext(), this);
            contextAvailable = org.chromium.support_lib_boundary.util.b_2.O(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no host context and none was available when the manager was
        // created. Otherwise it returns the n_2 wrapper.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.c_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object l() {
        // The volatile field plus the lock ensure that only one h_2 is created, even with
        // concurrent first calls.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new dagger.hilt.android.internal.managers.h_2(this);
                }
            }
        }
        return generatedComponent.l();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the n_2 wrapper as their context.
        return layoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.n_2(layoutInflater, this));
    }

}
