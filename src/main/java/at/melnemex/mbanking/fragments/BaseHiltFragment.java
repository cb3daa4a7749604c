/*
 * Base fragment that does Hilt's member injection by hand. It wraps the fragment's context in a
 * Hilt context wrapper and lazily builds a FragmentComponentManager. On attach, it fills
 * SettingsFragment's fields once from the app component's providers. The layout inflater and the
 * default ViewModel factory are also routed through Hilt, so views and view models see the
 * injected component.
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
import at.melnemex.mbanking.database.CacheManager;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

// Hilt base class that injects the dependencies of SettingsFragment
public abstract class BaseHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created once, on the first attach, and returned by getContext from then on.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Taken from isFragmentGetContextFixDisabled. When true, getContext keeps returning the
     * wrapper even after super.getContext() has become null.
     */
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    /**
     * Used only for the first creation of generatedComponentManager in generatedComponent().
     */
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectFragment, and this flag limits injection to the first
     * call.
     */
    public boolean injected;

    public BaseHiltFragment() {
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper currentContext = this.componentManager;
        // True when no wrapper exists yet or the wrapper belongs to the same activity. Otherwise
        // checkState throws IllegalStateException with the message given.
        boolean sameActivity = !(currentContext == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(currentContext) == activity) ? false : true;
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectFragment();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;

            // The component from generatedComponent() must be an ActivityComponentImpl, and the cast below means
            // only SettingsFragment can extend this base.
            AppComponent appComponent = ((ActivityComponentImpl) ((ComponentEntryPoint) this.generatedComponent())).appComponent;

            // Sets the four fields from the app component: database and session come from
            // providers, preferences from createAppConfigStore, and disposer from createDisposer.
            SettingsFragment fragmentMB = ((SettingsFragment) this);
            fragmentMB.database = (CacheManager) appComponent.cacheManagerProvider.get();
            fragmentMB.session = (SessionEntryPoint) appComponent.sessionProvider.get();
            fragmentMB.preferences = AppComponent.createAppConfigStore(appComponent);
            fragmentMB.disposer = appComponent.createDisposer();
        }
    }

    @Override
    public final Context getContext() {

        // Returns null only when the fragment is detached and the context fix flag is false.
        // Otherwise it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates the manager at most once. The volatile field lets other
        // threads see the fully built manager without taking the lock.
        if (this.generatedComponentManager == null) {
            final Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the Hilt wrapper, so views inflated through it receive the
        // fragment's component context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created through Hilt, with the original
        // factory as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
