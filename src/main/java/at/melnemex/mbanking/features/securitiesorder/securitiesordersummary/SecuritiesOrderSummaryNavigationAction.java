/*
 * A no-argument callback that leaves the current activity for another screen chosen by
 * $r8$classId. Id 0 opens OrderBookActivity on the order book overview for the state's investment
 * account, and any other id opens OrderActivity on the securities selection form for that account.
 * Both branches put the route string and a drawer item id into Intent extras, set
 * FLAG_ACTIVITY_NEW_TASK, start the new activity and finish the current one.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesordersummary;

import android.content.Intent;

import at.melnemex.mbanking.destinations.OrderBookOverviewScreenDestination;
import at.melnemex.mbanking.destinations.SecuritiesSelectionFormScreenDestination;
import at.melnemex.mbanking.features.activities.OrderActivity;
import at.melnemex.mbanking.features.activities.OrderBookActivity;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.DrawerItemIdentifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecuritiesOrderSummaryNavigationAction implements Function0<Unit> {
    public final int $r8$classId;
    public final ComposeScreensContainerActivity activity;
    public final SecuritiesOrderSummaryState $state;

    public SecuritiesOrderSummaryNavigationAction(ComposeScreensContainerActivity composeScreensContainerActivity, SecuritiesOrderSummaryState summaryState, int classId) {
        this.$r8$classId = classId;
        this.activity = composeScreensContainerActivity;
        this.$state = summaryState;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        SecuritiesOrderSummaryState state = this.$state;
        final ComposeScreensContainerActivity activity = this.activity;
        switch (this.$r8$classId) {
            case 0: {
                // The extra compose_direction_bundle carries the route string, and
                // compose_screen_menu_item_identifier carries the drawer item id.
                Intent intent = new Intent(activity, OrderBookActivity.class);
                OrderBookOverviewScreenDestination orderBookOverviewScreen = OrderBookOverviewScreenDestination.INSTANCE;
                Account investmentAccount = state.getInvestmentAccount();
                // If no investment account is set, null is passed to buildRoute instead of an
                // account number.
                intent.putExtra("compose_direction_bundle", orderBookOverviewScreen.buildRoute(investmentAccount != null ? investmentAccount.getNumber() : null).getRoute());
                intent.putExtra("compose_screen_menu_item_identifier", DrawerItemIdentifier.SecurityOrderBook.INSTANCE.getId());
                // setFlags overwrites any flags already on the intent, so FLAG_ACTIVITY_NEW_TASK
                // is the only one set.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This branch finishes before starting the new activity, while the other starts
                // first and then finishes; both calls happen within one invoke either way.
                activity.finish();
                activity.startActivity(intent);
                return unit;
            }
            default: {
                Intent intent2 = new Intent(activity, OrderActivity.class);
                SecuritiesSelectionFormScreenDestination securitiesSelectionFormScreen = SecuritiesSelectionFormScreenDestination.INSTANCE;
                // Unlike branch 0, the account object itself, which may be null, is passed to the
                // destination rather than its number.
                intent2.putExtra("compose_direction_bundle", securitiesSelectionFormScreen.invoke(state.getInvestmentAccount()).getRoute());
                intent2.putExtra("compose_screen_menu_item_identifier", DrawerItemIdentifier.SecurityOrder.INSTANCE.getId());
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent2);
                activity.finish();
                return unit;
            }
        }
    }
}
