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
public abstract class HiltInjectedFragmentC extends AbstractEServiceFragment implements dagger.hilt.internal.b_2 {
    /**
     * Only l() writes this, once, under componentLock. It is volatile so the unlocked read sees
     * the built object.
     */
    public volatile dagger.hilt.android.internal.managers.h_2 componentHolder;
    /**
     * Serialises only the first creation of componentHolder.
     */
    public final Object componentLock = new Object();
    public dagger.hilt.android.internal.managers.n_2 componentManager;
    /**
     * Marked before the services are assigned, so a second onAttach injects nothing.
     */
    public boolean injected = false;
    public boolean usesFallbackContext;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
        return baseInflater.cloneInContext(
                new dagger.hilt.android.internal.managers.n_2(baseInflater, this));
    }

    @Override
    public final Context getContext() {
        // Without a host context and without the fallback flag, the fragment reports no context.
        if (super.getContext() == null && !usesFallbackContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        // Made once per instance, with usesFallbackContext taken from the same host context.
        if (componentManager == null) {
            componentManager =
                    new dagger.hilt.android.internal.managers.n_2(super.getContext(), this);
            usesFallbackContext =
                    org.chromium.support_lib_boundary.util.b_2.O(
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
        // Holds only on the first attach, or when the existing manager was built for this
        // activity.
        final dagger.hilt.android.internal.managers.n_2 componentManager = this.componentManager;
        com.google.mlkit.vision.common.internal.d_2.r(
                componentManager == null || dagger.hilt.android.internal.managers.h_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    // Injects the services of the concrete fragment once.
    public final void injectFragment() {
        if (!injected) {
            injected = true;

            // Only the session manager and backend service are injected into LimitFormFragment.
            ScreenMarker entryPoint = (ScreenMarker) l();
            LimitFormFragment fragment = (LimitFormFragment) this;
            at.dravolio.mbanking.app.AppComponent appComponent =
                    ((at.dravolio.mbanking.app.ActivityComponentImpl) entryPoint).appComponent;
            fragment.sessionManager = (SessionEntryPoint) appComponent.sessionProvider.get();
            fragment.backendService = appComponent.getBackendService();
        }
    }

    @Override
    public final Object l() {
        // The unlocked test skips locking after the first call. The locked test keeps the holder
        // single.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new dagger.hilt.android.internal.managers.h_2(this);
                }
            }
        }
        return componentHolder.l();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.c_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }
}
