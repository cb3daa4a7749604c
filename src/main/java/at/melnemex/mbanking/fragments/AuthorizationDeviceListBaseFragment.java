/*
 * Hilt-style base for AuthorizationDeviceListFragment. It wraps the fragment's context in a Hilt
 * context wrapper and builds the fragment component lazily. On first attach it gives the fragment
 * a new AuthorizationDeviceAdapter. Both onAttach overloads call ensureComponentManager before
 * injecting, because the component and getContext rely on the wrapper. getContext,
 * onGetLayoutInflater and the default view model factory all go through Hilt, so inflated views
 * and created view models see the fragment component.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.melnemex.mbanking.adapters.AuthorizationDeviceAdapter;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AuthorizationDeviceListBaseFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Context wrapper made on first attach and returned by getContext afterwards.
     */
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * True when the Hilt getContext fix is disabled. getContext then keeps returning the wrapper
     * after the host context is gone.
     */
    public boolean contextFlag;
    /**
     * Makes injection run once, although both onAttach overloads can run for one attach.
     */
    public boolean injected = false;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // The cast to ActivityComponentImpl and its getClass call throw if the component is
            // another type or null. The adapter itself needs nothing from the component.
            AuthorizationDeviceListFragment_GeneratedInjector injector = ((AuthorizationDeviceListFragment_GeneratedInjector) generatedComponent());
            AuthorizationDeviceListFragment injectedFragment = (AuthorizationDeviceListFragment) this;
            ((ActivityComponentImpl) injector).getClass();
            injectedFragment.adapter = new AuthorizationDeviceAdapter();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentManager = this.componentManager;
        // Rejects a second attach to a different activity, since the wrapper belongs to the first
        // one.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            AuthorizationDeviceListFragment_GeneratedInjector injector = ((AuthorizationDeviceListFragment_GeneratedInjector) generatedComponent());
            AuthorizationDeviceListFragment injectedFragment = (AuthorizationDeviceListFragment) this;
            ((ActivityComponentImpl) injector).getClass();
            injectedFragment.adapter = new AuthorizationDeviceAdapter();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Once detached, this returns null, unless the fix is disabled, in which case the old
        // wrapper is returned.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            final Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
