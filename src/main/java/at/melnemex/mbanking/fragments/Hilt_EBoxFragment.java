/*
 * Hilt fragment base for EBoxFragment. Each onAttach overload builds the context wrapper, then
 * once resolves the generated component and casts it and this fragment to their EBox types. No
 * field is assigned in that step, so the casts are all the injection does, and they fail unless
 * this is an EBoxFragment. getContext, the inflater and the ViewModel factory use the same wrapper
 * and component.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_EBoxFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentManager;
    /**
     * Taken from FragmentGetContextFix; when true, getContext returns the wrapper even after
     * detach.
     */
    public boolean injected;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
    public final Object injectionLock = new Object();
    /**
     * Shared by both onAttach overloads so the component is resolved only once.
     */
    public boolean injectionDone = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            EBoxFragment_GeneratedInjector contract = (EBoxFragment_GeneratedInjector) generatedComponent();
            EBoxFragment fragment = (EBoxFragment) this;
            contract.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = this.componentManager;
        boolean z10 = false;
        // Passes on the first attach or when re-attached to the same activity; a different
        // activity throws IllegalStateException.
        if (manager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(manager) == activity) {
            z10 = true;
        }
        dagger.hilt.internal.Preconditions.checkState(z10, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            EBoxFragment_GeneratedInjector contract = (EBoxFragment_GeneratedInjector) generatedComponent();
            EBoxFragment fragment = (EBoxFragment) this;
            contract.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both values are set together, and only the first time a wrapper is needed.
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach, and after detach unless injected is true.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking on injectionLock, together with the volatile field, builds the
        // manager once even under concurrent calls.
        if (this.componentHolder == null) {
            synchronized (this.injectionLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by the fragment get a context tied to this fragment's component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
