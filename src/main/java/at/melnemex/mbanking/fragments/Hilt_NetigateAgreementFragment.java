/*
 * Hilt fragment base that serves its context through a component context wrapper, creates the
 * fragment component lazily and runs a one-time injection step on attach. That step only casts the
 * component to NetigateAgreementFragment_GeneratedInjector, so it fills no fields, and a component
 * of another type throws ClassCastException. Layout inflation uses a cloned inflater bound to a
 * Hilt context wrapper.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NetigateAgreementFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    public android.content.ContextWrapper componentManager;
    public boolean componentManagerReady;
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True only when Hilt's getContext fix is disabled, which makes getContext return the
            // wrapper even after the fragment's own context is null.
            componentManagerReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        return super.getContext() == null && !componentManagerReady ? null : ensureComponentManagerGetContext();
    }

    private Context ensureComponentManagerGetContext() {
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus a second check under componentLock give double-checked locking,
        // so concurrent callers share one FragmentComponentManager.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }

        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // injected is set before the cast, so the step runs once even if both onAttach overloads
        // fire for one attach.
        if (!injected) {
            injected = true;
            ((NetigateAgreementFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        android.content.ContextWrapper componentManager = this.componentManager;
        // Reattaching to a different activity throws IllegalStateException, because the existing
        // wrapper still refers to the first activity.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((NetigateAgreementFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context gives views inflated through this inflater the Hilt
        // context rather than the plain one.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }
}
