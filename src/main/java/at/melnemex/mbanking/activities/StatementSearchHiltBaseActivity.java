package at.melnemex.mbanking.activities;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity holding the Hilt component manager for {@link StatementSearchActivity}.
 */
public abstract class StatementSearchHiltBaseActivity extends MelneMexBaseActivity implements dagger.hilt.internal.b_2 {
    /**
     * Holds the Hilt component manager for StatementSearchActivity. The listener added in the
     * constructor runs once a context is available, which is before onCreate.
     */
    public final Object componentLock;
    public boolean injected;
    public volatile dagger.hilt.android.internal.managers.b_2 componentManagerInstance;
    public dagger.hilt.android.internal.managers.j_2 savedStateHolder;

    public StatementSearchHiltBaseActivity() {
        super();
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new ActivityContextListener((StatementSearchActivity) this, 5));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.c_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking creates the manager at most once. The volatile field makes the
     * published instance visible to other threads.
     */
    public final dagger.hilt.android.internal.managers.b_2 componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        return componentManagerInstance;
    }

    @NonNull
    @Override
    public final Object l() {
        return componentManager().l();
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only when the application also implements dagger.hilt.internal.b_2 is the holder fetched
        // and possibly given the default creation extras.
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        if (application instanceof dagger.hilt.internal.b_2) {
            savedStateHolder = componentManager().b();
            if (savedStateHolder.a()) {
                savedStateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @CallSuper
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Sets savedStateHolder.a back to null, undoing the assignment in onCreate. It is
        // null-checked because onCreate may have skipped it.
        if (savedStateHolder != null) {
            savedStateHolder.a = null;
        }
    }
}
