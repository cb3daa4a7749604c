/*
 * Gives BigDataAgreementFragment its Hilt wiring. A FragmentComponentManager is created lazily
 * under a lock, the fragment context and layout inflater are wrapped for this fragment, and
 * ViewModels come from Hilt's fragment factory. Each onAttach overload first lets the base class
 * attach, then builds the wrapper if it is missing, and resolves BigDataAgreementEntryPoint once,
 * guarded by injectionDone.
 */
package at.melnemex.mbanking.features.bigdataagreement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Read without the lock on the fast path; volatile makes a manager built on another thread
     * visible.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Built on first attach from the base context, and never cleared afterwards.
     */
    public android.content.ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Flipped before the entry point lookup, so repeated attaches do not repeat it.
     */
    public boolean injectionDone = false;
    /**
     * Only becomes true while componentContext is being created.
     */
    public boolean useContextFallback;

    @Override
    public final void onAttach(Context context) {
        // Must precede initComponentContext, because the wrapper is built from super.getContext(),
        // which is only available after the base attach.
        super.onAttach(context);
        initComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            // The entry point declares no members, so it is only resolved and checked.
            BigDataAgreementEntryPoint entryPoint = (BigDataAgreementEntryPoint) generatedComponent();
            // Attaching fails with ClassCastException unless the runtime class is
            // BigDataAgreementFragment.
            BigDataAgreementFragment fragment = (BigDataAgreementFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContextValue = componentContext;
        // A null wrapper means first attach; otherwise the wrapped activity must be the same
        // instance, or checkState fails with the retained-fragment message.
        dagger.hilt.internal.Preconditions.checkState(componentContextValue == null
                || FragmentComponentManager.findActivity(componentContextValue) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            // The entry point declares no members, so it is only resolved and checked.
            BigDataAgreementEntryPoint entryPoint = (BigDataAgreementEntryPoint) generatedComponent();
            BigDataAgreementFragment fragment = (BigDataAgreementFragment) this;
            entryPoint.getClass();
        }
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useContextFallback = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach the base context is null. With the fallback flag false the result
        // is null; with it true the earlier wrapper is returned.
        if (super.getContext() == null && !useContextFallback) {
            return null;
        }

        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Only the first thread to take componentLock while the field is still null constructs
            // the manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so that views inflated through it see the fragment-bound wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
