/*
 * Base activity that lazily builds its Hilt ActivityComponentManager and exposes both its
 * component and its view-model factory through it. The constructor registers an
 * ActivityContextListener. onCreate takes the SavedStateHandleHolder from the component manager
 * and onDestroy clears it, so the saved-state extras last only for one created instance.
 */
package at.melnemex.mbanking.activities.transfer;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.activities.ActivityContextListener;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;

public abstract class Hilt_TransferActivity extends MelneMexBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built on first use under componentLock. It is volatile so the double-checked read sees a
     * fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creates a new instance and registers callback
     */
    public Hilt_TransferActivity() {
        super();
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityContextListener(this, 23));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * <b>Internal hilt method. Should not be used</b>
     *
     * @return the generated component
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks it before clearing.
     */
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder activityComponentContext;

    @Override
    public void onCreate(Bundle _saved) {
        super.onCreate(_saved);
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            activityComponentContext = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, using this activity's
            // default view-model creation extras.
            if (activityComponentContext.isInvalid()) {
                activityComponentContext.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activityComponentContext != null) {
            activityComponentContext.clear();
        }
    }

    /**
     * <b>Internal hilt method. Should not be used</b>
     *
     * @return the default view model factory
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
