/*
 * Holds every argument of one InputTextFieldKt.TextFieldCustom call and makes the same call again
 * whenever Compose invokes it with a Composer. Two change masks are stored because the call has
 * thirteen parameters. The first mask has its lowest bit forced on so the rerun is not skipped,
 * and the second is only normalized. The default mask is passed through as given.
 */
package at.melnemex.mbanking.ui.component.textfields;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentWrapper implements Function2 {
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;
    /**
     * Second change mask, passed in the second mask position of TextFieldCustom after
     * normalization, without the force bit.
     */
    public final int $$dirty1;
    public final Function2 $content;
    public final boolean $enabled;
    public final boolean $isError;
    public final String $label;
    public final KeyboardActions $keyboardActions;
    public final KeyboardOptions keyboardOptions;
    public final Function1 $onValueChange;
    public final String $placeholder;
    /**
     * Prefix text, passed in the position right after singleLine and before the keyboard options.
     */
    public final String $prefix;
    public final boolean $readOnly;
    public final boolean $singleLine;
    public final String $value;

    public TextFieldContentWrapper(Modifier modifier, String str, Function1 function1, boolean z, boolean z2, boolean z3, String str2, String str3, boolean z4, String str4, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Function2 function2, int i, int i2, int i3) {
        this.$modifier = modifier;
        this.$value = str;
        this.$onValueChange = function1;
        this.$enabled = z;
        this.$readOnly = z2;
        this.$isError = z3;
        this.$label = str2;
        this.$placeholder = str3;
        this.$singleLine = z4;
        this.$prefix = str4;
        this.keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        // The trailing composable content, passed last among the real parameters.
        this.$content = function2;
        this.$$changed = i;
        this.$$dirty1 = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORing 1 into the first mask forces recomposition of the call; the second mask stays as
        // recorded.
        InputTextFieldKt.TextFieldCustom(this.$modifier, this.$value, this.$onValueChange, this.$enabled, this.$readOnly, this.$isError, this.$label, this.$placeholder, this.$singleLine, this.$prefix, this.keyboardOptions, this.$keyboardActions, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$dirty1), this.$$default);
        return Unit.INSTANCE;
    }
}
