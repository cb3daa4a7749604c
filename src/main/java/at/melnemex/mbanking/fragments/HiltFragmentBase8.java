package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt-style base for EBoxFragment. It wraps the context, builds the component lazily and runs its
 * injection step once per instance.
 */
public abstract class HiltFragmentBase8 extends Fragment implements dagger.hilt.internal.b_2 {
    public dagger.hilt.android.internal.managers.n_2 componentManager;
    public boolean injected;
    public volatile dagger.hilt.android.internal.managers.h_2 componentHolder;
    public final Object injectionLock = new Object();
    public boolean injectionDone = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Both onAttach overloads can run for one attach. injectionDone makes the step run only on
        // the first call.
        if (!this.injectionDone) {
            this.injectionDone = true;
            CallbackContract contract = (CallbackContract) l();
            // This cast requires every subclass to be an EBoxFragment, or it throws
            // ClassCastException.
            EBoxFragment fragment = (EBoxFragment) this;
            contract.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.n_2 manager = this.componentManager;
        boolean z10 = false;
        // The flag is false only when an existing wrapper was built for a different activity. That
        // case goes, with the message, to the check below.
        if (manager == null || dagger.hilt.android.internal.managers.h_2.b(manager) == activity) {
            z10 = true;
        }
        com.google.mlkit.vision.common.internal.d_2.r(z10, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            CallbackContract contract = (CallbackContract) l();
            EBoxFragment fragment = (EBoxFragment) this;
            contract.getClass();
        }
    }

    /**
     * The wrapper is built once and reused on every later attach. This is why attaching to another
     * activity is rejected above.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new dagger.hilt.android.internal.managers.n_2(super.getContext(), this);
            this.injected = org.chromium.support_lib_boundary.util.b_2.O(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, with no wrapper flagged, this returns null as a detached Fragment does.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        // Callers get the wrapper, not the raw host context.
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.c_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.b_2
    public final Object l() {
        // Double-checked locking. componentHolder is volatile, so a holder built inside the lock
        // is fully visible to other threads.
        if (this.componentHolder == null) {
            synchronized (this.injectionLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new dagger.hilt.android.internal.managers.h_2(this);
                }
            }
        }
        return this.componentHolder.l();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapping context, so views inflated for this fragment see
        // the wrapped context.
        return onGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.n_2(onGetLayoutInflater, this));
    }
}
