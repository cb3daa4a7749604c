/*
 * Prepares GeoControlSubmitFragment by wrapping its context for Hilt and filling its service
 * fields on first attach. injectFields casts the generated component to ActivityComponentImpl,
 * reads its appComponent, and assigns the download, session and account services through the
 * ElectronicCashSubmitFragment type. The injected flag keeps this to once per instance, whichever
 * onAttach overload runs first. getContext, onGetLayoutInflater and the view model factory all go
 * through the same lazily created wrapper and component.
 */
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
 * Same component handling as Hilt_BlockCardFragment, plus field injection for GeoControlSubmitFragment.
 */
public abstract class Hilt_GeoControlSubmitFragment extends ElectronicCashSubmitFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * volatile lets the double-checked creation in generatedComponent publish a fully built
     * manager across threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager component;

    public android.content.ContextWrapper componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public boolean injectedContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFields();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once a wrapper exists, its activity must match the one being attached, otherwise
        // checkState throws.
        dagger.hilt.internal.Preconditions.checkState((componentManager == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(
                        componentManager) == activity),
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        injectFields();
    }

    @Override
    public final Context getContext() {
        // With no base context and injectedContext false this behaves as detached and returns
        // null; otherwise the cached wrapper is returned.
        if (super.getContext() == null && !injectedContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // injectedContext records Hilt's getContext-fix flag, read from the base context at
            // the moment the wrapper is first built.
            injectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFields() {
        if (!injected) {
            // Set before the assignments, so a second onAttach call through either overload skips
            // injection.
            injected = true;

            GeoControlSubmitFragmentInjector injector = (GeoControlSubmitFragmentInjector) generatedComponent();

            // The three service fields are reached through the ElectronicCashSubmitFragment type.
            ElectronicCashSubmitFragment injectableFragment = (GeoControlSubmitFragment) this;

            // The generated component must be an ActivityComponentImpl; any other type throws
            // ClassCastException here.
            AppComponent appComponent = ((ActivityComponentImpl) injector).appComponent;

            // downloadService and accountService are built through AppComponent's static factory
            // methods, while sessionService is taken from sessionProvider and cast to
            // SessionEntryPoint.
            injectableFragment.downloadService =
                    AppComponent.createDownloadService(appComponent);

            injectableFragment.sessionService =
                    (SessionEntryPoint) appComponent.sessionProvider.get();

            injectableFragment.accountService =
                    AppComponent.createAccountService(appComponent);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            // The second null check inside the lock ensures only one manager is created when two
            // threads race.
            synchronized (componentLock) {
                if (component == null) {
                    component = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper gives inflated views the Hilt-aware context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
