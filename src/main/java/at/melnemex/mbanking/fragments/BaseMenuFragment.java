package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.melnemex.mbanking.adapters.StandingOrderAdapter;

/**
 * Base class whose injection assumes the subclass is StandingOrderListFragment. Any other subclass
 * fails the cast on attach.
 */
public abstract class BaseMenuFragment extends Fragment implements dagger.hilt.internal.b_2 {
    public dagger.hilt.android.internal.managers.n_2 componentContext;
    public boolean hasBaseContext;
    public volatile dagger.hilt.android.internal.managers.h_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.b_2
    public final Object l() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.h_2(this);
                }
            }
        }
        return this.generatedComponentManager.l();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() != null || this.hasBaseContext) {
            ensureComponentManager();
            return this.componentContext;
        }
        return null;
    }

    public final void ensureComponentManager() {
        if (this.componentContext == null) {
            this.componentContext = new dagger.hilt.android.internal.managers.n_2(super.getContext(), this);
            this.hasBaseContext = org.chromium.support_lib_boundary.util.b_2.O(super.getContext());
        }
    }

    public final void injectMembers() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ComponentProvider componentProvider = (ComponentProvider) l();
        StandingOrderListFragment standingOrderListFragment = (StandingOrderListFragment) this;
        ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) componentProvider;
        activityComponentImpl.getClass();
        // Each injected fragment gets its own StandingOrderAdapter, bound to the application
        // context rather than the activity.
        StandingOrderAdapter standingOrderAdapter = new StandingOrderAdapter();
        Context applicationContext = activityComponentImpl.appComponent.contextHolder.a;
        com.huawei.secure.android.common.ssl.util.c_2.q(applicationContext);
        standingOrderAdapter.context = applicationContext;
        standingOrderListFragment.adapter = standingOrderAdapter;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.c_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.n_2(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on first attach, since the wrapper is still null. Later attaches
        // must come from the same activity.
        dagger.hilt.android.internal.managers.n_2 contextWrapper = this.componentContext;
        com.google.mlkit.vision.common.internal.d_2.r(contextWrapper == null || dagger.hilt.android.internal.managers.h_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectMembers();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Both attach overloads call injectMembers; the injected flag keeps the adapter from being
        // replaced.
        injectMembers();
    }
}
