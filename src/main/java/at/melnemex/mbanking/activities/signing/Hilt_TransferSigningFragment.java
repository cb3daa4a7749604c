package at.melnemex.mbanking.activities.signing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.fragments.BaseTransferFragment;

/**
 * Base for TransferSigningFragment, built on BaseTransferFragment; wraps the fragment context and
 * runs one-time setup at first attach.
 */
public abstract class Hilt_TransferSigningFragment extends BaseTransferFragment implements dagger.hilt.internal.b_2 {
    public dagger.hilt.android.internal.managers.n_2 componentManager;

    public boolean getContextFixDisabled;

    public volatile dagger.hilt.android.internal.managers.h_2 generatedComponentManager;

    /**
     * The lock for creating the component manager.
     */
    public final Object componentManagerLock = new Object();

    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // With no host context and the flag unset, this returns null; otherwise it returns the
        // wrapper, creating it if needed.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    public final void initComponentManager() {
        // The wrapper is built once; later calls keep the first wrapper and the flag computed with
        // it.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new dagger.hilt.android.internal.managers.n_2(context, this);
            getContextFixDisabled = org.chromium.support_lib_boundary.util.b_2.O(super.getContext());
        }
    }

    @Override
    public final Object l() {
        // The volatile field allows the unlocked read, and the second check under the lock ensures
        // only one manager is created.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.h_2(this);
                }
            }
        }
        return generatedComponentManager.l();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.n_2 componentManager = this.componentManager;

        // Checked before initComponentManager: on first attach the wrapper is still null, so the
        // condition holds.
        com.google.mlkit.vision.common.internal.d_2.r(componentManager == null
                || dagger.hilt.android.internal.managers.h_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initComponentManager();
        // In androidx, onAttach(Context) also calls onAttach(Activity) when an activity hosts the
        // fragment; this flag keeps setup to a single run.
        if (!injectionDone) {
            injectionDone = true;
            TransferSigningFragmentEntryPoint entryPoint = (TransferSigningFragmentEntryPoint) l();
            TransferSigningFragment fragment = (TransferSigningFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            TransferSigningFragmentEntryPoint entryPoint = (TransferSigningFragmentEntryPoint) l();
            TransferSigningFragment fragment = (TransferSigningFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built on every call, separate from componentManager.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.n_2(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.c_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
