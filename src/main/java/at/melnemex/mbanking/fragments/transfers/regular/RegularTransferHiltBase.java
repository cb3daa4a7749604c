/*
 * Connects ConstantSymbolFragment to Hilt: attaching wraps the host context, creates the
 * fragment's component manager on first use, and sets the fragment's session field from the app
 * component's session provider. Later calls to getContext and onGetLayoutInflater hand out wrapped
 * contexts, and the default ViewModel factory passes through Hilt's fragment factory.
 * ensureComponentManager has to run before injectOnce, and the injected flag makes injection
 * happen at most once.
 */
package at.melnemex.mbanking.fragments.transfers.regular;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.ActivityComponentImpl;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of ConstantSymbolFragment; injects the session service once attached.
 */
public abstract class RegularTransferHiltBase extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentManager;
    public boolean contextAvailable;
    /**
     * Volatile, so the locked double-checked creation in generatedComponent hands other threads a
     * finished manager.
     */
    public volatile FragmentComponentManager activityComponentManager;
    public final Object lock = new Object();
    /**
     * Set at the start of injectOnce, so a second attach skips injection.
     */
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public void onAttach(@NonNull final Activity activity) {
        super.onAttach(activity);
        dagger.hilt.internal.Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True when Hilt's get-context fix is disabled, which lets getContext return the
            // wrapper even after super.getContext() is null.
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;
            TransferRegularEntryPoint the_entry_point = (TransferRegularEntryPoint) this.generatedComponent();
            // Casting this to ConstantSymbolFragment and the component to ActivityComponentImpl
            // throws ClassCastException for any other subclass or component.
            ConstantSymbolFragment this_fragment = (ConstantSymbolFragment) this;

            // Inject SessionEntryPoint
            this_fragment.session = (SessionEntryPoint) ((ActivityComponentImpl) the_entry_point).appComponent.sessionProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextAvailable) {
            // Returns null whenever the fragment has no context of its own, unless
            // contextAvailable is set.
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        if (activityComponentManager == null) {
            synchronized (lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return activityComponentManager.generatedComponent();
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // An inflater clone whose context wraps this fragment, so inflated views can reach its
        // component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
