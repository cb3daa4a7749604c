/*
 * Composes a logout icon from the logout drawable and the logout string, passing the captured
 * container color along, unless nothing changed and the composer may skip.
 */
package at.melnemex.mbanking.features.impressum;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.ui.component.AppIconShims;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FaqImprintContentLambda2 implements Function2 {
    /**
     * Color value held as a long and forwarded unchanged on every composition.
     */
    public final long $containerColor;

    public FaqImprintContentLambda2(long containerColor) {
        this.$containerColor = containerColor;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) i).intValue();

        // The low two bits equal 2 when no input changed and no recomposition is forced; if the
        // composer also allows skipping, the earlier output is kept and nothing is built or
        // traced.
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -714930098,
                    intValue,
                    -1,
                    "at.melnemex.mbanking.features.impressum.FaqImprintScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FaqImprintScreen.kt:56)"
            );
        }
        // Modifier.Companion is the empty modifier, so no extra modifiers are applied here.
        AppIconShims.iconPainter(PainterResources_androidKt.painterResource(R.drawable.icon_logout, composer2, 0), StringResources_androidKt.stringResource(R.string.navigation_ebanking_logout, composer2, 0), Modifier.Companion, this.$containerColor, composer2, 0, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
