/*
 * Turns a fixed index into one navigation step on the given navigator. Index 0 opens the account
 * settings route by name, 1 the logout destination, 2 pops the back stack and 3 navigates up. Any
 * other index opens the transaction limit web view with transactionLimitType set to "ip". Each
 * call returns Unit and discards whatever the navigator reports.
 */
package at.melnemex.mbanking.features.financialoverview;

import at.melnemex.mbanking.destinations.LogoutDestination;
import at.melnemex.mbanking.destinations.TransactionLimitWebViewScreenDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Navigation callbacks of the financial overview screen, selected by index. */
public final class FinancialOverviewNavigationAction implements Function0<Unit> {
    public final int index;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;

    public FinancialOverviewNavigationAction(com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator, int i) {
        this.index = i;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator = this.navigator;
        switch (this.index) {
            case 0:
                // The builder lambda sets no navigation option and just returns Unit.
                navigator.navigate("Account Settings Screen", false, b -> kotlin.Unit.INSTANCE);
                return unit;
            case 1:
                navigator.navigate(LogoutDestination.INSTANCE, false, b -> kotlin.Unit.INSTANCE);
                return unit;
            case 2:
                // The boolean result of popBackStack is ignored, so a call with an empty stack
                // still returns Unit.
                navigator.popBackStack();
                return unit;
            case 3:
                navigator.navigateUp();
                return unit;
            default:
                TransactionLimitWebViewScreenDestination transactionLimitWebViewScreenDestination = TransactionLimitWebViewScreenDestination.INSTANCE;
                // The route is the base path "Transaction Limit WebView Screen/" followed by the
                // serialized "ip" value; unlike the other navigate calls, this one passes true.
                navigator.navigate(
                        com.ramcosta.composedestinations.spec.DirectionKt.Direction("Transaction Limit WebView Screen/"
                        + com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType.INSTANCE.serializeValue("transactionLimitType", "ip")),
                        true, b -> kotlin.Unit.INSTANCE);
                return unit;
        }
    }
}
