/*
 * Draws one of two items for a given color: index 0 draws an AppComponents divider in that color,
 * and index 1 draws an AppComponents placeholder, which ignores the color. Each first checks
 * whether it may skip, then wraps its call in trace events.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookoverview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import at.melnemex.mbanking.ui.component.AppComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class OrderBookOverviewPreviewLambda implements Function3 {
    public final int index;
    public static final OrderBookOverviewPreviewLambda dividerLambda = new OrderBookOverviewPreviewLambda(0);
    public static final OrderBookOverviewPreviewLambda placeholderLambda = new OrderBookOverviewPreviewLambda(1);

    public OrderBookOverviewPreviewLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.index) {
            case 0:
                // The first argument is a boxed Color; unbox_impl yields its packed long value.
                invokeDivider(((Color) object).unbox_impl(), (Composer) object2, ((Number) object3).intValue());
                return Unit.INSTANCE;
            default:
                invokePlaceholder(((Color) object).unbox_impl(), (Composer) object2, ((Number) object3).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invokeDivider(long j, Composer composer, int i) {
        // When the caller left bits 1 and 2 clear, the composer decides: 4 if the color changed
        // since the last run, 2 if not.
        if ((i & 6) == 0) {
            i |= composer.changed(j) ? 4 : 2;
        }
        // Worked case: flags 16 with an unchanged color become 18, and 18 & 19 is 18, so a
        // skipping composer skips the divider; a changed color gives 20, 20 & 19 is 16, and it
        // draws.
        if ((i & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-251382501, i, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookoverview.ComposableSingletons$OrderBookOverviewScreenKt.lambda-1.<anonymous> (OrderBookOverviewScreen.kt:143)");
        }
        AppComponents.INSTANCE.Divider(null, j, null, composer, ((i << 3) & 112) | 3072);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public final void invokePlaceholder(long j, Composer composer, int i) {
        // No color check here, as the color is never used; flags 16 alone pass the (i & 17) == 16
        // test and allow skipping.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-66527614, i, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookoverview.ComposableSingletons$OrderBookOverviewScreenKt.lambda-2.<anonymous> (OrderBookOverviewScreen.kt:170)");
        }
        AppComponents.INSTANCE.Placeholder(null, null, composer, 384);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
