/*
 * Composable lambda that draws a ColoredContainer in the color it receives, following Compose's
 * changed-flag protocol so that recomposition can be skipped. One shared INSTANCE serves every
 * call.
 */
package at.melnemex.mbanking.fragments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import at.melnemex.mbanking.ui.component.AppComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class StatementDetailComposableLambda implements Function3 {
    public static final StatementDetailComposableLambda INSTANCE = new StatementDetailComposableLambda();

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        long containerColor = ((Color) p0).unbox_impl();
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // When the caller supplied no state for the color, the composer is asked: 4 if the color
        // changed, 2 if not. For example, changed 0 with an unchanged color becomes 2.
        if ((changed & 6) == 0) {
            changed |= (composer.changed(containerColor) ? 4 : 2);
        }
        // The body is skipped only when the mask yields 18 and the composer is skipping. From
        // changed 2 the mask gives 2, so the body runs.
        if (!(((changed & 19) == 18) && composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942951946, changed, -1, "at.melnemex.mbanking.fragments.ComposableSingletons$StatementDetailFragmentKt.lambda-1.<anonymous> (StatementDetailFragment.kt:283)");
            }
            // The color's state bits move three places left to match its position as the callee's
            // second parameter. For example, 4 becomes 32, and with 3072 the argument is 3104.
            // Mask 5 marks the two null arguments as defaulted.
            AppComponents.INSTANCE.ColoredContainer(null, containerColor, null, composer, (((changed << 3) & 112) | 3072), 5);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
