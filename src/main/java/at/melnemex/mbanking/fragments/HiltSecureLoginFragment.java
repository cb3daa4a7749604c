/*
 * Hooks Hilt into SecureLoginFragment: it wraps the host context for the fragment, its inflated
 * views and its view models, and resolves the fragment component on first attach. Both onAttach
 * overloads create the wrapper and cast the component once, guarded by injected. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory then serve the wrapped context and
 * Hilt's factory. Every override is final, so a subclass cannot change this wiring.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;

public abstract class HiltSecureLoginFragment
        extends Fragment
        implements dagger.hilt.internal.GeneratedComponentManager {

    // ContextWrapper
    public android.content.ContextWrapper componentManager;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    /**
     * Set before the casts, so the two onAttach overloads, which both run during one attach,
     * resolve the component only once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(android.content.Context context) { // Fragment
        // AndroidX's onAttach(Context) calls onAttach(Activity) when the host has an activity, so
        // the overload below usually runs inside this super call and the steps here become no-ops.
        super.onAttach(context);
        initComponentManager();

        if (!this.injected) {
            this.injected = true;
            // The subclass must be a SecureLoginFragment and the component an
            // ActivityComponentImpl implementing this injector, or these casts throw
            // ClassCastException.
            SecureLoginFragment_GeneratedInjector component = (SecureLoginFragment_GeneratedInjector) this.generatedComponent();
            SecureLoginFragment tempFragment = (SecureLoginFragment) this;
            ActivityComponentImpl hiltComponent = (ActivityComponentImpl) component;
        }
    }

    @Override
    public final void onAttach(Activity activity) { // FragmentActivity
        super.onAttach(activity);

        android.content.ContextWrapper contextWrapper = this.componentManager;
        // On first attach componentManager is null and the check passes; on a later attach the
        // wrapper's activity must be this activity, or checkState throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentManager();

        if (!this.injected) {
            this.injected = true;
            SecureLoginFragment_GeneratedInjector component = (SecureLoginFragment_GeneratedInjector) this.generatedComponent();
            SecureLoginFragment tempFragment = (SecureLoginFragment) this;
            ActivityComponentImpl hiltComponent = (ActivityComponentImpl) component;
        }
    }

    /* HILT
     * -Wrap the context with the factory's context,
     *  so that when methods like getApplicationContext are called from the
     *  Fragment, the Hilt context will be returned.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            // super.getContext() reads the framework context directly; the overridden getContext
            // would call back into this method.
            Context parentComp = super.getContext();
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parentComp, this);
            // When this returns true, getContext keeps returning the wrapper even after the
            // fragment is detached.
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /*
     * ContextWrapper
     */
    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and contextInjected is false;
        // otherwise it creates the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the framework default, so ViewModelProvider(this) in the subclass
        // can build Hilt view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field is read without the lock, and only a null
        // value takes the lock and checks again, so one manager is created.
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context gives views inflated for this fragment the
        // Hilt context.
        return parentLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parentLayoutInflater, this));
    }

}
