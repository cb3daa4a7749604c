/*
 * Adds Hilt wiring on top of BaseTransferConfirmFragment for SelfTransferConfirmFragment.
 * Attaching wraps the host context in componentManager, then fills bankingSession once from the
 * component that generatedComponent() creates lazily. getContext() and onGetLayoutInflater()
 * expose wrapped contexts, and view models are created through Hilt's default factory. Both
 * onAttach overrides are final, so subclasses cannot change this order.
 */
package at.melnemex.mbanking.fragments.transfers.self;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.melnemex.mbanking.fragments.transfers.shared.BaseTransferConfirmFragment;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of {@link SelfTransferConfirmFragment}.
 */
public abstract class HiltSelfTransferFragmentBase extends BaseTransferConfirmFragment implements
        GeneratedComponentManager {
    // Context wrapper handed out by getContext().
    public ContextWrapper componentManager;

    /**
     * Taken from the Hilt getContext-fix flag when the first wrapper is made. While it is false,
     * getContext() returns null as long as no parent context exists.
     */
    public boolean contextReady;

    // Lazy holder of the generated hiltComponent. Volatile required for double-checked locking.
    public volatile FragmentComponentManager hiltComponent;

    // Guards the lazy creation of the FragmentComponentManager.
    public final Object componentLock = new Object();

    /**
     * Makes injectDependencies() assign bankingSession at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(Context) reaches onAttach(Activity) below when the host is an activity,
        // so the wrapper and injection steps are called twice. Both are guarded, and the repeat
        // does nothing.
        super.onAttach(context);
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Fails with IllegalStateException if an existing wrapper belongs to a different activity,
        // because the wrapper would keep the old context.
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
            // Evaluated only together with the first creation of the wrapper.
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            // The component is cast on to ActivityComponentImpl, whose
            // appComponent.sessionProvider yields the SessionEntryPoint stored in bankingSession.
            SelfTransferConfirmFragment_GeneratedInjector component = (SelfTransferConfirmFragment_GeneratedInjector) generatedComponent();
            ((SelfTransferConfirmFragment) this).bankingSession = ((SessionEntryPoint) ((ActivityComponentImpl) component).appComponent.sessionProvider.get());
        }
    }

    @Override
    public final Context getContext() {
        // Without a parent context no Hilt context wrapper is handed out.
        boolean deferContext = super.getContext() == null && !contextReady;
        // Before any attach, contextReady is still false, so this returns null rather than an
        // unwrapped context.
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
        // Double-checked locking on componentLock. The volatile field makes a manager created on
        // one thread visible to the others.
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
        // Views inflated through the returned inflater see a Hilt wrapper around the inflater's
        // own context.
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new ContextWrapper, separate from componentManager.
        return superLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

}
