/*
 * Adds Hilt support to PfmActivationFragment over BaseSigningFragment. The base context is wrapped
 * lazily by initComponentManager, which getContext and both onAttach overloads call. From attach
 * onward that wrapper is what getContext returns. generatedComponent builds its
 * FragmentComponentManager once under a lock, and on first attach the component is cast to
 * PfmActivationFragmentEntryPoint. The layout inflater and the default ViewModel factory are also
 * routed through Hilt.
 */
package at.melnemex.mbanking.activities.signing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.MainActivityComponent;

public abstract class Hilt_PfmActivationFragment extends BaseSigningFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Holds the context wrapper rather than a component manager. It is null until first
     * initialised and fixed from then on.
     */
    public android.content.ContextWrapper componentManager;

    /**
     * Captured from the base context when the wrapper is created, and false before that.
     */
    public boolean getContextFixDisabled;

    /**
     * volatile so the double-checked creation in generatedComponent hands every thread a fully
     * built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

    /**
     * The lock for creating the component manager.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Makes the component lookup happen once per instance, even though both onAttach overloads can
     * run for the same attach.
     */
    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // Example: before attach, the base context is null and the flag is false, so null is
        // returned. After attach, the wrapper is returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    public final void initComponentManager() {
        // Only the first call creates the wrapper, binding it to that context. The identity check
        // in onAttach(Activity) relies on this.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            getContextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = this.componentManager;

        // The check allows a first attach, when the wrapper is still null, or a re-attach to the
        // wrapper's own activity. Any other activity fails with the message below.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            // Throws ClassCastException if the component lacks PfmActivationFragmentEntryPoint or
            // this is not a PfmActivationFragment.
            PfmActivationFragmentEntryPoint entryPoint = (PfmActivationFragmentEntryPoint) generatedComponent();
            PfmActivationFragment fragment = (PfmActivationFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            PfmActivationFragmentEntryPoint entryPoint = (PfmActivationFragmentEntryPoint) generatedComponent();
            PfmActivationFragment fragment = (PfmActivationFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned clone see a wrapper tied to this fragment instead of
        // the original inflater context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory takes the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
