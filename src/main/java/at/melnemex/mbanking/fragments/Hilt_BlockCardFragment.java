/*
 * Supplies Hilt's component handling for BlockCardFragment on top of AbstractEServiceFragment.
 * Both onAttach variants set up a context wrapper tied to this fragment and request the generated
 * component once, guarded by the injected flag. getContext and the layout inflater then hand out
 * that wrapper, so views see the fragment's component. The component manager is created lazily
 * with double-checked locking on componentLock, and view models come from Hilt's fragment factory.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_BlockCardFragment extends AbstractEServiceFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * volatile makes the double-checked creation in generatedComponent publish a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager component;

    public android.content.ContextWrapper componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public boolean injectedContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The injected flag keeps the component lookup to one run per instance, even if onAttach
        // is called again.
        if (!injected) {
            injected = true;
            BlockCardFragmentInjector injector = (BlockCardFragmentInjector) generatedComponent();
            BlockCardFragment injectableFragment = (BlockCardFragment) this;
            // The cast checks that the component implements BlockCardFragmentInjector, and
            // getClass forces a NullPointerException if it is null.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects reattaching to a different activity: once the wrapper exists, its activity must
        // be the one passed in, otherwise checkState throws.
        dagger.hilt.internal.Preconditions.checkState((componentManager == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity),
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            BlockCardFragmentInjector injector = (BlockCardFragmentInjector) generatedComponent();
            BlockCardFragment injectableFragment = (BlockCardFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and injectedContext false, null is returned as for a detached
        // fragment; with injectedContext true, the wrapper is returned even after detach.
        if (super.getContext() == null && !injectedContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        // Built once per instance, and later calls keep the first wrapper, which is what the
        // activity check in onAttach compares against.
        if (componentManager == null) {
            componentManager =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            // The second null check inside the lock ensures only one manager is created when two
            // threads race past the first check.
            synchronized (componentLock) {
                if (component == null) {
                    component = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper gives views inflated for this fragment the
        // Hilt-aware context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
