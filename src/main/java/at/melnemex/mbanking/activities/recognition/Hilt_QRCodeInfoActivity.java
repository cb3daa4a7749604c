package at.melnemex.mbanking.activities.recognition;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.activities.ActivityContextListener;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;

import dagger.hilt.android.internal.lifecycle.c_2;
import dagger.hilt.android.internal.managers.j_2;

/**
 * Base for QRCodeInfoActivity; holds the lazily created component manager and the holder for view
 * model creation extras.
 */
public abstract class Hilt_QRCodeInfoActivity extends MelneMexBaseActivity implements dagger.hilt.internal.b_2 {
    public j_2 extrasHolder;

    public volatile dagger.hilt.android.internal.managers.b_2 generatedComponentManager;

    /**
     * The lock for creating the component manager.
     */
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_QRCodeInfoActivity() {
        super();
        // Because of the cast, only a QRCodeInfoActivity may extend this class; any other subclass
        // throws ClassCastException here.
        addOnContextAvailableListener(new ActivityContextListener((QRCodeInfoActivity) this, 21));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object l() {
        return getGeneratedComponentManager().l();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the application does not implement the interface, extrasHolder stays null, and
        // onDestroy checks for that.
        if (getApplication() instanceof dagger.hilt.internal.b_2) {
            extrasHolder = getGeneratedComponentManager().b();
            if (extrasHolder.a()) {
                extrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        j_2 holder = this.extrasHolder;
        if (holder != null) {
            // Drops the stored extras so the holder keeps no reference to them after destruction.
            holder.a = null;
        }
    }

    public final dagger.hilt.android.internal.managers.b_2 getGeneratedComponentManager() {
        // The volatile field lets later calls skip the lock, and the second check under the lock
        // ensures only one manager is created.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        return generatedComponentManager;
    }
}
