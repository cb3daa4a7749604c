/*
 * Abstract base for OrderBookActivity, injected through FeatureInjectingContextListener kind 2
 * once its context exists. The injection takes the session manager and session lifecycle observer
 * from the application component a single time.
 */
package at.melnemex.mbanking.features.activities;

import at.dravolio.mbanking.app.AppComponent;
import at.dravolio.mbanking.app.MainActivityComponent;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;
import at.melnemex.mbanking.app.SessionLifecycleObserver;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.services.session.SessionManager;

public abstract class Hilt_OrderBookActivity extends ComposeScreensContainerActivity {
    public boolean injected = false;

    public Hilt_OrderBookActivity() {
        // Kind 2 selects the cast to Hilt_OrderBookActivity in the listener.
        addOnContextAvailableListener(new FeatureInjectingContextListener(this, 2));
    }

    @Override
    public final void injectActivity() {
        if (!injected) {
            // The flag is raised before injecting, so later triggers return without fetching new
            // instances.
            injected = true;
            OrderBookActivityInjector injector = (OrderBookActivityInjector) generatedComponent();
            MelneMexBaseActivity activity = (OrderBookActivity) this;
            AppComponent component = ((MainActivityComponent) injector).componentModule;
            activity.sessionManager = (SessionManager) component.sessionManagerProvider.get();
            component.createExchangeRateBridge();
            activity.lifecycleObserver = (SessionLifecycleObserver) component.lifecycleObserverProvider.get();
        }
    }
}
