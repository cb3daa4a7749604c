/*
 * Hilt-style base placed between AuthorizationFragment and GeoControlInfoFragment. It wraps the
 * context and builds the fragment component on demand. On first attach it fills the fragment's
 * sessionManager from the app component's session provider and its accountService from
 * AppComponent.createAccountService. Both onAttach overloads create the wrapper before injecting,
 * since injectOnce reaches the component through it. getContext, onGetLayoutInflater and the view
 * model factory all go through Hilt.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.AppComponent;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_GeoControlInfoFragment extends AuthorizationFragment implements GeneratedComponentManager {

    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    public boolean contextFlag;
    /**
     * Set to true before the fields are filled, so the second onAttach of the same attach skips
     * injection.
     */
    public boolean injected = false;
    public volatile FragmentComponentManager generatedComponentManager;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentManager = this.componentManager;
        // Rejects attachment to a different activity, since the wrapper stays bound to the first
        // one.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final Context getContext() {
        // After detach this returns null, except when the fix is disabled and the old wrapper is
        // returned instead.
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
        // The volatile field and the double check under componentLock create the manager once
        // across threads.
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

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Made on first attach only. contextFlag is read at the same moment, from the same
            // host context.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;
            GeoControlInfoFragment_GeneratedInjector injector = ((GeoControlInfoFragment_GeneratedInjector) this.generatedComponent());
            GeoControlInfoFragment injectedFragment = (GeoControlInfoFragment) this;
            // Both dependencies come from the app-level component reached through the activity
            // component. The cast throws if the component is of another type.
            at.dravolio.mbanking.app.ActivityComponentImpl impl = ((at.dravolio.mbanking.app.ActivityComponentImpl) injector);
            AppComponent appComponent = impl.appComponent;
            injectedFragment.sessionManager = (SessionEntryPoint) appComponent.sessionServiceProvider.get();
            injectedFragment.accountService = AppComponent.createAccountService(appComponent);
        }
    }
}
