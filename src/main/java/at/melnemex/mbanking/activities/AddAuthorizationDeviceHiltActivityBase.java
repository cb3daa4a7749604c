/*
 * Gives AddAuthorizationDeviceActivity a lazily built ActivityComponentManager and registers
 * ActivityInjector with index 1, so its fields are filled once a context exists.
 * generatedComponent hands off to that manager. onCreate links the manager's
 * SavedStateHandleHolder, and onDestroy clears it.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base for AddAuthorizationDeviceActivity: lazily creates the component manager and registers the injector.
 */
public abstract class AddAuthorizationDeviceHiltActivityBase extends MelneMexBaseActivity
        implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public AddAuthorizationDeviceHiltActivityBase() {
        // Registering in the constructor puts the listener in place before the context becomes
        // available. The cast requires this object to be an AddAuthorizationDeviceActivity.
        this.addOnContextAvailableListener(new ActivityInjector((AddAuthorizationDeviceActivity) this, 1));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        android.app.Application app = getApplication();
        // The holder is fetched only when the Application is itself a GeneratedComponentManager.
        // Otherwise creationExtrasHolder stays null and onDestroy skips the clear.
        if (app instanceof dagger.hilt.internal.GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder handle = getComponentManager().getSavedStateHandleHolder();
            creationExtrasHolder = handle;
            if (handle.isInvalid()) {
                handle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder handle = this.creationExtrasHolder;
        if (handle != null) {
            handle.clear();
        }
    }

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder creationExtrasHolder;

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field and the lock object make sure at most one
        // manager is built, even if two threads arrive here first.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

}
