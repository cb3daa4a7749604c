package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.adapters.OnboardingAdapter;
import at.dravolio.mbanking.app.ActivityComponentImpl;

/**
 * Same Hilt wiring as HiltInjectedFragment4, but injection builds the pager adapter of
 * OnBoardingFragment, so any other subclass fails the cast.
 */
public abstract class OnBoardingInjectableFragment extends Fragment implements dagger.hilt.internal.b_2 {
    public dagger.hilt.android.internal.managers.n_2 componentContext;
    public volatile dagger.hilt.android.internal.managers.h_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public boolean disableGetContextFix = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnBoardingFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.n_2 currentContext = this.componentContext;
        if (!(currentContext == null || dagger.hilt.android.internal.managers.h_2.b(currentContext) == activity)) {
            sameActivity = false;
        }
        // Fails when the fragment is attached again to an activity other than the one its context
        // wrapper was built for.
        com.google.mlkit.vision.common.internal.d_2.r(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnBoardingFragment();
    }

    public final void ensureComponentManager() {
        if (this.componentContext == null) {
            // The wrapper context is built once and reused on later attaches.
            this.componentContext = new dagger.hilt.android.internal.managers.n_2(super.getContext(), this);
            this.disableGetContextFix = org.chromium.support_lib_boundary.util.b_2.O(super.getContext());
        }
    }

    public final void injectOnBoardingFragment() {
        // injected keeps this to one run per instance, even when both onAttach overloads fire.
        if (!this.injected) {
            this.injected = true;
            MarkerInterfaceThree markerInterfaceThree = (MarkerInterfaceThree) l();
            OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) markerInterfaceThree;
            // The adapter is built from the application held by the app component, not from the
            // fragment's context.
            Application application = kotlin.collections.m0.v(activityComponentImpl.appComponent.contextHolder.application);
            com.huawei.secure.android.common.ssl.util.c_2.q(application);
            onBoardingFragment.pagerAdapter = new OnboardingAdapter(application);
        }
    }

    @Override
    public final Context getContext() {
        // Once detached this returns null, unless disableGetContextFix is set, in which case the
        // existing wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.c_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object l() {
        // Double-checked locking; the volatile field lets the unlocked read see a fully built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.h_2(this);
                }
            }
        }
        return this.componentManager.l();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get the wrapped context.
        return onGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.n_2(onGetLayoutInflater, this));
    }
}
