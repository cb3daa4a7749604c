/*
 * Draws the outlined container box behind a text field using the app's custom colors and 4dp
 * rounded corners. The enabled and error flags and the interaction source are captured at
 * construction and passed to ContainerBox on every run. As a result, the border can reflect the
 * current focus and error state.
 */
package at.melnemex.mbanking.ui.component.textfields;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedContainerContent implements Function2 {
    public final boolean $enabled;
    public final boolean $isError;
    public final MutableInteractionSource $interactionSource;

    public OutlinedContainerContent(boolean z, boolean z2, MutableInteractionSource mutableInteractionSource) {
        this.$enabled = z;
        this.$isError = z2;
        this.$interactionSource = mutableInteractionSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low mask bits of 2 with a skipping composer mean the inputs are unchanged, so the
        // previously drawn box is reused.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-719096248, intValue, -1, "at.melnemex.mbanking.ui.component.textfields.COutlinedTextField.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InputTextField.kt:746)");
            }
            OutlinedTextFieldDefaults outlinedTextFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
            // The colors come from a composable call on every run, so changes to the theme values
            // it reads reach the box.
            TextFieldColors outlinedTextFieldColorsCustom = InputTextFieldKt.outlinedTextFieldColorsCustom(composer);
            // A 4dp radius applied to all four corners.
            RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(4));
            // Called on the Material3 outlined-field defaults object, so apart from colors and
            // shape the box keeps the library's standard outlined look.
            outlinedTextFieldDefaults.ContainerBox_nbWgWpA(this.$enabled, this.$isError, this.$interactionSource, outlinedTextFieldColorsCustom, roundedCornerShape, 0, 0, composer, 12582912, 96);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
