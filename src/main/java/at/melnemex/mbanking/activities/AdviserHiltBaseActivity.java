/*
 * Gives its activity a lazily built Hilt activity component and ties the component's saved-state
 * holder to the activity lifecycle, on top of the navigation-drawer base. The constructor
 * registers a context listener that receives the concrete activity. componentManager() creates one
 * ActivityComponentManager on first use, and generatedComponent() and the ViewModel factory both
 * reach the component through it. onCreate fetches the SavedStateHandleHolder and onDestroy clears
 * it.
 */
package at.melnemex.mbanking.activities;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity holding the Hilt component manager for {@link AdviserActivity}.
 **/
public abstract class AdviserHiltBaseActivity extends MaterialNavigationDrawerActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Monitor for the double-checked creation in componentManager(); it is final and set in the
     * constructor, so it exists before any call.
     */
    public final Object componentLock;
    public boolean injected;
    /**
     * volatile so that a non-null read outside the lock also sees a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;
    /**
     * Stays null when onCreate skips the holder, so onDestroy must check it.
     */
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHolder;

    public AdviserHiltBaseActivity() {
        super();
        componentLock = new Object();
        injected = false;
        // Added in the constructor so it is in place before the context is available. The cast
        // requires every instance to be an AdviserActivity, or construction throws
        // ClassCastException.
        addOnContextAvailableListener(new ActivityInjector((AdviserActivity) this, 3));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass default factory, which it is given as a
        // fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The outer check avoids locking once the manager is set. The inner check, inside the
        // lock, keeps racing threads from building two.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only when the application also implements dagger.hilt.internal.GeneratedComponentManager is the holder fetched
        // and possibly given the default creation extras.
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        if (application instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHolder = componentManager().getSavedStateHandleHolder();
            // The default extras are applied only when isInvalid() reports true.
            if (savedStateHolder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @CallSuper
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
