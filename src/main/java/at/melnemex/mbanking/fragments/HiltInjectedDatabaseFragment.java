/*
 * Hilt fragment base that serves the fragment's context through a component context wrapper and
 * builds its component lazily. On first attach it pulls the CacheManager from the application
 * component into a subclass's repository field. Both onAttach overloads create the wrapper and
 * call the same guarded one-time injection. onGetLayoutInflater clones the inflater into a wrapper
 * so inflated views share that Hilt context.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.melnemex.mbanking.database.CacheManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Same lifecycle as Hilt_NetigateAgreementFragment, but injection also fills the repository field, so every
 * subclass must be an AtmFinderFragment or a FinderBranchFragment.
 */
public abstract class HiltInjectedDatabaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    public android.content.ContextWrapper componentManager;
    /**
     * True only when Hilt's getContext fix is disabled; in that case getContext keeps returning
     * the wrapper after the base context becomes null.
     */
    public boolean componentManagerReady;
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentManagerReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, when the base context is null and the flag is unset.
        // Otherwise it returns the wrapper, created on first use.
        return super.getContext() == null && !componentManagerReady ? null : ensureComponentManagerGetContext();
    }

    private Context ensureComponentManagerGetContext() {
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // second check under the lock keeps two threads from each building a manager.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }

        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectDatabaseIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        android.content.ContextWrapper componentManager = this.componentManager;
        // Throws IllegalStateException if the fragment was attached earlier to a different
        // activity, since the existing wrapper belongs to that first one.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectDatabaseIfNeeded();
    }

    public final void injectDatabaseIfNeeded() {
        // The flag is set before the lookup, so injection happens once even when both onAttach
        // overloads run for a single attach.
        if (injected) return;
        injected = true;
        FinderRepositoryEntryPoint injector = (FinderRepositoryEntryPoint) generatedComponent();
        // Casts the component to ActivityComponentImpl and takes the cache manager from its app
        // component's provider. Any subclass other than FinderBranchFragment receives it as
        // atmRepository.
        CacheManager repository = (CacheManager) ((ActivityComponentImpl) injector).appComponent.cacheManagerProvider.get();
        if (this instanceof FinderBranchFragment) ((FinderBranchFragment) this).branchRepository = repository;
        else ((AtmFinderFragment) this).atmRepository = repository;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }
}
