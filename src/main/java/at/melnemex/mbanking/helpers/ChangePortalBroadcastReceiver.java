/*
 * Handles the portal-change broadcast. It tells the user the switch succeeded, clears the cached
 * account, statement, transfer and depot data in the activity's repository, and restarts the app
 * at the financial overview screen. The activity it uses for all of this, instead of the context
 * passed to onReceive, is bound at construction.
 */
package at.melnemex.mbanking.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;
import at.melnemex.mbanking.app.MelneMexApp;
import at.melnemex.mbanking.features.activities.FinancialOverviewActivity;
import at.melnemex.mbanking.models.DrawerItemIdentifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import data.DataRepository;

public class ChangePortalBroadcastReceiver extends BroadcastReceiver {
    public static final Logger logger = LoggerFactory.getLogger(ChangePortalBroadcastReceiver.class);
    /**
     * The activity whose repository store is reset, and which is finished and replaced, when the
     * broadcast arrives.
     */
    public MelneMexBaseActivity baseActivity;

    public ChangePortalBroadcastReceiver(MelneMexBaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (intent.getAction().equals(MelneMexApp.ACTION_CHANGE_PORTAL)) {
            Toast.makeText(baseActivity, baseActivity.getString(R.string.navigation_portalswitch_success), Toast.LENGTH_LONG).show();

            //Daten der Activity zurücksetzen
            baseActivity.dataRepository.store.accountsLoaded = false;
            baseActivity.dataRepository.store.accounts = null;
            baseActivity.dataRepository.store.selectedAccount = null;
            baseActivity.dataRepository.store.accountOverview = null;
            baseActivity.dataRepository.store.statementCache.clear();
            baseActivity.dataRepository.store.statementList.clear();
            baseActivity.dataRepository.notifyDataChanged(DataRepository.DataType.STATEMENTS);
            baseActivity.dataRepository.store.transfersTimestamp = Long.MIN_VALUE;
            baseActivity.dataRepository.store.transfersUpdatedAt = 0;

            baseActivity.dataRepository.notifyDataChanged(DataRepository.DataType.TRANSFERS);

            baseActivity.dataRepository.notifyDataChanged(DataRepository.DataType.STATEMENTS);

            baseActivity.dataRepository.store.depotList.clear();
            baseActivity.dataRepository.notifyDataChanged(DataRepository.DataType.DEPOTS);
            baseActivity.dataRepository.store.securityList.clear();
            baseActivity.dataRepository.store.selectedDepot = null;
            baseActivity.dataRepository.store.depotOverview = null;

            // The new start uses NEW_TASK | CLEAR_TASK, which removes the rest of the task's back
            // stack, so no earlier screen stays reachable.
            baseActivity.finish();
            Intent finamcialOverviewIntent = new Intent(baseActivity, FinancialOverviewActivity.class);
            finamcialOverviewIntent.putExtra("compose_direction_bundle", "Financial Overview Screen");
            finamcialOverviewIntent.putExtra("compose_screen_menu_item_identifier", DrawerItemIdentifier.FinancialOverview.INSTANCE.getId());
            finamcialOverviewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Calling overridePendingTransition(0, 0) around startActivity suppresses the exit and
            // enter animations.
            baseActivity.overridePendingTransition(0, 0);
            baseActivity.startActivity(finamcialOverviewIntent);
            baseActivity.overridePendingTransition(0, 0);
        }
    }
}
