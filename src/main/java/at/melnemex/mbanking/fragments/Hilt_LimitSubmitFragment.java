/*
 * Hilt wiring for LimitSubmitFragment on top of ElectronicCashSubmitFragment. Besides the wrapped
 * context, lazy component manager and Hilt view model factory, its injectFragment step fills the
 * fragment's download, session and account services from the app component. Both onAttach
 * overloads call ensureComponentManager and then injectFragment, and the injected flag keeps the
 * services from being assigned twice.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.dravolio.mbanking.app.AppComponent;

public abstract class Hilt_LimitSubmitFragment extends ElectronicCashSubmitFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentManager;
    /**
     * Taken from the get-context flag when the wrapper is built. If true, getContext() keeps
     * returning the wrapper without a base context.
     */
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Only the case of no base context with contextReady false returns null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper providedContext = this.componentManager;
        boolean sameContext = true;
        if (providedContext != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(providedContext) != activity) {
            sameContext = false;
        }

        // Throws IllegalStateException when a wrapper from an earlier attach belongs to another
        // activity.
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // Set before the services are assigned, so a repeat attach skips the whole block.
            this.injected = true;
            LimitSubmitFragment_GeneratedInjector entryPoint = (LimitSubmitFragment_GeneratedInjector) this.generatedComponent();
            ElectronicCashSubmitFragment limitSubmitFragment = (LimitSubmitFragment) this;
            // The component is cast to LimitSubmitFragment_GeneratedInjector and then to
            // ActivityComponentImpl to reach appComponent; either cast throws ClassCastException
            // on another type.
            AppComponent appComponent = ((ActivityComponentImpl) entryPoint).appComponent;
            // downloadService and accountService come from AppComponent factory methods, while
            // sessionService is taken from sessionServiceProvider and cast to SessionEntryPoint.
            limitSubmitFragment.downloadService = AppComponent.createDownloadService(appComponent);
            limitSubmitFragment.sessionService = (SessionEntryPoint) appComponent.sessionServiceProvider.get();
            limitSubmitFragment.accountService = AppComponent.createAccountService(appComponent);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, with the volatile field read outside it, builds
        // one FragmentComponentManager even when called from several threads.
        if (this.generatedComponentManager == null) {
            synchronized(this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is given the default factory to fall back on.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
