/*
 * A stateless composable function, reached through a singleton, that returns the localized
 * action-bar title of the transaction-limit overview for the current composition.
 */
package at.melnemex.mbanking.features.transactionlimit.overview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.jvm.functions.Function2;

public final class TransactionLimitOverviewTitle implements Function2 {
    /**
     * The function keeps no state, so this one object serves every caller.
     */
    public static final TransactionLimitOverviewTitle INSTANCE = new TransactionLimitOverviewTitle();

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    public final String invoke(Composer composer, int $changed) {
        // The replace group brackets the string lookup so the composer can track its slot; start
        // and end must stay paired on every path through the method.
        composer.startReplaceGroup(-2024836190);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2024836190, $changed, -1, "at.melnemex.mbanking.features.transactionlimit.overview.TransactionLimitOverviewScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionLimitOverviewScreen.kt:51)");
        }
        String strStringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_transaction_limit_overview, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return strStringResource;
    }
}
