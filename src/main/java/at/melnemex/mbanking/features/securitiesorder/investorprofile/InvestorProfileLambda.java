/*
 * Draws AppComponents.ColoredIcon in the color it is given, as a skippable composable lambda. It
 * records whether the color changed since the last composition. It skips its output when nothing
 * changed and the composer allows skipping, and otherwise emits the icon.
 */
package at.melnemex.mbanking.features.securitiesorder.investorprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import at.melnemex.mbanking.ui.component.AppComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class InvestorProfileLambda implements Function3 {

    public static final InvestorProfileLambda INSTANCE = new InvestorProfileLambda();

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // The color arrives boxed and is unwrapped to its packed long value.
        long color = ((Color) o).unbox_impl();
        Composer $composer = (Composer) o1;
        int $changed = ((Number) o2).intValue();
        // If the caller left the color's flags unset, they are filled from composer.changed: 4 if
        // the color differs from the last composition, 2 if it is the same.
        if (($changed & 6) == 0)
            $changed |= $composer.changed(color) ? 4 : 2;
        // Only when the masked flags read 18, with the color marked unchanged, and the composer is
        // skipping, is the previous output reused; any other combination redraws the icon.
        if ((($changed & 19) != 18) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(1198816753, $changed, -1, "at.melnemex.mbanking.features.securitiesorder.investorprofile.ComposableSingletons$InvestorProfileScreenKt.lambda-1.<anonymous> (InvestorProfileScreen.kt:152)");
            AppComponents.INSTANCE.ColoredIcon(null, color, null, $composer, 3072 | (($changed << 3) & 112), 5);
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else $composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
