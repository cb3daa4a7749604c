/*
 * Gives a fragment Hilt component support and injects PushNotificationFragment's adapter. Each
 * onAttach overload first makes sure the fragment-scoped context wrapper exists, then calls
 * inject. generatedComponent lazily builds the FragmentComponentManager, and getContext, the
 * layout inflater and the ViewModel factory all work through that wrapper and component. The class
 * works only as a superclass of PushNotificationFragment, because inject casts this to that type.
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
import at.melnemex.mbanking.adapters.PushSettingsAdapter;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

public abstract class HiltPushFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Context wrapper created on the first attach and returned by getContext from then on.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix. When true, getContext keeps returning the wrapper even after
     * the fragment's own context is null.
     */
    public boolean injected;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
    public final Object injectionLock = new Object();
    /**
     * Both onAttach overloads can run during one attach; this flag stops inject from running
     * twice.
     */
    public boolean injectionDone = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = this.componentManager;
        boolean z10 = false;
        // The check passes on the first attach, when no wrapper exists yet, or when the wrapper's
        // activity is this same activity. Any other activity makes checkState throw.
        if (manager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(manager) == activity) {
            z10 = true;
        }
        dagger.hilt.internal.Preconditions.checkState(z10, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the PushNotificationFragment's adapter once
    public final void inject() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            PushNotificationFragment_GeneratedInjector component = (PushNotificationFragment_GeneratedInjector) generatedComponent();
            PushNotificationFragment fragment = (PushNotificationFragment) this;
            AppComponent appComponent = ((ActivityComponentImpl) component).appComponent;
            // The application context comes from the app component and must not be null.
            Context appContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
            dagger.internal.Preconditions.checkNotNullFromProvides(appContext);
            SessionEntryPoint sessionEntryPoint = (SessionEntryPoint) appComponent.sessionEntryPointProvider.get();
            // The adapter receives the application context, not the fragment's context.
            PushSettingsAdapter adapter = new PushSettingsAdapter();
            adapter.context = appContext;
            fragment.adapter = adapter;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory so that view models are created
        // through this fragment's component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            synchronized (this.injectionLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment get a context wrapper bound to it.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
