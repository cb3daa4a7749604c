/*
 * Connects AbstractEServiceFragment to Hilt's fragment component for LimitFormFragment. Attaching
 * builds a component-aware context wrapper and then assigns the session manager and backend
 * service from the application component. getContext and onGetLayoutInflater return wrappers, so
 * inflated views resolve through the component. The services are in place only after onAttach, and
 * the injected flag keeps them from being assigned twice.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.services.session.SessionEntryPoint;

/**
 * Hilt base that creates the fragment component and injects the services once attached.
 */
public abstract class Hilt_LimitFormFragment extends AbstractEServiceFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Only generatedComponent() writes this, once, under componentLock. It is volatile so the unlocked read sees
     * the built object.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Filled once from the attached context by ensureComponentManager. getContext hands it out
     * afterwards.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Becomes true on the first injectFragment call, so repeated attaches skip injection.
     */
    public boolean injected = false;
    /**
     * Taken from the Hilt flag. A true value keeps getContext returning the wrapper after detach.
     */
    public boolean usesFallbackContext;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
        // The inflater clone carries the component wrapper as its context, so views inflated by
        // this fragment see the component.
        return baseInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Context getContext() {
        // No context is returned before attach, or after detach when the fallback flag is off.
        if (super.getContext() == null && !usesFallbackContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        // Only a missing wrapper is built. A later attach keeps the first one.
        if (componentManager == null) {
            componentManager =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesFallbackContext =
                    dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(
                            super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final android.content.ContextWrapper componentManager = this.componentManager;
        // Fails with this message if the fragment is attached to a different activity than the one
        // its wrapper was built for.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    // Injects the services of the concrete fragment once.
    public final void injectFragment() {
        if (!injected) {
            injected = true;

            // The component is first treated as LimitFormFragment_GeneratedInjector and then as
            // ActivityComponentImpl to reach appComponent, so the component object must be both.
            LimitFormFragment_GeneratedInjector entryPoint = (LimitFormFragment_GeneratedInjector) generatedComponent();
            LimitFormFragment fragment = (LimitFormFragment) this;
            at.dravolio.mbanking.app.AppComponent appComponent =
                    ((at.dravolio.mbanking.app.ActivityComponentImpl) entryPoint).appComponent;
            // The session provider result is cast to SessionEntryPoint, the field's type. The
            // backend service comes from the same application component.
            fragment.sessionManager = (SessionEntryPoint) appComponent.sessionProvider.get();
            fragment.backendService = appComponent.getBackendService();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: one unlocked read on the fast path, and a recheck under the lock
        // so only one holder is created.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes Hilt view models through Hilt's factory and keeps the default factory for all
        // others.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
