package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.dravolio.mbanking.app.AppComponent;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

/**
 * Injection base for OrderAuthorizationFragment. Both onAttach overloads build the component
 * manager and inject at most once.
 */
public abstract class HiltFragmentBase2 extends AuthorizationFragment implements dagger.hilt.internal.b_2 {
    public dagger.hilt.android.internal.managers.n_2 componentManager;
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.h_2 generatedComponentHolder;
    public final Object componentLock;
    public boolean injected;
    public HiltFragmentBase2() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.injectIfNeeded();
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final dagger.hilt.android.internal.managers.n_2 componentManager = this.componentManager;
        // A second attach is accepted only if no component manager exists yet or the existing one
        // belongs to the same activity.
        com.google.mlkit.vision.common.internal.d_2.r(componentManager == null || dagger.hilt.android.internal.managers.h_2.b(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectIfNeeded();
    }
    @Override
    public final Context getContext() {
        // Before attach this returns null. Afterwards it returns the component manager instead of
        // the host context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.c_2.b(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final Object l() {
        // Double-checked locking. The volatile field and the lock ensure concurrent callers build
        // only one holder.
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new dagger.hilt.android.internal.managers.h_2(this);
                }
            }
        }
        return this.generatedComponentHolder.l();
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a cloned inflater bound to a new n_2 built from this
        // fragment.
        return onGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.n_2(onGetLayoutInflater, this));
    }
    /**
     * Built once. contextReady is taken from the context present at that moment and is not updated
     * later.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new dagger.hilt.android.internal.managers.n_2(super.getContext(), this);
            this.contextReady = org.chromium.support_lib_boundary.util.b_2.O(super.getContext());
        }
    }
    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so a second onAttach call does not inject again.
            this.injected = true;
            final PlaceholderMarkerA placeholderMarkerA = (PlaceholderMarkerA)this.l();
            // This cast means the concrete subclass must be OrderAuthorizationFragment. Any other
            // subclass throws here.
            final AuthorizationFragment authorizationFragment = (OrderAuthorizationFragment)this;
            final AppComponent appComponent = ((ActivityComponentImpl)placeholderMarkerA).appComponent;
            authorizationFragment.sessionManager = (SessionEntryPoint)appComponent.sessionProvider.get();
            authorizationFragment.accountService = AppComponent.createAccountService(appComponent);
        }
    }
}
