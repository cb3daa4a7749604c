/*
 * Supplies a signing fragment with a Hilt component, a context wrapper and a view model factory
 * that goes through Hilt. The component manager is created lazily under a lock, and attaching
 * creates the context wrapper and performs the injection step once. getContext and the layout
 * inflater return wrapped contexts.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Same attach, context and component rules as Hilt_EBoxSearchFragment. Injection runs inline in each
 * onAttach overload rather than in a shared method.
 */
public abstract class HiltSigningFragmentBase extends at.melnemex.mbanking.activities.signing.BaseSigningFragment implements dagger.hilt.internal.GeneratedComponentManager {
    
    public boolean contextWrapped;
    public android.content.ContextWrapper componentManager;
    /**
     * Declared volatile so the unlocked null check in generatedComponent sees a manager that
     * another thread has published.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Lock object for creating generatedComponentManager, never reassigned because the field is
     * final.
     */
    public final Object componentLock = new Object();
    /**
     * Guards the injection block shared by both onAttach overloads, so it runs at most once per
     * instance.
     */
    public boolean injected = false;
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ContactDataFragment_GeneratedInjector screenListener = (ContactDataFragment_GeneratedInjector) this.generatedComponent();
            // Only ContactDataFragment instances pass this cast, and any other subclass fails on
            // attach.
            ContactDataFragment contactFragment = (ContactDataFragment) this;
            // getClass() only dereferences the component, so a null from generatedComponent() fails here. No field
            // is assigned.
            screenListener.getClass();
            
        }
    }
    
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentManager;
        // Throws an IllegalStateException when a wrapper already exists for a different activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ContactDataFragment_GeneratedInjector screenListener = (ContactDataFragment_GeneratedInjector) this.generatedComponent();
            ContactDataFragment contactFragment = (ContactDataFragment) this;
            screenListener.getClass();
            
        }
    }
    
    
    @Override
    public final Context getContext() {
        // When the host context is gone and the flag is false, null is returned as for a detached
        // fragment. Otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }
    
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested through this fragment are created by
        // Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    
    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            // Double-checked locking: the second check inside the block stops two racing threads
            // from both creating a manager.
            synchronized(componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }
    
    
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
