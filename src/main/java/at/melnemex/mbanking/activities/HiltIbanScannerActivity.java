package at.melnemex.mbanking.activities;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltIbanScannerActivity extends MelneMexBaseActivity implements dagger.hilt.internal.b_2 {
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public boolean injectionDone = false;

    /**
     * Double-checked locking: volatile lets the unlocked read see a fully built manager, and the
     * lock ensures only one is created per activity.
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

    @Override
    public final Object l() {
        return getComponentManager().l();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.c_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    public dagger.hilt.android.internal.managers.j_2 viewModelHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModelHolder is set only when the application implements the same interface;
        // otherwise it stays null for the activity's whole life.
        if (getApplication() instanceof dagger.hilt.internal.b_2) {
            viewModelHolder =
                    getComponentManager().b();
            if(viewModelHolder.a()) {
                viewModelHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null whenever onCreate skipped the assignment, so this check must stay.
        if (viewModelHolder != null) {
            viewModelHolder.a = null;
        }
    }

    public HiltIbanScannerActivity() {
        super();

        // The cast requires the runtime object to be an IbanScannerActivity; any other subclass
        // throws ClassCastException while being constructed.
        addOnContextAvailableListener(new HiltInjectListener((IbanScannerActivity) this, 19));
    }
}
