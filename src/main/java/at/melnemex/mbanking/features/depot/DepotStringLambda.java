/*
 * Supplies three composable blocks that return a localized string instead of Unit. Kind 0 returns
 * the depot action-bar title, kind 1 the orderbook navigation label, and any other kind the
 * buy-order navigation label. Each block wraps its stringResource call in its own replace group
 * and an optional trace event. Callers can therefore pass these shared instances wherever a
 * text-producing composable is expected.
 */
package at.melnemex.mbanking.features.depot;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.jvm.functions.Function2;

public final class DepotStringLambda implements Function2 {
    /**
     * Shared instances; the three kinds map one-to-one to the three string resources in invoke.
     */
    public static final DepotStringLambda titleLambda = new DepotStringLambda(0);
    public static final DepotStringLambda orderbookLambda = new DepotStringLambda(1);
    public static final DepotStringLambda buyLambda = new DepotStringLambda(2);
    public final int kind;

    public DepotStringLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The replace group places the resource lookup's slots under this block's own key,
                // keeping them separate from the caller's slots.
                composer.startReplaceGroup(-762257153);
                if (ComposerKt.isTraceInProgress()) {
                    // The changed flags are read only for tracing; there is no skip check, since a
                    // value must always be returned.
                    ComposerKt.traceEventStart(-762257153, ((Number) obj2).intValue(), -1, "at.melnemex.mbanking.features.depot.DepotScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DepotScreen.kt:89)");
                }
                String strStringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_depot, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return strStringResource;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                composer2.startReplaceGroup(59406548);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(59406548, ((Number) obj2).intValue(), -1, "at.melnemex.mbanking.features.depot.DepotScreenContent.<anonymous>.<anonymous>.<anonymous> (DepotScreen.kt:154)");
                }
                String strStringResource2 = StringResources_androidKt.stringResource(R.string.navigation_security_orderbook, composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer2.endReplaceGroup();
                return strStringResource2;
            // Any kind other than 0 or 1 lands here, including the buyLambda instance with kind 2.
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                composer3.startReplaceGroup(973169050);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(973169050, ((Number) obj2).intValue(), -1, "at.melnemex.mbanking.features.depot.DepotScreenContent.<anonymous>.<anonymous>.<anonymous> (DepotScreen.kt:162)");
                }
                String strStringResource3 = StringResources_androidKt.stringResource(R.string.navigation_security_order_buy, composer3, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer3.endReplaceGroup();
                return strStringResource3;
        }
    }
}
