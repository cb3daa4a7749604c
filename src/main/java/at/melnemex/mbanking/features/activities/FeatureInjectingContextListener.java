/*
 * Listener that runs when the activity's context becomes available and triggers the one-time
 * injection of the activity it was built for. A kind number picks the subclass to cast to.
 */
package at.melnemex.mbanking.features.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import at.melnemex.mbanking.features.main.Hilt_ComposeScreensContainerActivity;

/**
 * Runs the dependency injection of an activity once its context is available.
 */
public final class FeatureInjectingContextListener implements OnContextAvailableListener {
    /**
     * The financial overview, order and order book bases pass 0, 1 and 2; any other value falls to
     * the default branch.
     */
    public final int kind;
    public final Hilt_ComposeScreensContainerActivity activity;

    public FeatureInjectingContextListener(Hilt_ComposeScreensContainerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The kind must match the activity's real class, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((Hilt_FinancialOverviewActivity) activity).injectActivity();
                return;
            case 1:
                ((Hilt_OrderActivity) activity).injectActivity();
                return;
            case 2:
                ((Hilt_OrderBookActivity) activity).injectActivity();
                return;
            default:
                activity.injectActivity();
                return;
        }
    }
}
