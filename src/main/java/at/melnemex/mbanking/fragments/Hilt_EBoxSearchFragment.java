/*
 * Hilt base class for the e-box search fragment. It wraps the host context, creates its component
 * manager lazily, and on attach runs a one-time injection step that casts itself to
 * EBoxSearchFragment and resolves the session service from the singleton component. Both onAttach
 * overloads call ensureComponentManager before inject, so the wrapper exists before any dependency
 * is looked up.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_EBoxSearchFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * True when the Hilt flag check reports the getContext fix as disabled, in which case
     * getContext keeps returning the wrapper even after the host context becomes null.
     */
    public boolean contextWrapped;
    public android.content.ContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    
    public final Object componentLock = new Object();
    /**
     * Set on the first inject call so that later attaches skip the lookup.
     */
    public boolean injected = false;
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        Hilt_EBoxSearchFragment.this.inject();
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = this.componentManager;
        // A repeated attach must come from the same activity as the existing wrapper, otherwise an
        // IllegalStateException is thrown.
        dagger.hilt.internal.Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        Hilt_EBoxSearchFragment.this.inject();
    }
    
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    public final void inject() {
        if (!injected) {
            injected = true;
            EBoxSearchEntryPoint entryPoint = (EBoxSearchEntryPoint) this.generatedComponent();
            // The cast requires the concrete fragment to be an EBoxSearchFragment.
            EBoxSearchFragment fragment = (EBoxSearchFragment) this;
            // Dependencies are resolved from the singleton component; the results are not kept.
            at.dravolio.mbanking.app.AppComponent singletonComponent = ((at.dravolio.mbanking.app.ActivityComponentImpl) entryPoint).appComponent;
            at.melnemex.mbanking.services.session.SessionEntryPoint sessionService = (at.melnemex.mbanking.services.session.SessionEntryPoint) singletonComponent.sessionServiceProvider.get();
        }
    }
    
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids taking the lock once the manager exists, and the locked check
        // keeps a single manager if two threads arrive together.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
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
