/*
 * Hilt-style base for StandingOrderListFragment. It lazily builds a FragmentComponentManager,
 * wraps the fragment's context and layout inflater with it, and injects on attach. Each onAttach
 * ensures the wrapper exists and then calls injectMembers, which the injected flag limits to one
 * run. Injection builds a StandingOrderAdapter, gives it the application context taken from the
 * AppComponent, and stores it in the fragment's adapter field. View models come from the Hilt
 * fragment factory returned by getDefaultViewModelProviderFactory.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.melnemex.mbanking.adapters.StandingOrderAdapter;

public abstract class Hilt_StandingOrderListFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;
    public boolean hasBaseContext;
    /**
     * The field is volatile so that the double-checked lock in generatedComponent publishes a
     * fully built manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The first null check avoids taking the lock once the manager exists. The second check
        // inside the lock stops two threads from each creating a manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns the wrapped context while the fragment has a base context. Afterwards it returns
        // the wrapper only if hasBaseContext is true, and null otherwise.
        if (super.getContext() != null || this.hasBaseContext) {
            ensureComponentManager();
            return this.componentContext;
        }
        return null;
    }

    public final void ensureComponentManager() {
        // The wrapper is created once, on the first call with a null componentContext, and reused
        // afterwards.
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectMembers() {
        // Both onAttach overloads reach here, and androidx Fragment.onAttach(Context) also calls
        // onAttach(Activity) when hosted by an activity. This flag therefore stops a second
        // adapter from replacing the first.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The casts throw ClassCastException unless the fragment is a StandingOrderListFragment
        // and its component is an ActivityComponentImpl.
        StandingOrderListFragment_GeneratedInjector componentProvider = (StandingOrderListFragment_GeneratedInjector) generatedComponent();
        StandingOrderListFragment standingOrderListFragment = (StandingOrderListFragment) this;
        ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) componentProvider;
        // getClass() only throws NullPointerException if the component is null.
        activityComponentImpl.getClass();
        StandingOrderAdapter standingOrderAdapter = new StandingOrderAdapter();
        // The adapter gets the application context from ApplicationContextModule through the
        // AppComponent's contextHolder, not the activity or wrapped fragment context.
        Context applicationContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(activityComponentImpl.appComponent.contextHolder);
        // Throws when the provided context is null, so a null context is never assigned to the
        // adapter.
        dagger.internal.Preconditions.checkNotNullFromProvides(applicationContext);
        standingOrderAdapter.context = applicationContext;
        standingOrderListFragment.adapter = standingOrderAdapter;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the component wrapper gives views inflated by this fragment
        // that wrapper as their context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // Fails when the fragment is attached again to a different activity than the one behind
        // the existing wrapper. A first attach, with no wrapper yet, always passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
