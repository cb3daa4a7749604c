/*
 * Wires a fragment into Hilt by hand. On attach it wraps the host context in a component-bound
 * context wrapper, lazily builds the fragment component manager and injects members once.
 * Injection takes the generated component, treats it as the activity component, and fills the
 * session service and a new statement list adapter on the concrete AccountFragment. getContext and
 * onGetLayoutInflater both hand out wrapped contexts, so callers and inflated views see the
 * component-bound context rather than the raw host.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.melnemex.mbanking.adapters.StatementListAdapter;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created once from the host context. A later attach must come from the same activity, which
     * the check in onAttach(Activity) enforces.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;

    public boolean contextReady;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponent;

    public final Object componentLock = new Object();

    /**
     * Guards injectMembers so fields are set only on the first attach, even though both onAttach
     * overloads call it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(final Context activity) {
        // androidx's onAttach(Context) forwards to onAttach(Activity) when the fragment is hosted
        // by an activity, so both overloads can run for one attach. The null check and the
        // injected flag turn the repeat into a no-op.
        super.onAttach(activity);
        ensureComponentManager();
        injectMembers();
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet, or when the new activity is the one the wrapper was
        // built around; otherwise it throws.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null
                || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectMembers();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Reads super.getContext() rather than the overridden getContext, which would call
            // back into this method.
            final Context context = super.getContext();
            componentManager = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectMembers() {
        if (!injected) {
            // Set before any work so that a re-entrant call during injection does not inject
            // again.
            injected = true;
            final AccountFragment_GeneratedInjector baseFragmentEntryPoint = (AccountFragment_GeneratedInjector) generatedComponent();
            // The cast throws ClassCastException unless the concrete instance is an
            // AccountFragment.
            AccountFragment accountFragment = (AccountFragment) this;
            ActivityComponentImpl fragmentComponentManager = (ActivityComponentImpl)baseFragmentEntryPoint;
            // The session service comes from the app-level provider, while the adapter is built
            // fresh around the activity held by the retained component.
            accountFragment.sessionService = (at.melnemex.mbanking.services.session.SessionManager) fragmentComponentManager.appComponent.sessionServiceProvider.get();
            accountFragment.accountAdapter = new StatementListAdapter(fragmentComponentManager.activityRetainedComponent.activity);
        }
    }

    @Override
    @Nullable
    public final Context getContext() {
        final Context superContext = super.getContext();
        // Returns null only when the framework has no context and contextReady is false. Otherwise
        // it answers with the wrapper, creating it on first use.
        if (superContext == null && !contextReady) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models obtained through this fragment go through
        // Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The unsynchronized read avoids locking once the manager exists,
        // and the second check inside the lock stops two threads from each building one.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapper context makes the views this fragment inflates see
        // the component-bound context.
        return localInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
