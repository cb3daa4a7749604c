package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.dravolio.mbanking.app.AppComponent;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

/**
 * Base class whose member injection assumes the subclass is ElectronicCashDetailFragment. Any
 * other subclass fails the cast.
 */
public abstract class BaseDetailFragment extends Fragment implements dagger.hilt.internal.b_2 {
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

    /**
     * The flag is set before any assignment, so a second onAttach overload returns without
     * injecting again.
     */
    public final void injectMembers() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ElectronicCashDetailFragmentInjector injector = (ElectronicCashDetailFragmentInjector) l();
        ElectronicCashDetailFragment electronicCashDetailFragment = (ElectronicCashDetailFragment) this;
        AppComponent appComponent = ((ActivityComponentImpl) injector).appComponent;
        // The session service comes from a shared provider. The account service is created anew on
        // each injection.
        electronicCashDetailFragment.sessionService = (SessionEntryPoint) appComponent.sessionProvider.get();
        electronicCashDetailFragment.accountService = AppComponent.createAccountService(appComponent);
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
        // The first attach passes because no wrapper exists yet. A repeat attach must use the same
        // activity.
        dagger.hilt.android.internal.managers.n_2 contextWrapper = this.componentContext;
        com.google.mlkit.vision.common.internal.d_2.r(contextWrapper == null || dagger.hilt.android.internal.managers.h_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectMembers();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectMembers();
    }
}
