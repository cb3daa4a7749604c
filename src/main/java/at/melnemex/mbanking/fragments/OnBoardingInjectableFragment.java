/*
 * Wires OnBoardingFragment into Hilt and, on first attach, gives it its onboarding pager adapter.
 * Each onAttach overload builds the component context wrapper if needed and then calls
 * injectOnBoardingFragment. That method's injected flag limits adapter construction to one per
 * instance. generatedComponent lazily creates the component manager, and getContext,
 * onGetLayoutInflater and the view-model factory all route through the wrapped context.
 */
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
 * Same Hilt wiring as Hilt_CreditCardDetailFragment, but injection builds the pager adapter of
 * OnBoardingFragment, so any other subclass fails the cast.
 */
public abstract class OnBoardingInjectableFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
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
        android.content.ContextWrapper currentContext = this.componentContext;
        // If the wrapper already points at another activity, checkState throws
        // IllegalStateException, since the fragment's component would belong to the old activity.
        if (!(currentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(currentContext) == activity)) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnBoardingFragment();
    }

    public final void ensureComponentManager() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Both attach paths can run for one attach, because the androidx base onAttach(Context) also
     * calls onAttach(Activity). The flag turns the second call into a no-op, so only one adapter
     * is built.
     */
    public final void injectOnBoardingFragment() {
        if (!this.injected) {
            this.injected = true;
            // The component is read as OnBoardingFragment_GeneratedInjector and then as
            // ActivityComponentImpl, whose appComponent supplies the context holder used to find
            // the Application.
            OnBoardingFragment_GeneratedInjector markerInterfaceThree = (OnBoardingFragment_GeneratedInjector) generatedComponent();
            OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) markerInterfaceThree;
            Application application = dagger.hilt.android.internal.Contexts.getApplication(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityComponentImpl.appComponent.contextHolder));
            // checkNotNullFromProvides throws if no Application was found, so the adapter is never
            // built with a null one.
            dagger.internal.Preconditions.checkNotNullFromProvides(application);
            // The adapter is built from the Application, not from the fragment's wrapped context.
            onBoardingFragment.pagerAdapter = new OnboardingAdapter(application);
        }
    }

    @Override
    public final Context getContext() {
        // Detached fragments report a null context unless the fix flag is disabled; in that case
        // the wrapper is returned anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Double-checked locking over the volatile field ensures one manager per fragment.
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
