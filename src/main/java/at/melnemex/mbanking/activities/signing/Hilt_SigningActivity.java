/*
 * Supplies the Hilt setup for SigningActivity over MelneMexBaseActivity. generatedComponent()
 * reads from a component manager that is built lazily, once, under a lock. The default ViewModel
 * factory is Hilt's. A SavedStateHandleHolder receives creation extras in onCreate and is cleared
 * in onDestroy.
 */
package at.melnemex.mbanking.activities.signing;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.activities.ActivityContextListener;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;

public abstract class Hilt_SigningActivity extends MelneMexBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder;

    /**
     * volatile so the unlocked first check in getGeneratedComponentManager never sees a partly
     * built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponentManager;

    /**
     * The lock for creating the component manager.
     */
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_SigningActivity() {
        super();
        // Registered in the constructor so the listener exists before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ActivityContextListener(this, 22));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getGeneratedComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an Application that is a Hilt component manager leads to a holder lookup. Otherwise
        // extrasHolder stays null, and onDestroy checks for that.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            extrasHolder = getGeneratedComponentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports invalid, so a holder that is already
            // valid keeps what it has.
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.extrasHolder;
        // Skips clearing when onCreate never obtained a holder.
        if (holder != null) {
            holder.clear();
        }
    }

    /**
     * The lock and the second null check ensure that at most one manager is built even when
     * threads race.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getGeneratedComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }
}
