/*
 * Base fragment that hooks subclasses into Hilt. It wraps its context in a
 * FragmentComponentManager context wrapper, builds the fragment component manager lazily, marks
 * the fragment injected on the first attach and hands view model creation to Hilt's fragment
 * factory. getContext() and both onAttach overloads go through ensureComponentManager, so the
 * wrapper is created once and reused.
 */
package at.melnemex.mbanking.fragments;

import at.melnemex.mbanking.fragments.statementsearch.StatementSearchEntryPoint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragment2 extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentManager;
    /**
     * Copied from the Hilt get-context flag. When true, getContext() keeps returning the wrapper
     * even after the base context is gone.
     */
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach, so the injection block runs at most once even though both onAttach
     * overloads reach it.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no base context and contextReady is false.
        // Otherwise it returns the wrapper, creating it here if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            // The flag is set before the component is fetched. The casts throw ClassCastException
            // if the component or this fragment is not of the expected type.
            this.injected = true;
            ((MarkerInterfaceTwo2) this.generatedComponent()).getClass();
            StatementSearchEntryPoint statementSearchFragment = (StatementSearchEntryPoint) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper providedContext = this.componentManager;
        boolean sameContext = true;
        if (providedContext != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(providedContext) != activity) {
            sameContext = false;
        }

        // A retained fragment re-attached to a new activity would find a wrapper bound to the old
        // one, and checkState then throws IllegalStateException with this message.
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((MarkerInterfaceTwo2) this.generatedComponent()).getClass();
            StatementSearchEntryPoint statementSearchFragment = (StatementSearchEntryPoint) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped around it, so they can reach the
        // fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        // Runs once: later calls see a non-null wrapper and return without touching contextReady.
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field and componentLock builds a single h_2 even
        // if generatedComponent() runs on several threads.
        if (this.generatedComponentManager == null) {
            synchronized(this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is given the default factory as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
