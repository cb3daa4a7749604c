/*
 * Renders a Surface that spans 95 percent of the available width and takes its color from
 * popupSurface in the extended theme. Its content is a DropDownColumnContent built from the
 * captured title, items, current item and the select and dismiss callbacks. The class only holds
 * these values and forwards them, so the column decides how they are shown.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import at.melnemex.mbanking.ui.theme.ThemeKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.k_2;

public final class PopupDropDownDialogContent implements Function2 {
    public final String title;
    public final ArrayList items;
    public final DropDownItem dropDownItem;
    public final k_2 onSelect;
    public final k_2 onDismiss;

    public PopupDropDownDialogContent(String title, ArrayList items, DropDownItem dropDownItem, k_2 onSelect, k_2 onDismiss) {
        this.title = title;
        this.items = items;
        this.dropDownItem = dropDownItem;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low flag bits are 2 and the Composer can skip, the whole Surface is skipped.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean isTraceInProgress = ComposerKt.isTraceInProgress();
            if (isTraceInProgress) {
                ComposerKt.traceEventStart(756056573, intValue, -1, "at.melnemex.mbanking.ui.component.PopupDropDownDialog.<anonymous> (DropDownItem.kt:285)");
            }
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 0.95f);
            long surfaceColor = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).popupSurface();
            // rememberComposableLambda keeps one lambda instance across recompositions and swaps
            // in the newly built DropDownColumnContent as its body. The trailing 122
            // (2+8+16+32+64) marks shape, content color, both elevations and border as defaults,
            // so only the modifier, color and content given here take effect.
            SurfaceKt.Surface_T9BRK9s(fillMaxWidth, null, surfaceColor, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(1218908696, true, new DropDownColumnContent(this.title, this.items, this.dropDownItem, this.onSelect, this.onDismiss), composer, 54), composer, 12582918, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
