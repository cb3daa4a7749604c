package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.AppComponent;
import at.melnemex.mbanking.services.session.SessionService;
import dagger.hilt.android.internal.lifecycle.c_2;
import dagger.hilt.android.internal.managers.h_2;
import dagger.hilt.android.internal.managers.n_2;
import dagger.hilt.internal.b_2;

/**
 * Supplies sessionManager and accountService to GeoControlInfoFragment. This must be that class,
 * or injectOnce throws.
 */
public abstract class ActivityHiltBase extends AuthorizationFragment implements b_2 {

    public n_2 componentManager;
    public final Object componentLock = new Object();
    public boolean contextFlag;
    public boolean injected = false;
    public volatile h_2 generatedComponentManager;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final n_2 componentManager = this.componentManager;
        // A repeated attach passes only when no component manager exists yet or it matches the
        // same activity.
        com.google.mlkit.vision.common.internal.d_2.r(componentManager == null || h_2.b(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final Context getContext() {
        // Null only without a base context and with contextFlag false. Otherwise componentManager
        // replaces the base context.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object l() {
        // Double-checked locking on the volatile field, so the manager is built at most once.
        if (generatedComponentManager == null) {
            final Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new h_2(this);
                }
            }
        }
        return generatedComponentManager.l();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here receive a context built from the base inflater and this fragment.
        return inflater.cloneInContext(new n_2(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new n_2(super.getContext(), this);
            contextFlag = org.chromium.support_lib_boundary.util.b_2.O(super.getContext());
        }
    }

    /**
     * Runs from both onAttach overloads. The flag, set before any lookup, limits the work to one
     * run that is not retried on failure.
     */
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            FragmentListener injector = ((FragmentListener) this.l());
            GeoControlInfoFragment injectedFragment = (GeoControlInfoFragment) this;
            at.dravolio.mbanking.app.ActivityComponentImpl impl = ((at.dravolio.mbanking.app.ActivityComponentImpl) injector);
            AppComponent appComponent = impl.appComponent;
            injectedFragment.sessionManager = (SessionService) appComponent.sessionServiceProvider.get();
            // accountService is built through createAccountService on each injection, unlike
            // sessionManager, which comes from a provider.
            injectedFragment.accountService = AppComponent.createAccountService(appComponent);
        }
    }
}
