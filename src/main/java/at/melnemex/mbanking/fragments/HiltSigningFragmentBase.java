package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Same attach, context and component rules as HiltFragmentBase. Injection runs inline in each
 * onAttach overload rather than in a shared method.
 */
public abstract class HiltSigningFragmentBase extends at.melnemex.mbanking.activities.signing.BaseSigningFragment implements dagger.hilt.internal.b_2 {
    
    public boolean contextWrapped;
    public dagger.hilt.android.internal.managers.n_2 componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The flag is set before the lookup, so whichever overload runs second skips it.
        if (!injected) {
            injected = true;
            ScreenListener2 screenListener = (ScreenListener2) this.l();
            // Any subclass other than ContactDataFragment fails this cast with ClassCastException.
            ContactDataFragment contactFragment = (ContactDataFragment) this;
            // getClass() only dereferences the component, so a null from l() fails here. No field
            // is assigned.
            screenListener.getClass();
            
        }
    }
    
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.n_2 contextWrapper = this.componentManager;
        // Passes when no wrapper exists yet, or when the existing one resolves to the activity now
        // being attached.
        com.google.mlkit.vision.common.internal.d_2.r(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ScreenListener2 screenListener = (ScreenListener2) this.l();
            ContactDataFragment contactFragment = (ContactDataFragment) this;
            screenListener.getClass();
            
        }
    }
    
    
    @Override
    public final Context getContext() {
        // Returns null only when there is no raw context and no wrapped context was recorded.
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }
    
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new dagger.hilt.android.internal.managers.n_2(super.getContext(), this);
            this.contextWrapped = org.chromium.support_lib_boundary.util.b_2.O(super.getContext());
        }
    }
    
    
    @Override
    public final Object l() {
        // Volatile read outside the lock, re-check inside it: only one manager is ever stored.
        if (generatedComponentManager == null) {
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
        return localInflater.cloneInContext(new dagger.hilt.android.internal.managers.n_2(localInflater, this));
    }
}
