/*
 * Hilt-style fragment base that lazily builds a FragmentComponentManager and wraps the fragment's
 * context and layout inflater with it. Each onAttach first ensures the wrapped context exists,
 * then calls injectMembers, which the injected flag limits to one run. Injection casts this
 * fragment to ElectronicCashDetailFragment and the component to its injector type. It then fills
 * sessionService and accountService from the AppComponent reached through ActivityComponentImpl.
 * getDefaultViewModelProviderFactory routes view model creation through the Hilt fragment factory.
 */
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

public abstract class BaseDetailFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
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
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second check inside the lock stops two threads from each creating one.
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
        // Returns the wrapped context while a base context exists. After that it returns the
        // wrapper only if hasBaseContext was set; otherwise it returns null.
        if (super.getContext() != null || this.hasBaseContext) {
            ensureComponentManager();
            return this.componentContext;
        }
        return null;
    }

    public final void ensureComponentManager() {
        // This runs once, so later calls keep the first wrapper, which stays bound to the context
        // seen at that first call.
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stores the Hilt getContext-fix flag, which decides whether getContext keeps
            // returning the wrapper after the base context is gone.
            this.hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectMembers() {
        // Both onAttach overloads call this method. androidx Fragment.onAttach(Context) also calls
        // onAttach(Activity) when there is a host activity, so this flag is what keeps injection
        // to a single run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // These casts throw ClassCastException unless the fragment is an
        // ElectronicCashDetailFragment and its component is an ActivityComponentImpl.
        ElectronicCashDetailFragmentInjector injector = (ElectronicCashDetailFragmentInjector) generatedComponent();
        ElectronicCashDetailFragment electronicCashDetailFragment = (ElectronicCashDetailFragment) this;
        AppComponent appComponent = ((ActivityComponentImpl) injector).appComponent;
        electronicCashDetailFragment.sessionService = (SessionEntryPoint) appComponent.sessionProvider.get();
        electronicCashDetailFragment.accountService = AppComponent.createAccountService(appComponent);
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the component wrapper gives every view this fragment inflates
        // that wrapper as its context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // Fails when the fragment is attached again to a different activity than the one behind
        // the existing wrapper. A first attach, which has no wrapper yet, always passes.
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
