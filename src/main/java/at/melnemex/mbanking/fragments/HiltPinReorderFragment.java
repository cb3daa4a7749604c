/*
 * Layers Hilt injection for PinReorderFragment over BaseSigningFragment. Attaching in either form
 * wraps the host context and verifies that a retained instance is not moving to a new activity. On
 * the first attach only, it resolves the injector from a component manager built lazily under
 * componentLock. The wrapped context then backs getContext, inflation and view model creation.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.activities.signing.BaseSigningFragment;

/**
 * Base for PinReorderFragment on top of signing. A subclass must be a PinReorderFragment, and generatedComponent()
 * must return a PinReorderFragmentInjector, or the casts throw.
 */
public abstract class HiltPinReorderFragment extends BaseSigningFragment
        implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Wraps the host context in a fragment-bound ContextWrapper; it is built lazily and kept once
     * set.
     */
    public android.content.ContextWrapper componentContext;

    /**
     * Captured alongside the wrapper; when true, a detached fragment still reports the wrapper
     * from getContext.
     */
    public boolean hasBaseContext;

    /**
     * Volatile is what makes the double-checked locking in generatedComponent() publish a complete manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Reaching the cast block a second time would redo injection; this flag stops it after the
     * first attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // androidx's onAttach(Context) itself calls onAttach(Activity) when the fragment is hosted
        // by an activity, so a single attach can pass through both overloads; the flag keeps
        // injection to the first.
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            PinReorderFragmentInjector injector = (PinReorderFragmentInjector) generatedComponent();
            PinReorderFragment fragment = (PinReorderFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContext = this.componentContext;
        boolean sameActivity = componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager
                .findActivity(componentContext) == activity;
        // Fails only when a wrapper already exists and findActivity on it returns an activity
        // other than the new one.
        dagger.hilt.internal.Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            PinReorderFragmentInjector injector = (PinReorderFragmentInjector) generatedComponent();
            PinReorderFragment fragment = (PinReorderFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Reports no context only when the framework has none and the fix is enabled; otherwise
        // the wrapper is created on demand.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested from this fragment go through Hilt's factory, with the framework
        // default as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this,
                        super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() rather than this class's override, which itself calls
            // ensureComponentContext.
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix
                    .isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Inner recheck under the lock: if another thread created the manager in the
                // meantime, that one is kept and not replaced.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see the fragment-bound wrapper rather than the plain inflater
        // context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
