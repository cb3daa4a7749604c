/*
 * Hosts Hilt injection for EboxAgreementFragment directly on androidx Fragment. Attaching through
 * either overload wraps the host context once and then performs the one-time injector lookup. The
 * component itself comes from a FragmentComponentManager created lazily under componentLock. After
 * that, getContext, the layout inflater and the default view model factory are all served from the
 * Hilt side, so the fragment's views and view models resolve against its component.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for EboxAgreementFragment. A subclass must be that type, and generatedComponent() must return an
 * EboxAgreementFragmentInjector, or the casts on attach throw.
 */
public abstract class HiltEboxAgreementFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Null before attach; the first ensureComponentContext fixes it for the fragment's lifetime,
     * even across later attaches to the same activity.
     */
    public android.content.ContextWrapper componentContext;

    /**
     * True when Hilt's getContext fix flag is off, which keeps getContext returning the wrapper
     * once the fragment loses its framework context.
     */
    public boolean hasBaseContext;

    /**
     * Volatile, so the double-checked creation in generatedComponent() gives other threads a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guard shared by both onAttach overloads; without it, a second pass through attach would
     * repeat the injector lookup.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            EboxAgreementFragmentInjector injector = (EboxAgreementFragmentInjector) generatedComponent();
            EboxAgreementFragment fragment = (EboxAgreementFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContext = this.componentContext;
        // findActivity unwraps the stored wrapper to its activity; the check fails only when a
        // wrapper exists and that activity differs from the new one.
        boolean sameActivity = componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager
                .findActivity(componentContext) == activity;
        dagger.hilt.internal.Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            EboxAgreementFragmentInjector injector = (EboxAgreementFragmentInjector) generatedComponent();
            EboxAgreementFragment fragment = (EboxAgreementFragment) this;
            injector.getClass();
        }
    }

    public final void ensureComponentContext() {
        // Runs only while no wrapper exists, and reads super.getContext() so that the framework
        // context is wrapped, not this class's override.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix
                    .isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the framework default factory and falls back on it for
        // view models it does not provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this,
                        super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lock-free fast path once the manager exists; the repeated check inside the lock stops a
        // second creation when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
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
        // Each call wraps the inflater's own context in a new fragment-bound wrapper before
        // cloning.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
