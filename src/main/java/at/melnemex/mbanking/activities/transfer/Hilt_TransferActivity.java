package at.melnemex.mbanking.activities.transfer;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.activities.ActivityContextListener;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;

public abstract class Hilt_TransferActivity extends MelneMexBaseActivity implements dagger.hilt.internal.b_2 {
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creates a new instance and registers callback
     */
    public Hilt_TransferActivity() {
        super();
        // Registered in the constructor so it runs once a context is available, which
        // ComponentActivity reports at the start of onCreate. The 23 is passed through unchanged.
        addOnContextAvailableListener(new ActivityContextListener(this, 23));
    }

    /**
     * Double-checked locking. Because componentManager is volatile, concurrent first calls create
     * at most one manager, and later calls skip the lock.
     */
    public final dagger.hilt.android.internal.managers.b_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b_2(this);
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
    public final Object l() {
        return getComponentManager().l();
    }

    public dagger.hilt.android.internal.managers.j_2 activityComponentContext;

    @Override
    public void onCreate(Bundle _saved) {
        super.onCreate(_saved);
        // The component context is only set when the application implements b_2. Otherwise it
        // stays null, which onDestroy checks for.
        if (getApplication() instanceof dagger.hilt.internal.b_2) {
            activityComponentContext = getComponentManager().b();
            if (activityComponentContext.a()) {
                activityComponentContext.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activityComponentContext != null) {
            // Clearing the extras on destroy stops them from being held past the activity's
            // lifetime.
            activityComponentContext.a = null;
        }
    }

    /**
     * <b>Internal hilt method. Should not be used</b>
     *
     * @return the default view model factory
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.c_2.a(this,
                super.getDefaultViewModelProviderFactory());
    }
}
