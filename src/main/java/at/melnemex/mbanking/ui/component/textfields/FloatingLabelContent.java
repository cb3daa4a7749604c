/*
 * Draws a text field's label as a Text shifted down by an amount that depends on focus. Focus is
 * collected from the shared interaction source as State, so focusing or unfocusing the field
 * recomposes this block and moves the label. The vertical offset is computed inside a replace
 * group and read back through rememberUpdatedState before it is applied as a Modifier.offset.
 */
package at.melnemex.mbanking.ui.component.textfields;

import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatingLabelContent implements Function2 {
    public final MutableInteractionSource $interactionSource;
    public final String $label;
    public final String $placeholder;

    public FloatingLabelContent(MutableInteractionSource mutableInteractionSource, String str, String str2) {
        this.$interactionSource = mutableInteractionSource;
        this.$label = str;
        this.$placeholder = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the mask equal 2 when no input changed. Mask 2 with a skipping
        // composer reuses the old group, and mask 3 runs the body.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-951427534, intValue, -1, "at.melnemex.mbanking.ui.component.textfields.BaseTextField.<anonymous>.<anonymous>.<anonymous> (InputTextField.kt:599)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // A single 0dp value serves both as the horizontal offset and as the vertical offset
            // once the field has focus.
            float f = 0;
            // Opens the keyed group that holds the focus state and the remembered offset; it must
            // be closed by the endReplaceGroup that follows, or the composition's group structure
            // is left unbalanced.
            composer.startReplaceGroup(105653436);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(105653436, 0, -1, "at.melnemex.mbanking.ui.component.textfields.BaseTextField.LabelOffset (InputTextField.kt:541)");
            }
            // Vertical label offset: 7dp while unfocused and the placeholder check holds, otherwise 0dp.
            State rememberUpdatedState = SnapshotStateKt.rememberUpdatedState(Dp.box_impl(!((Boolean) FocusInteractionKt.collectIsFocusedAsState(this.$interactionSource, composer, 0).getValue()).booleanValue() && kotlin.text.k_2.O(this.$placeholder) ? Dp.constructor_impl(7) : Dp.constructor_impl(f)), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // Example: unfocused with the check on $placeholder true gives offset(0dp, 7dp);
            // focused gives offset(0dp, 0dp).
            Modifier modifier = OffsetKt.offset_VpY3zN4(companion, Dp.constructor_impl(f), ((Dp) rememberUpdatedState.getValue()).unbox_impl());
            // Only the label text and the modifier carry values; every other argument is zero or
            // null, so Text falls back to its own styling.
            TextKt.Text__4IGK_g(this.$label, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
