package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base class whose member injection casts to AddPushAlertFragment. Any other subclass fails that
 * cast on its first attach.
 */
public abstract class BaseFragment extends Fragment implements dagger.hilt.internal.b_2 {
    public dagger.hilt.android.internal.managers.n_2 componentContext;
    public boolean hasBaseContext;
    public volatile dagger.hilt.android.internal.managers.h_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.b_2
    public final Object l() {
        // Double-checked creation on a volatile field, so concurrent callers share a single
        // manager instance.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.h_2(this);
                }
            }
        }
        return this.generatedComponentManager.l();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while the fragment has no host context and no base context was recorded.
        // Otherwise it returns the lazily created wrapper.
        if (super.getContext() != null || this.hasBaseContext) {
            ensureComponentManager();
            return this.componentContext;
        }
        return null;
    }

    /**
     * Builds the wrapper only once. Later calls keep the first one even if the host context
     * changes.
     */
    public final void ensureComponentManager() {
        if (this.componentContext == null) {
            this.componentContext = new dagger.hilt.android.internal.managers.n_2(super.getContext(), this);
            this.hasBaseContext = org.chromium.support_lib_boundary.util.b_2.O(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.c_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.n_2(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.n_2 contextWrapper = this.componentContext;
        // The check passes on the first attach, because no wrapper exists yet. Per its message, a
        // later attach must come from the same activity.
        com.google.mlkit.vision.common.internal.d_2.r(contextWrapper == null || dagger.hilt.android.internal.managers.h_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads can run for one attach. The flag limits injection to the first
        // of them.
        if (this.injected) {
            return;
        }
        this.injected = true;
        AddPushAlertFragmentInjector injector = (AddPushAlertFragmentInjector) l();
        AddPushAlertFragment addPushAlertFragment = (AddPushAlertFragment) this;
        injector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        AddPushAlertFragmentInjector injector = (AddPushAlertFragmentInjector) l();
        AddPushAlertFragment addPushAlertFragment = (AddPushAlertFragment) this;
        injector.getClass();
    }
}
