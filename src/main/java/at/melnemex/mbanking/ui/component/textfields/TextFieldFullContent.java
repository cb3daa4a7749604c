/*
 * Captures the fourteen arguments of one InputTextFieldKt.BaseTextField call and runs it again
 * when Compose invokes this Function2 with a Composer. The Composer comes from the invocation,
 * while the three masks come from the stored fields. Only the first change mask gets its lowest
 * bit set, which forces the rerun to recompose. The second mask is normalized and the default mask
 * is passed as is.
 */
package at.melnemex.mbanking.ui.component.textfields;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldFullContent implements Function2 {
    public final String $value;
    public final String $label;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final String $placeholder;
    public final String $supportingText;
    public final boolean $singleLine;
    /**
     * Leading and trailing icons are both Function1 values and are passed in that order, leading
     * then trailing, so swapping the constructor arguments swaps the icons.
     */
    public final Function1 $leadingIcon;
    public final Function1 $trailingIcon;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions $keyboardActions;
    public final boolean $isError;
    /**
     * Keeping the same interaction source across reruns lets the label offset and container border
     * keep tracking the same focus state.
     */
    public final MutableInteractionSource $interactionSource;
    public final Function2 $content;
    public final int $$changed;
    /**
     * Covers the parameters that do not fit in the first mask; it is normalized without the force
     * bit.
     */
    public final int $$changed1;
    public final int $$default;

    public TextFieldFullContent(String str, String str2, boolean z, boolean z2, String str3, String str4, boolean z3, Function1 function1, Function1 function12, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean z4, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2, int i3) {
        this.$value = str;
        this.$label = str2;
        this.$enabled = z;
        this.$readOnly = z2;
        this.$placeholder = str3;
        this.$supportingText = str4;
        this.$singleLine = z3;
        this.$leadingIcon = function1;
        this.$trailingIcon = function12;
        this.keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$isError = z4;
        this.$interactionSource = mutableInteractionSource;
        this.$content = function2;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The Composer argument is placed after the last real parameter and before the masks,
        // matching BaseTextField's parameter order.
        InputTextFieldKt.BaseTextField(this.$value, this.$label, this.$enabled, this.$readOnly, this.$placeholder, this.$supportingText, this.$singleLine, this.$leadingIcon, this.$trailingIcon, this.keyboardOptions, this.$keyboardActions, this.$isError, this.$interactionSource, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
