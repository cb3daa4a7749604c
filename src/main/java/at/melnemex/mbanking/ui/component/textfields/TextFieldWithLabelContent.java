/*
 * Stores the arguments of one InputTextFieldKt.TextFieldAmountCustom call and makes the call again
 * when Compose invokes it with a Composer. Ten parameters fit in one change mask, so only one is
 * stored; it is ORed with 1 to force recomposition and normalized by updateChangedFlags. The
 * default mask is passed through unchanged.
 */
package at.melnemex.mbanking.ui.component.textfields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldWithLabelContent implements Function2 {
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;
    public final Function2 $content;
    public final boolean $enabled;
    public final boolean $isError;
    public final String $label;
    public final int $minLines;
    /**
     * Zero-argument callback passed to TextFieldAmountCustom; the same object is reused on every
     * rerun.
     */
    public final Function0 $onActionClick;
    public final Function1 $onValueChange;
    public final String $placeholder;
    public final String $value;

    /**
     * The constructor takes the placeholder before enabled and isError, and the label after them,
     * matching the order used in the call below.
     */
    public TextFieldWithLabelContent(Modifier modifier, String str, Function1 function1, String str2, boolean z, boolean z2, String str3, int i, Function0 function0, Function2 function2, int i2, int i3) {
        this.$modifier = modifier;
        this.$value = str;
        this.$onValueChange = function1;
        this.$placeholder = str2;
        this.$enabled = z;
        this.$isError = z2;
        this.$label = str3;
        this.$minLines = i;
        this.$onActionClick = function0;
        this.$content = function2;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting the lowest bit of the change mask makes the rerun recompose even when no
        // argument has changed.
        InputTextFieldKt.TextFieldAmountCustom(this.$modifier, this.$value, this.$onValueChange, this.$placeholder, this.$enabled, this.$isError, this.$label, this.$minLines, this.$onActionClick, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
