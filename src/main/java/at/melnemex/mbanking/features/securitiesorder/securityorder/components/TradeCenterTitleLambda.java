/*
 * Supplies two composable text producers, each a shared singleton chosen by variant. invoke casts
 * its arguments to a Composer and a Number, opens a replace group under a fixed key, emits trace
 * events only while tracing is active, and closes the group before returning the text. Variant 0
 * reads the chooser title from string resources, so it follows the device locale. Every other
 * variant returns the literal "Order book" without touching resources.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.jvm.functions.Function2;

public final class TradeCenterTitleLambda implements Function2 {
    /**
     * Shared instance for variant 0, the localized chooser title.
     */
    public static final TradeCenterTitleLambda TRADE_CENTER_CHOOSER_TITLE = new TradeCenterTitleLambda(0);
    /**
     * Shared instance for variant 1; any nonzero variant would behave the same.
     */
    public static final TradeCenterTitleLambda ORDER_BOOK_TITLE = new TradeCenterTitleLambda(1);
    public final int variant;

    public TradeCenterTitleLambda(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int i = ((Number) obj2).intValue();
                // The group key must pair with endReplaceGroup on every path; returning before
                // that call would leave the group open in the Composer.
                composer.startReplaceGroup(2106438203);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2106438203, i, -1, "at.melnemex.mbanking.features.securitiesorder.securityorder.components.TradeCenterChooserScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TradeCenterChooserScreen.kt:51)");
                }
                String stringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_tradecenter_chooser, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return stringResource;
            default:
                Composer composer2 = (Composer) obj;
                int i2 = ((Number) obj2).intValue();
                composer2.startReplaceGroup(-1753246317);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1753246317, i2, -1, "at.melnemex.mbanking.features.securitiesorder.securityorder.components.toolAppBarState$delegate.<anonymous>.<anonymous> (TradeCenterChooserScreen.kt:76)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer2.endReplaceGroup();
                // Although no resource is read, this branch still opens and closes its own group
                // and returns a fixed English string.
                return "Order book";
        }
    }
}
