/*
 * Hilt base for AccountSelectionBaseFragment: attaching wraps the host context and resolves the
 * fragment component once through injectIfNeeded, and the context, inflater and view model factory
 * are then served through the wrapper and Hilt's factory. onAttach, injectIfNeeded, getContext and
 * onGetLayoutInflater are not final, so a subclass may override them and must call super to keep
 * the wrapper and the injected flag in step.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_AccountSelectionBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    // ContextWrapper
    public android.content.ContextWrapper componentManager;
    /**
     * The field is volatile and guarded by componentLock, so generatedComponent() creates the cache once even with
     * concurrent callers.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    /**
     * Guards injectIfNeeded, which runs from both onAttach overloads during one attach.
     */
    public boolean injected = false;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // The component manager must exist before injection, because getContext and generatedComponent() depend on
        // it.
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        android.content.ContextWrapper contextWrapper = this.componentManager;
        // Passes on first attach, when no wrapper exists yet; a re-attach to a different activity
        // makes checkState throw IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentManager();

        injectIfNeeded();
    }

    /* HILT
     * -Wrap the context with the factory's context,
     *  so that when methods like getApplicationContext are called from the
     *  Fragment, the Hilt context will be returned.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Read through super because this class overrides getContext, which itself calls
            // initComponentManager.
            Context parentComp = super.getContext();
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parentComp, this);
            // A true result makes getContext return the wrapper even after detach instead of null.
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before resolving the component, so a throw from the casts below is
            // not retried on the next attach.
            this.injected = true;
            Object generatedComp = this.generatedComponent();
            // The component must be an ActivityComponentImpl and this object an
            // AccountSelectionBaseFragment, or the casts throw ClassCastException.
            at.dravolio.mbanking.app.ActivityComponentImpl component = (at.dravolio.mbanking.app.ActivityComponentImpl) generatedComp;
            AccountSelectionBaseFragment temp = (AccountSelectionBaseFragment) this;
        }
    }

    /*
     * ContextWrapper
     */
    @Override
    public Context getContext() {
        // Null only while unattached with contextInjected false; any other call returns the lazily
        // created wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Subclass view models requested through ViewModelProvider(this) go through this
        // Hilt-wrapped factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the cache exists; the inner check stops a second
        // thread from creating another manager.
        if (this.componentCache == null) {
            synchronized (this.componentLock) {
                if (this.componentCache == null) {
                    this.componentCache = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentCache.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater see the wrapped Hilt context rather than the plain
        // host context.
        return parentLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parentLayoutInflater, this));
    }

}
