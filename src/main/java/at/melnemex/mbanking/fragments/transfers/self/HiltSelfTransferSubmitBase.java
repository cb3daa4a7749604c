/*
 * Adds Hilt wiring on top of TransferResultFragment for SelfSubmitFragment. On attach it builds
 * the context wrapper in componentManager, then injects a download service and a session service
 * once, both taken from the appComponent reached through generatedComponent(). getContext(),
 * onGetLayoutInflater() and getDefaultViewModelProviderFactory() route contexts and view models
 * through Hilt. Both onAttach overrides are final.
 */
package at.melnemex.mbanking.fragments.transfers.self;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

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
 * Hilt base class of the self transfer submit fragment.
 */
public abstract class HiltSelfTransferSubmitBase extends TransferResultFragment implements
        GeneratedComponentManager {
    // Context wrapper handed out by getContext().
    public ContextWrapper componentManager;

    /**
     * Copied from the Hilt getContext-fix flag with the first wrapper. While it is false and there
     * is no parent context, getContext() yields null.
     */
    public boolean contextReady;

    // Lazy holder of the generated hiltComponent. Volatile required for double-checked locking.
    public volatile FragmentComponentManager hiltComponent;

    // Guards the lazy creation of the FragmentComponentManager.
    public final Object componentLock = new Object();

    /**
     * Flipped at the start of injection, so later attach callbacks leave the injected services
     * untouched.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // In an activity host, this super call already runs onAttach(Activity) below, which
        // creates the wrapper and injects first. The two calls after it then do nothing.
        super.onAttach(context);
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Rejects reattachment to a different activity with IllegalStateException, because
        // componentManager still wraps the first activity's context.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        injectDependencies();

    }

    // Lazily creates the context wrapper.
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only when the wrapper is first created.
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            SelfTransferComponent component = (SelfTransferComponent) generatedComponent();
            // The cast requires this instance to be a SelfSubmitFragment. The fields written below
            // are reached through the TransferResultFragment type.
            TransferResultFragment fragment = (SelfSubmitFragment) this;
            // Both services come from the appComponent of the component cast to
            // ActivityComponentImpl: the download service through
            // AppComponent.createDownloadService and the session through sessionProvider.
            AppComponent appComponent = ((ActivityComponentImpl) component).appComponent;
            fragment.downloadService = AppComponent.createDownloadService(appComponent);
            fragment.sessionService = (SessionEntryPoint) appComponent.sessionProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Without a parent context no Hilt context wrapper is handed out.
        boolean deferContext = super.getContext() == null && !contextReady;
        if (deferContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the generated hiltComponent lazily, creating its manager under {@link #componentLock}.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check under componentLock keeps two threads from
        // creating separate managers.
        if (hiltComponent == null) {
            synchronized (componentLock) {
                if (hiltComponent == null) {
                    hiltComponent = new FragmentComponentManager(this);
                }
            }
        }
        return hiltComponent.generatedComponent();
    }

    /**
     * Returns a new {@link LayoutInflater} that wraps the LayoutInflater from super.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated with the clone resolve their context through Hilt instead of the plain
        // inflater context.
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new ContextWrapper, separate from componentManager.
        return superLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

}
