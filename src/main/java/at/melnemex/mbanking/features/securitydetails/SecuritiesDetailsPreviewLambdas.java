/*
 * Each body receives a Color, a Composer and a changed mask. It either lets the Composer skip the
 * whole group, or draws one icon from AppComponents.icons with both leading arguments null,
 * emitting trace events only while tracing is active. The two shared instances differ only in
 * variant and in the key they report to the trace.
 */
package at.melnemex.mbanking.features.securitydetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import at.melnemex.mbanking.ui.component.AppComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Composable bodies taking a Color, a Composer and flags. Variant 0 shows the sell icon
 * and any other variant the buy icon; the Color is null-checked but not used.
 */
public final class SecuritiesDetailsPreviewLambdas implements Function3 {
    /**
     * Variant 0, drawn through SellSecurityIcon.
     */
    public static final SecuritiesDetailsPreviewLambdas previewLambda1 = new SecuritiesDetailsPreviewLambdas(0);
    /**
     * Variant 1, drawn through BuySecurityIcon; other nonzero variants would do the same.
     */
    public static final SecuritiesDetailsPreviewLambdas previewLambda2 = new SecuritiesDetailsPreviewLambdas(1);
    public final int variant;

    public SecuritiesDetailsPreviewLambdas(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                ((Color) obj).getClass();
                Composer composer = (Composer) obj2;
                int i2 = ((Number) obj3).intValue();
                // Mask 17 selects bits 0 and 4. The body is skipped only when bit 4 is set, bit 0
                // is clear and the Composer reports it may skip: i2 = 16 skips, while 17 or 0
                // draws the icon.
                if ((i2 & 17) == 16 && composer.getSkipping()) {
                    // skipToGroupEnd moves the Composer past the icon's earlier output instead of
                    // drawing it again.
                    composer.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(197121084, i2, -1, "at.melnemex.mbanking.features.securitydetails.ComposableSingletons$SecuritiesDetailsScreenKt.lambda-1.<anonymous> (SecuritiesDetailsScreen.kt:125)");
                    }
                    AppComponents.icons.SellSecurityIcon(null, null, composer, 384);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            default:
                ((Color) obj).getClass();
                Composer composer2 = (Composer) obj2;
                int i4 = ((Number) obj3).intValue();
                if ((i4 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-63229939, i4, -1, "at.melnemex.mbanking.features.securitydetails.ComposableSingletons$SecuritiesDetailsScreenKt.lambda-2.<anonymous> (SecuritiesDetailsScreen.kt:140)");
                    }
                    AppComponents.icons.BuySecurityIcon(null, null, composer2, 384);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
        }
        // Whether skipped or drawn, every path leaves the switch through a break and returns Unit.
        return Unit.INSTANCE;
    }
}
