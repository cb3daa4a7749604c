/*
 * Abstract base whose injectActivity casts this to AEMActivity and fills its session manager and
 * session lifecycle observer from the application component, at most once per instance.
 */
package at.melnemex.mbanking.features.activities;

import at.dravolio.mbanking.app.AppComponent;
import at.dravolio.mbanking.app.MainActivityComponent;
import at.melnemex.mbanking.activities.ActivityContextListener;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;
import at.melnemex.mbanking.app.SessionLifecycleObserver;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.services.session.SessionManager;

public abstract class Hilt_AEMActivity extends ComposeScreensContainerActivity {
    public boolean injected = false;

    public Hilt_AEMActivity() {
        // Registers a listener, tagged 27, that the platform calls once the activity's context is
        // available.
        addOnContextAvailableListener(new ActivityContextListener(this, 27));
    }

    @Override
    public final void injectActivity() {
        if (!injected) {
            // The flag is set before any work, so a repeated or re-entrant call skips the block.
            injected = true;
            // A cast fails unless the generated component is a MainActivityComponent that also
            // implements AEMActivityInjector.
            AEMActivityInjector injector = (AEMActivityInjector) generatedComponent();
            MelneMexBaseActivity activity = (AEMActivity) this;
            AppComponent component = ((MainActivityComponent) injector).componentModule;
            activity.sessionManager = (SessionManager) component.sessionManagerProvider.get();
            component.createExchangeRateBridge();
            activity.lifecycleObserver = (SessionLifecycleObserver) component.lifecycleObserverProvider.get();
        }
    }
}
