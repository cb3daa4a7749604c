/*
 * Provides the Hilt attach, context, inflater and view model factory plumbing for
 * PinReorderSigningCompletionFragment. Attaching stores a fragment-bound wrapper around the host
 * context, guards against reattachment to a different activity, and runs the injector cast once.
 * The component comes from a lazily created FragmentComponentManager. getContext then serves the
 * wrapper, and the inflater and view model factory are routed through Hilt.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for PinReorderSigningCompletionFragment. Any subclass must be that type, and the component
 * returned by generatedComponent() must implement PinReorderSigningCompletionFragment_GeneratedInjector, or the casts on attach throw.
 */
public abstract class HiltPinReorderSigningCompletionFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Null before the first attach; afterwards it is the value getContext hands out.
     */
    public android.content.ContextWrapper componentContext;

    /**
     * Captured with the wrapper from FragmentGetContextFix; when true, the wrapper outlives the
     * framework context in getContext.
     */
    public boolean hasBaseContext;

    /**
     * Volatile, so that the lock-free first check in generatedComponent() never sees a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * One-shot flag that stays true for the life of the instance, so a later reattach does not
     * inject again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Called only after super.onAttach, when the framework context exists to be wrapped.
        ensureComponentContext();
        if (!injected) {
            injected = true;
            PinReorderSigningCompletionFragment_GeneratedInjector injector = (PinReorderSigningCompletionFragment_GeneratedInjector) generatedComponent();
            PinReorderSigningCompletionFragment fragment = (PinReorderSigningCompletionFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContext = this.componentContext;
        // A null wrapper means first attach and always passes; otherwise the wrapper's activity
        // must be the one passed in.
        boolean sameActivity = componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager
                .findActivity(componentContext) == activity;
        dagger.hilt.internal.Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            PinReorderSigningCompletionFragment_GeneratedInjector injector = (PinReorderSigningCompletionFragment_GeneratedInjector) generatedComponent();
            PinReorderSigningCompletionFragment fragment = (PinReorderSigningCompletionFragment) this;
            injector.getClass();
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            // Wraps super.getContext(), not the overridden getContext, which would call back into
            // this method.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix
                    .isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach with the fix enabled, super.getContext() is null and
        // hasBaseContext is false, so null is returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles the view models it provides and delegates the rest to the
        // framework default passed here.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this,
                        super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Unsynchronized read of the volatile field; only a null value takes the lock, and the
        // inner recheck ensures one manager per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager for the component object that attach casts to the injector
        // type.
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is a clone bound to a fragment wrapper, which leaves the parent
        // inflater unchanged.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
