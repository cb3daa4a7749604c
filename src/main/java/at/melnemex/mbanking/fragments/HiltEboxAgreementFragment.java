package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for EboxAgreementFragment. A subclass must be that type, and l() must return an
 * EboxAgreementFragmentInjector, or the casts on attach throw.
 */
public abstract class HiltEboxAgreementFragment extends Fragment implements dagger.hilt.internal.b_2 {
    public dagger.hilt.android.internal.managers.n_2 componentContext;

    public boolean hasBaseContext;

    /**
     * Volatile, so the double-checked creation in l() gives other threads a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.h_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag is never cleared, so the injection block runs at most once per instance,
        // whichever overload attaches first.
        if (!injected) {
            injected = true;
            EboxAgreementFragmentInjector injector = (EboxAgreementFragmentInjector) l();
            EboxAgreementFragment fragment = (EboxAgreementFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.n_2 componentContext = this.componentContext;
        // True when no wrapper exists yet or h_2.b on it returns this activity. A retained
        // fragment reattached elsewhere fails the check.
        boolean sameActivity = componentContext == null || dagger.hilt.android.internal.managers.h_2
                .b(componentContext) == activity;
        com.google.mlkit.vision.common.internal.d_2.r(
                sameActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Placed after super.onAttach so the wrapper wraps the attached context.
        ensureComponentContext();
        if (!injected) {
            injected = true;
            EboxAgreementFragmentInjector injector = (EboxAgreementFragmentInjector) l();
            EboxAgreementFragment fragment = (EboxAgreementFragment) this;
            injector.getClass();
        }
    }

    public final void ensureComponentContext() {
        // Created once. Neither the wrapper nor hasBaseContext is refreshed later.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new dagger.hilt.android.internal.managers.n_2(context, this);
            hasBaseContext = org.chromium.support_lib_boundary.util.b_2
                    .O(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when no context is attached and none was recorded when the wrapper was
        // built.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.c_2
                .b(this,
                        super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object l() {
        // First check without the lock. The second check inside it stops two threads from both
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.h_2(this);
                }
            }
        }
        return componentManager.l();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a new wrapper, so inflated views use it as their
        // context.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.n_2(inflater, this));
    }
}
