/*
 * Wires the activity into Hilt by registering a context-available listener, supplying Hilt's
 * view-model factory and lazily creating one ActivityComponentManager, which both
 * generatedComponent and onCreate use. onCreate takes the SavedStateHandleHolder from that manager
 * and keeps it in a field so onDestroy can clear it. ConstantSymbolActivity calls super.onCreate
 * first, so this setup runs before its session check.
 */
package at.melnemex.mbanking.activities.transfers.sepa;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.activities.ActivityContextListener;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base activity that sets up dependency injection for {@link ConstantSymbolActivity}.
 */
public abstract class ConstantSymbolBaseActivity extends MelneMexBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {

    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ConstantSymbolBaseActivity()
    {
          // Because of this cast, the class can only be the superclass of ConstantSymbolActivity,
          // and any other subclass fails with ClassCastException on construction.
          addOnContextAvailableListener(new ActivityContextListener((ConstantSymbolActivity) this, 24));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so view models not provided through Hilt still come from
        // the default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The && short-circuits, so the holder is stored only when the application is a
        // GeneratedComponentManager. Otherwise the field stays null and onDestroy skips clearing
        // it. An invalid holder is given the default creation extras.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager && (savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    /**
     * Lazily creates the component manager with double-checked locking.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The field is volatile so the unlocked first check sees a fully built manager. The second
        // check inside the lock stops two threads from each creating one.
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
