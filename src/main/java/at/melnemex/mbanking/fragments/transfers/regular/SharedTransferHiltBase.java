/*
 * Connects SepaConfirmFragment, through the BaseTransferConfirmFragment it extends, to Hilt. On
 * attach it wraps the host context, builds the component manager lazily, and copies the session
 * service from the app component into the fragment's bankingSession field. getContext and
 * onGetLayoutInflater return the wrapped context, and ViewModels come from Hilt's fragment factory
 * wrapped around the default one. On both attach paths the context is wrapped before injection,
 * and the injected flag limits injection to one pass.
 */
package at.melnemex.mbanking.fragments.transfers.regular;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.melnemex.mbanking.fragments.transfers.shared.BaseTransferConfirmFragment;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of SepaConfirmFragment; injects the session service once attached.
 */
public abstract class SharedTransferHiltBase extends BaseTransferConfirmFragment implements GeneratedComponentManager<Object> {

    /**
     * Created from the host context on first need and kept for the fragment's lifetime.
     */
    public ContextWrapper componentManager;
    public boolean contextAvailable;
    /**
     * Volatile for the double-checked locking in generatedComponent, where lock guards the single
     * creation.
     */
    public volatile FragmentComponentManager activityComponentManager;
    public final Object lock = new Object();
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
        // Fails with IllegalStateException if a later attach brings a different activity than the
        // existing wrapper.
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Holds whether Hilt's get-context fix is disabled; when true, getContext returns the
            // wrapper even after the fragment's own context is gone.
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;
            // The component must be both a SepaConfirmFragment_GeneratedInjector and an ActivityComponentImpl.
            SepaConfirmFragment_GeneratedInjector the_entry_point = (SepaConfirmFragment_GeneratedInjector) this.generatedComponent();
            // Only a SepaConfirmFragment may extend this base; for anything else this cast throws
            // ClassCastException.
            SepaConfirmFragment this_fragment = (SepaConfirmFragment) this;

            // Inject SessionEntryPoint
            this_fragment.bankingSession = (SessionEntryPoint) ((ActivityComponentImpl) the_entry_point).appComponent.sessionProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextAvailable) {
            // With no context of its own and no fix override, callers get null, for example before
            // onAttach.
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
        // Views inflated with this clone see a context that wraps this fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
