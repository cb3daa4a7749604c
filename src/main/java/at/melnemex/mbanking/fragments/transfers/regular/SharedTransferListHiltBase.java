/*
 * Connects SepaSubmitFragment, through the TransferResultFragment it extends, to Hilt. Attaching
 * wraps the host context, creates the component manager on first use, and fills two fields of the
 * fragment. One is a download service from AppComponent.createDownloadService, and the other is
 * the session service from the app component's provider. getContext returns the wrapped context,
 * inflation uses it, and ViewModels are created through Hilt's fragment factory. Both onAttach
 * overloads run ensureComponentManager before injectOnce, and the injected flag keeps injection to
 * a single pass.
 */
package at.melnemex.mbanking.fragments.transfers.regular;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.dravolio.mbanking.app.AppComponent;
import at.melnemex.mbanking.fragments.transfers.shared.TransferResultFragment;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of SepaSubmitFragment; injects the download and session services once attached.
 */
public abstract class SharedTransferListHiltBase extends TransferResultFragment implements GeneratedComponentManager<Object> {

    /**
     * Built once from the host context and then reused by getContext.
     */
    public ContextWrapper componentManager;
    public boolean contextAvailable;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a complete manager;
     * lock serialises that creation.
     */
    public volatile FragmentComponentManager activityComponentManager;
    public final Object lock = new Object();
    /**
     * Raised before any field is filled, so a second attach never injects again.
     */
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public void onAttach(@NonNull final Activity activity) {
        super.onAttach(activity);
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Whether Hilt's get-context fix is disabled; true keeps getContext returning the
            // wrapper once super.getContext() is null.
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;
            // The component has to implement SepaSubmitFragment_GeneratedInjector and be an
            // ActivityComponentImpl.
            SepaSubmitFragment_GeneratedInjector the_entry_point = (SepaSubmitFragment_GeneratedInjector) this.generatedComponent();
            // This cast and the ActivityComponentImpl casts below throw ClassCastException unless
            // this is a SepaSubmitFragment and the component is an ActivityComponentImpl.
            SepaSubmitFragment this_fragment = (SepaSubmitFragment) this;

            // Inject download service
            this_fragment.downloadService = AppComponent.createDownloadService(((ActivityComponentImpl) the_entry_point).appComponent);

            // Inject SessionEntryPoint
            this_fragment.sessionService = (SessionEntryPoint) ((ActivityComponentImpl) the_entry_point).appComponent.sessionProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextAvailable) {
            // Returns null when the fragment has no context, for example before onAttach, unless
            // contextAvailable is true.
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        if (activityComponentManager == null) {
            synchronized (lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return activityComponentManager.generatedComponent();
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
