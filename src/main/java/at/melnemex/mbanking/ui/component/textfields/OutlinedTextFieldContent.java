/*
 * Runs one InputTextFieldKt.COutlinedTextField call again, using the sixteen captured arguments,
 * whenever Compose invokes this object with a Composer. The call needs two change masks because
 * sixteen parameters do not fit in one int. Both masks go through updateChangedFlags, but only the
 * first has its lowest bit forced on, because that bit governs the whole call. The default mask is
 * passed as stored.
 */
package at.melnemex.mbanking.ui.component.textfields;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldContent implements Function2 {
    public final String $value;
    /**
     * Receives each edit; the rerun passes this same function object, so edits keep going to the
     * original owner.
     */
    public final Function1 $onValueChange;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final boolean $isError;
    public final TextStyle $textStyle;
    public final String $label;
    public final String $placeholder;
    public final String $supportingText;
    /**
     * The same interaction source is passed on each rerun, so focus and press state carry over
     * instead of resetting.
     */
    public final MutableInteractionSource $interactionSource;
    public final boolean $singleLine;
    public final VisualTransformation $visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions $keyboardActions;
    public final Function1 $trailingIcon;
    public final Function2 $content;
    public final int $$changed;
    /**
     * Second change mask, covering the parameters beyond the first int's capacity; it is
     * normalized but has no force bit added.
     */
    public final int $$changed1;
    /**
     * Default mask for COutlinedTextField; it is passed through unchanged.
     */
    public final int $$default;

    public OutlinedTextFieldContent(String str, Function1 function1, boolean z, boolean z2, boolean z3, TextStyle textStyle, String str2, String str3, String str4, MutableInteractionSource mutableInteractionSource, boolean z4, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Function1 function12, Function2 function2, int i, int i2, int i3) {
        this.$value = str;
        this.$onValueChange = function1;
        this.$enabled = z;
        this.$readOnly = z2;
        this.$isError = z3;
        this.$textStyle = textStyle;
        this.$label = str2;
        this.$placeholder = str3;
        this.$supportingText = str4;
        this.$interactionSource = mutableInteractionSource;
        this.$singleLine = z4;
        this.$visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$trailingIcon = function12;
        this.$content = function2;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first mask gets the forced lowest bit, so the rerun recomposes the field even
        // if every argument compares equal.
        InputTextFieldKt.COutlinedTextField(this.$value, this.$onValueChange, this.$enabled, this.$readOnly, this.$isError, this.$textStyle, this.$label, this.$placeholder, this.$supportingText, this.$interactionSource, this.$singleLine, this.$visualTransformation, this.keyboardOptions, this.$keyboardActions, this.$trailingIcon, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
