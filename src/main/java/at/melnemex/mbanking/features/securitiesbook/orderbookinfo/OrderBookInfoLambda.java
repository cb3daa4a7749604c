/*
 * Two composable content blocks that take a Color, a Composer and a changed mask and show the
 * full-screen loading indicator. switching_field picks the branch for each instance. Both branches
 * do the same work and differ only in their trace key and label. OrderBookInfoLambdas wraps the
 * two singletons as composable lambdas.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookinfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import at.melnemex.mbanking.ui.component.LoadingIndicators;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class OrderBookInfoLambda implements Function3 {

    public static final OrderBookInfoLambda lambda1Content = new OrderBookInfoLambda(0);

    public static final OrderBookInfoLambda lambda2Content = new OrderBookInfoLambda(1);
    /**
     * 0 selects the first branch, and any other value runs the default branch, which is where
     * lambda2Content's 1 goes.
     */
    public final int switching_field;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switching_field) {
            case 0:
                ((Color) obj).unbox_impl();
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Work is skipped only when the mask ANDed with 17 equals 16 and the composer
                // reports skipping. For example, mask 16 gives 16, so a skipping composer jumps to
                // the group end; mask 17 gives 17, so the indicator is always drawn.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-626779947, intValue, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.ComposableSingletons$OrderBookInfoScreenKt.lambda-1.<anonymous> (OrderBookInfoScreen.kt:202)");
                    }
                    LoadingIndicators.fullscreen.Content(null, null, composer, 384);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    // Leaves the group as it was last composed instead of emitting the indicator
                    // again.
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            default:
                ((Color) obj).unbox_impl();
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Same skip test as the first branch, applied to this branch's own mask.
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2064476545, intValue2, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.ComposableSingletons$OrderBookInfoScreenKt.lambda-2.<anonymous> (OrderBookInfoScreen.kt:215)");
                    }
                    LoadingIndicators.fullscreen.Content(null, null, composer2, 384);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public OrderBookInfoLambda(int i) {
        this.switching_field = i;
    }
}
