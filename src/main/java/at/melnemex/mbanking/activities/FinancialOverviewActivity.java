package at.melnemex.mbanking.activities;

import android.app.Activity;
import android.os.Bundle;

import at.melnemex.mbanking.features.main.DrawerRouter;
import at.melnemex.mbanking.models.DrawerItemIdentifier;

/**
 * The financial overview as ChangePortalBroadcastReceiver starts it after a portal change: opens
 * the financial overview screen of the drawer and finishes.
 */
public class FinancialOverviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DrawerRouter.openScreen(this, "Financial Overview Screen", DrawerItemIdentifier.FinancialOverview.INSTANCE, true);
        finish();
    }
}
