/*
 * Activity base that connects the compose screens container to Hilt. A component manager is
 * created lazily and shared by generatedComponent and injection. ViewModel creation goes through
 * Hilt's activity factory. The saved-state handle holder is set up in onCreate and cleared in
 * onDestroy. injectActivity fills the session manager and lifecycle observer from the application
 * component only on its first call.
 */
package at.melnemex.mbanking.features.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import at.dravolio.mbanking.app.AppComponent;
import at.dravolio.mbanking.app.MainActivityComponent;
import at.melnemex.mbanking.activities.MaterialNavigationDrawerActivity;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;
import at.melnemex.mbanking.app.SessionLifecycleObserver;
import at.melnemex.mbanking.features.activities.FeatureInjectingContextListener;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

public abstract class Hilt_ComposeScreensContainerActivity extends MaterialNavigationDrawerActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that a manager published inside the lock is fully visible to threads that read
     * it without taking the lock.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ComposeScreensContainerActivity() {
        // The listener is registered in the constructor, so it is in place before the activity
        // receives its context.
        addOnContextAvailableListener(new FeatureInjectingContextListener(this, 3));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so ViewModels created through this activity go through
        // Hilt's activity factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set up only when the Application itself is a Hilt component manager;
        // otherwise savedStateHandleHolder stays null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // An invalid holder is given the activity's default ViewModel creation extras before
            // any ViewModel uses it.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate never set the holder.
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    /** Lazily creates the component manager using double-checked locking. */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public void injectActivity() {
        // The flag makes repeat calls return at once, so fields are injected at most once per
        // instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ContainerMarker containerMarker = (ContainerMarker) generatedComponent();
        // The cast succeeds only when the runtime class is ComposeScreensContainerActivity; any
        // other subclass fails with a ClassCastException here.
        MelneMexBaseActivity melneMexBaseActivity = (MelneMexBaseActivity) (ComposeScreensContainerActivity) this;
        AppComponent appComponent = ((MainActivityComponent) containerMarker).componentModule;
        // The session manager and lifecycle observer come from providers on the application
        // component held by the activity component.
        melneMexBaseActivity.sessionManager = (SessionEntryPoint) appComponent.sessionProvider.get();
        appComponent.createExchangeRateBridge();
        melneMexBaseActivity.lifecycleObserver = (SessionLifecycleObserver) appComponent.lifecycleObserverProvider.get();
        appComponent.createDisposer();
    }
}
