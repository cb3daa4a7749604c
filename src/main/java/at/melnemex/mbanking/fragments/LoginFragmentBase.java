/*
 * Base class for LoginFragment that wires it to Dagger Hilt. On attach it wraps the host context
 * in a fragment component context and fills LoginFragment's services from the app component. Both
 * onAttach overloads can run for one attach, so initComponentManager and injectFields each guard
 * against doing their work twice. The fragment component is created lazily under a lock in
 * generatedComponent. getContext and onGetLayoutInflater hand out the wrapped context, so lookups
 * and inflated views reach the component.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.dravolio.mbanking.app.AppComponent;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LoginFragmentBase extends Fragment implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean hasContext;
    /**
     * Volatile, so the double-checked creation in generatedComponent sees a fully built manager on
     * later calls that skip the lock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a second onAttach call skips the whole injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFields();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // a retained fragment must not be attached to a different activity
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentManager();
        injectFields();
    }

    public final void initComponentManager() {
        // Only the first attach creates the wrapper and later attaches reuse it, which is why
        // onAttach(Activity) first checks that the activity is the same one.
        if (componentManager == null) {
            componentManager =
                    (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records the FragmentGetContextFix flag; when the fix is disabled, getContext keeps
            // returning the wrapper after detach.
            hasContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFields() {
        if (!injected) {
            injected = true;
            // The casts tie this base to LoginFragment: the component must be a
            // LoginFragment_GeneratedInjector and an ActivityComponentImpl, and this must be a
            // LoginFragment, or a ClassCastException follows.
            LoginFragment_GeneratedInjector _fragmentMarkerA = ((LoginFragment_GeneratedInjector) generatedComponent());
            LoginFragment fragment = (LoginFragment) this;
            AppComponent singletonComponent = ((ActivityComponentImpl) _fragmentMarkerA).appComponent;
            // Each service comes from the app-wide component: the session entry point through its
            // provider, the others through factory methods on AppComponent.
            fragment.sessionService = (SessionEntryPoint) singletonComponent.sessionEntryPointProvider.get();
            fragment.webViewRepository = singletonComponent.createExchangeRateBridge();
            fragment.disposer = singletonComponent.createDisposer();
            fragment.preferencesHelper = singletonComponent.createPreferencesHelper();
            fragment.cryptoHelper = AppComponent.createAppConfigStore(singletonComponent);
        }
    }

    @Override
    public final Context getContext() {
        // Detached with the fix enabled: returns null, as a plain fragment would.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test keeps later calls cheap, and the locked test
        // stops two threads from each creating a manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapped context, so views inflated by this fragment get a
        // context that can reach the fragment component.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
