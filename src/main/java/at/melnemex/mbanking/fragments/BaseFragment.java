/*
 * Hilt-style fragment base that lazily builds a FragmentComponentManager, wraps the fragment's
 * context and inflater with it, and runs an injection step on attach. The injection step is
 * written inline in both onAttach overloads, and the injected flag makes it run once per instance.
 * It casts this fragment to AddPushAlertFragment and the component to
 * AddPushAlertFragmentInjector, and it only null-checks the injector.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public android.content.ContextWrapper componentContext;
    public boolean hasBaseContext;
    /**
     * The field is volatile so that the double-checked lock in generatedComponent publishes a
     * fully built manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The check outside the lock avoids locking once the manager exists. The check inside the
        // lock stops two threads from each creating one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns the wrapped context while a base context exists. After that it returns the
        // wrapper only when hasBaseContext is true; otherwise it returns null.
        if (super.getContext() != null || this.hasBaseContext) {
            ensureComponentManager();
            return this.componentContext;
        }
        return null;
    }

    public final void ensureComponentManager() {
        // The wrapper is built on the first call only, so it stays tied to the context present
        // then.
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the component wrapper, so views inflated for this fragment
        // get it as their context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // Rejects a reattach to a different activity than the one behind the existing wrapper. A
        // first attach has no wrapper, so it passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // androidx Fragment.onAttach(Context) also calls onAttach(Activity) when hosted by an
        // activity, so this flag stops the second overload from repeating the block.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // These casts throw ClassCastException unless this is an AddPushAlertFragment whose
        // component implements AddPushAlertFragmentInjector.
        AddPushAlertFragmentInjector injector = (AddPushAlertFragmentInjector) generatedComponent();
        AddPushAlertFragment addPushAlertFragment = (AddPushAlertFragment) this;
        // getClass() only throws NullPointerException when the component is null. No member of the
        // fragment is assigned here.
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
        AddPushAlertFragmentInjector injector = (AddPushAlertFragmentInjector) generatedComponent();
        AddPushAlertFragment addPushAlertFragment = (AddPushAlertFragment) this;
        injector.getClass();
    }
}
