/*
 * Supplies the Hilt setup that QRCodeInfoActivity builds on. A lazily created
 * ActivityComponentManager backs generatedComponent(), and the default ViewModel factory is
 * Hilt's. A SavedStateHandleHolder is filled with creation extras in onCreate and cleared in
 * onDestroy. The component manager is built once under a lock and then shared by every caller.
 */
package at.melnemex.mbanking.activities.recognition;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.activities.ActivityContextListener;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_QRCodeInfoActivity extends MelneMexBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public SavedStateHandleHolder extrasHolder;

    /**
     * volatile so that the unlocked null check in getGeneratedComponentManager sees a fully built
     * manager that another thread published.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponentManager;

    /**
     * The lock for creating the component manager.
     */
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_QRCodeInfoActivity() {
        super();
        // The listener is registered in the constructor so it is in place before the context
        // becomes available. The cast makes construction throw ClassCastException for any subclass
        // that is not a QRCodeInfoActivity.
        addOnContextAvailableListener(new ActivityContextListener((QRCodeInfoActivity) this, 21));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getGeneratedComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the Application is itself a Hilt component manager.
        // Otherwise extrasHolder stays null, and onDestroy allows for that.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            extrasHolder = getGeneratedComponentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid, so a holder that is
            // already valid is left unchanged.
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.extrasHolder;
        // Null when onCreate skipped the holder lookup, so clear is called only for a holder that
        // was actually obtained.
        if (holder != null) {
            holder.clear();
        }
    }

    /**
     * Double-checked creation: the outer check avoids locking once the manager exists, and the
     * inner check stops two threads from each building one.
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
