/*
 * Draws a loading indicator tinted with the Color passed as the first argument. It is a singleton
 * three-argument composable body that skips its work when that color has not changed.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import at.melnemex.mbanking.ui.component.AppComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SecuritiesOrderInfoLambda implements Function3 {
    public static final SecuritiesOrderInfoLambda INSTANCE;

    static {
        SecuritiesOrderInfoLambda kt = new SecuritiesOrderInfoLambda();
        INSTANCE = kt;
    }

    public SecuritiesOrderInfoLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long value = ((Color) obj).unbox_impl();
        Composer $composer2 = (Composer) obj2;
        int $dirty = ((Number) obj3).intValue();
        // When the caller gave no change bits for the color, compares it with the last
        // composition: 4 if it differs, 2 if it is the same.
        if ((6 & $dirty) == 0) {
            $dirty |= $composer2.changed(value) ? 4 : 2;
        }
        if ((19 & $dirty) == 18 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(754734144, $dirty, -1, "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.ComposableSingletons$SecuritiesOrderInfoScreenKt.lambda-1.<anonymous> (SecuritiesOrderInfoScreen.kt:233)");
            }
            // Shifting by three moves the color's change bits into the slot for loadingIndicator's
            // second parameter, where the color is passed; for example 4 becomes 32.
            AppComponents.INSTANCE.loadingIndicator(null, value, null, $composer2, ($dirty << 3) & 112 | 3072, 5);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
