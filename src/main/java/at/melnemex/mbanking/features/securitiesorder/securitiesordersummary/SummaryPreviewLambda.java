/*
 * A stateless composable body, shared through INSTANCE, that ignores its Color argument and draws
 * a loading indicator, skipping the work when the flags show nothing changed and the Composer
 * allows skipping.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesordersummary;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import at.melnemex.mbanking.ui.component.LoadingIndicators;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SummaryPreviewLambda implements Function3 {
    public static final SummaryPreviewLambda INSTANCE = new SummaryPreviewLambda();

    @Override
    public final Object invoke(Object obj, Object obj_2, Object obj_3) {
        ((Color) obj).getClass();
        Composer composer = (Composer) obj_2;
        int changed = ((Number) obj_3).intValue();
        // The check passes only when bit 4 is set and bit 0 clear, e.g. changed 16 with a skipping
        // Composer jumps to the group end, while 17 or 0 always draw.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1363237698, changed, -1, "at.melnemex.mbanking.features.securitiesorder.securitiesordersummary.ComposableSingletons$SecuritiesOrderSummaryScreenKt.lambda-1.<anonymous> (SecuritiesOrderSummaryScreen.kt:181)");
            }
            LoadingIndicators.INSTANCE.loadingIndicator(null, null, composer, 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
