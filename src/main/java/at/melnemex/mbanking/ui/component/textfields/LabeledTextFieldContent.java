/*
 * Stores the arguments of one InputTextFieldKt.TimeTextField call and runs that call again with
 * them when Compose invokes this Function2 with a Composer. Before the call it forces the lowest
 * change bit so the rerun is not skipped.
 */
package at.melnemex.mbanking.ui.component.textfields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledTextFieldContent implements Function2 {
    public final Modifier $modifier;
    public final boolean $enabled;
    public final int $maxLines;
    public final int $minLines;
    public final Function2 $content;
    public final boolean $singleLine;
    public final String $placeholder;
    public final int $$changed;
    public final String $value;

    public LabeledTextFieldContent(Modifier modifier, String str, boolean z, int i, int i2, boolean z2, String str2, Function2 function2, int i3) {
        this.$modifier = modifier;
        this.$value = str;
        this.$enabled = z;
        // The constructor takes the minimum line count before the maximum, so swapping these
        // arguments inverts the line limits.
        this.$minLines = i;
        this.$maxLines = i2;
        this.$singleLine = z2;
        this.$placeholder = str2;
        this.$content = function2;
        this.$$changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The literal 0 default mask means every parameter is passed explicitly, so no
        // TimeTextField defaults apply when the call is repeated.
        InputTextFieldKt.TimeTextField(this.$modifier, this.$value, this.$enabled, this.$minLines, this.$maxLines, this.$singleLine, this.$placeholder, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
