/*
 * Attaches Hilt dependency injection to DirectDebitReturnFragment on top of
 * SignableDetailFragment. Each onAttach overload first lets the parent attach, then wraps the host
 * context. On the first attach only, it casts the lazily built component to the injector type and
 * this object to DirectDebitReturnFragment. getContext, onGetLayoutInflater and the default view
 * model factory all route through Hilt, so lookups from this fragment see its component context.
 * The component manager is created under componentLock.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltDirectDebitReturnFragment extends SignableDetailFragment
        implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Set once by ensureComponentContext and then reused; getContext returns it instead of the raw
     * host context.
     */
    public android.content.ContextWrapper componentContext;

    /**
     * Mirrors FragmentGetContextFix being disabled; when true, getContext keeps handing out the
     * wrapper after detach.
     */
    public boolean hasBaseContext;

    /**
     * Volatile, so the double-checked creation in generatedComponent() hands other threads a fully constructed
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set on the first attach by either overload, so the injector casts run once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so super.getContext() already returns the host context being
        // wrapped.
        ensureComponentContext();
        if (!injected) {
            injected = true;
            DirectDebitReturnFragment_GeneratedInjector injector = (DirectDebitReturnFragment_GeneratedInjector) generatedComponent();
            DirectDebitReturnFragment fragment = (DirectDebitReturnFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContext = this.componentContext;
        // True when no wrapper exists yet, or when findActivity on the wrapper returns this same
        // activity. Attaching again to another activity fails the check below.
        boolean sameActivity = componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager
                .findActivity(componentContext) == activity;
        dagger.hilt.internal.Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            DirectDebitReturnFragment_GeneratedInjector injector = (DirectDebitReturnFragment_GeneratedInjector) generatedComponent();
            DirectDebitReturnFragment fragment = (DirectDebitReturnFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled and no framework context, as when detached, this returns null
        // rather than the cached wrapper.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the framework default as the delegate, so view models Hilt does not provide still
        // come from the standard factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this,
                        super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix
                    .isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; the second, under the lock,
        // keeps two racing threads from each creating one.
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
        // Cloning keeps the parent inflater's settings but gives inflated views a context wrapper
        // tied to this fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
