package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Same structure as ComponentFragmentBase, except that the component must implement
 * FragmentMarkerB.
 */
public abstract class ComponentFragmentBaseThree extends Fragment implements dagger.hilt.internal.b_2 {
    // Context wrapper used for views inflated within this fragment.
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
        // The flag keeps the request to a single run across both overloads. A component not
        // implementing FragmentMarkerB throws ClassCastException.
        if (!injected) {
            injected = true;
            ((FragmentMarkerB) l()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.n_2 manager = componentManager;
        // Holds only before a manager exists, or when h_2.b of the current manager is the activity
        // being attached.
        com.google.mlkit.vision.common.internal.d_2.r(
                manager == null || dagger.hilt.android.internal.managers.h_2.b(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((FragmentMarkerB) l()).getClass();
        }
    }

    /**
     * Created once. contextAvailable is fixed at that point.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.n_2(super.getContext(), this);
            contextAvailable = org.chromium.support_lib_boundary.util.b_2.O(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only without a host context and without one at manager creation. Otherwise the n_2
        // wrapper is returned.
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
        // Double-checked locking on a volatile field builds at most one h_2.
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
        // Inflated views receive the n_2 wrapper as their context.
        return layoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.n_2(layoutInflater, this));
    }

}
