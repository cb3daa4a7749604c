/*
 * Provides dependency-injection plumbing for LogoutActivity, the type the constructor casts itself
 * to. An ActivityComponentManager created on first use backs generatedComponent, the view-model
 * factory and the saved-state holder; the constructor registers an ActivityInjector for when a
 * context becomes available, onCreate obtains a SavedStateHandleHolder only if the application is
 * a component manager, and onDestroy clears it.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Extends AppCompatActivity directly rather than MelneMexBaseActivity like its sibling base
 * classes.
 */
public abstract class HiltLogoutActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public boolean injectionDone = false;

    /**
     * Double-checked locking on componentLock: the unsynchronized check skips locking once built,
     * the synchronized one prevents two managers under concurrent first calls; volatile lets the
     * unlocked read see a complete object.
     */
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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Stays null unless the application implements GeneratedComponentManager, hence the null check
     * in onDestroy.
     */
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            viewModelHolder =
                    getComponentManager().getSavedStateHandleHolder();
            if(viewModelHolder.isInvalid()) {
                viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }

    public HiltLogoutActivity() {
        super();

        // The cast throws ClassCastException if this object is not a LogoutActivity; 21 is passed
        // to ActivityInjector as given.
        addOnContextAvailableListener(new ActivityInjector((LogoutActivity) this, 21));
    }
}
