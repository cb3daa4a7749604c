/*
 * Hilt base for BlockCreditCardSigningFragment on top of BaseSigningFragment. It supplies a
 * wrapped context, creates the component manager lazily, runs the one-time injection step on
 * attach and routes view model creation through Hilt's fragment factory. Both onAttach overloads
 * share the injected flag, so whichever runs first does the work.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.activities.signing.BaseSigningFragment;

public abstract class Hilt_BlockCreditCardSigningFragment extends BaseSigningFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentManager;
    /**
     * Mirrors the Hilt fragment get-context flag and decides whether getContext() may return the
     * wrapper once the base context is null.
     */
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the injection block. It is never reset, so re-attaching the same fragment does not
     * inject again.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With a base context, or with contextReady true, the wrapper is built on demand and
        // returned; only the remaining case yields null.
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
            // The flag is marked first. Then the component is cast to
            // BlockCreditCardSigningFragment_GeneratedInjector and the fragment to
            // BlockCreditCardSigningFragment, and a wrong type throws ClassCastException.
            this.injected = true;
            ((BlockCreditCardSigningFragment_GeneratedInjector) this.generatedComponent()).getClass();
            BlockCreditCardSigningFragment blockCreditCardSigningFragment = (BlockCreditCardSigningFragment) this;
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper providedContext = this.componentManager;
        boolean sameContext = true;
        // Compares the activity behind an existing wrapper with the new one; any mismatch makes
        // the checkState call below throw.
        if (providedContext != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(providedContext) != activity) {
            sameContext = false;
        }

        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((BlockCreditCardSigningFragment_GeneratedInjector) this.generatedComponent()).getClass();
            BlockCreditCardSigningFragment blockCreditCardSigningFragment = (BlockCreditCardSigningFragment) this;
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper bound to this fragment, so inflated views see
        // this fragment's context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        // The wrapper and contextReady are fixed on first use, from the base context current at
        // that time.
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking builds one h_2 even when generatedComponent() is reached from several threads.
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
        // The default factory is passed in so Hilt can fall back to it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
