/*
 * Draws a 24 dp filled drop-down arrow icon, tinted with a color supplied at call time, as a
 * composable lambda that takes the color, the Composer and a change-flag int. The shared instance
 * is wrapped as arrowIconLambda, so the tint is the only input that varies.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowDropDownKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DropDownArrowIconLambda implements Function3 {
    public static final DropDownArrowIconLambda instance = new DropDownArrowIconLambda();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long color = ((Color) obj).unbox_impl();
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // If the caller left the color's change bits empty, they are filled in by asking the
        // Composer: intValue 0 becomes 4 for a new color and 2 for an unchanged one.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(color) ? 4 : 2;
        }
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1680449866, intValue, -1, "at.melnemex.mbanking.ui.component.ComposableSingletons$DropDownItemKt.lambda-2.<anonymous> (DropDownItem.kt:251)");
            }
            // Shifting by 9 moves the color's change bits into the slot Icon reads for its fourth
            // argument, the tint. The null content description gives the icon no accessibility
            // label.
            IconKt.Icon_ww6aTOc(ArrowDropDownKt.getArrowDropDown(Icons.INSTANCE.getDefault()), null, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24)), color, composer, ((intValue << 9) & 7168) | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
