/*
 * Implements two stateless composable blocks that take a Color, a Composer and changed flags. Kind
 * 0 uses the flags to decide whether it can skip, then draws through AppComponents.INSTANCE.h with
 * the color. Kind 1 ignores the color and calls AppComponents.INSTANCE.b. Both wrap their work in
 * optional trace events.
 */
package at.melnemex.mbanking.features.depot;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import at.melnemex.mbanking.ui.component.AppComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DepotPreviewLambda implements Function3 {
    /**
     * Shared instances used by DepotComposableSingletons; kind never changes after construction.
     */
    public static final DepotPreviewLambda FIRST = new DepotPreviewLambda(0);
    public static final DepotPreviewLambda SECOND = new DepotPreviewLambda(1);
    public final int kind;

    public DepotPreviewLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long jUnbox_impl;
        Composer composer;
        switch (this.kind) {
            case 0:
                jUnbox_impl = ((Color) obj).unbox_impl();
                composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                // When bits 1-2 hold no change information for the color, the composer is asked: 4
                // means changed, 2 means same.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= composer.changed(jUnbox_impl) ? 4 : 2;
                }
                // Mask 19 checks bits 0, 1 and 4. For example, an incoming 16 with an unchanged
                // color becomes 18, so a skipping composer jumps to the group end. A changed color
                // gives 20, which masks to 16, so the body runs.
                if ((iIntValue & 19) != 18 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-841213316, iIntValue, -1, "at.melnemex.mbanking.features.depot.ComposableSingletons$DepotScreenKt.lambda-1.<anonymous> (DepotScreen.kt:156)");
                    }
                    // Shifting left by 3 and masking with 112 moves the color's change bits into
                    // the second-argument slot, where h receives the color.
                    AppComponents.INSTANCE.h(null, jUnbox_impl, null, composer, ((iIntValue << 3) & 112) | 3072);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ((Color) obj).unbox_impl();
                composer = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                // No changed check is made for the color because this branch never uses it; only
                // bits 0 and 4 decide whether to skip.
                if ((iIntValue2 & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1549735182, iIntValue2, -1, "at.melnemex.mbanking.features.depot.ComposableSingletons$DepotScreenKt.lambda-2.<anonymous> (DepotScreen.kt:168)");
                    }
                    AppComponents.INSTANCE.b(null, null, composer, 384);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
