package at.melnemex.mbanking.activities.transfers.shared;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.activities.ActivityContextListener;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;

import dagger.hilt.android.internal.lifecycle.c_2;
import dagger.hilt.android.internal.managers.j_2;

/**
 * Base activity that sets up dependency injection for {@link AccountSelectionActivity}.
 */
public abstract class AccountSelectionBaseActivity extends MelneMexBaseActivity implements dagger.hilt.internal.b_2 {

    public j_2 savedStateHandleHolder;
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public AccountSelectionBaseActivity() {
        // The cast makes AccountSelectionActivity the only valid subclass; any other throws
        // ClassCastException here.
        addOnContextAvailableListener(new ActivityContextListener((AccountSelectionActivity) this, 26));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object l() {
        return getComponentManager().l();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set only when the application implements the same interface; otherwise it
        // stays null.
        if (getApplication() instanceof dagger.hilt.internal.b_2 && (savedStateHandleHolder = getComponentManager().b()).a()) {
            savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the stored creation extras keeps them from outliving this activity; a null
        // holder is tolerated.
        j_2 holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.a = null;
        }
    }

    /**
     * Lazily creates the component manager with double-checked locking.
     */
    public final dagger.hilt.android.internal.managers.b_2 getComponentManager() {
        // componentManager is volatile so a thread skipping the lock sees a fully built instance;
        // at most one is created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        return componentManager;
    }

}
