/*
 * Captures every argument of one InputTextFieldKt.DatumTextField call so that invoking it with a
 * Composer runs that call again with the same values. This is the Function2 shape of Composer and
 * change mask that Compose uses to restart a scope. The Composer comes from the call, while the
 * change and default masks come from the stored fields.
 */
package at.melnemex.mbanking.ui.component.textfields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DateFieldContent implements Function2 {
    public final Modifier $modifier;
    /**
     * Change mask of the call being repeated; it is ORed with 1 and normalized by
     * updateChangedFlags before reuse.
     */
    public final int $$changed;
    /**
     * Marks which DatumTextField parameters used their default values; it is passed through
     * unchanged.
     */
    public final int $$default;
    public final boolean $enabled;
    public final String $label;
    public final long $initialMillis;
    public final Long $minMillis;
    public final Long $maxMillis;
    public final boolean $readOnly;
    public final String $placeholder;
    public final Function1 $onDateChanged;

    public DateFieldContent(Modifier modifier, boolean z, String str, long j, Long l, Long l2, boolean z2, String str2, Function1 function1, int i, int i2) {
        this.$modifier = modifier;
        this.$enabled = z;
        this.$label = str;
        this.$initialMillis = j;
        this.$minMillis = l;
        this.$maxMillis = l2;
        this.$readOnly = z2;
        this.$placeholder = str2;
        this.$onDateChanged = function1;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORing 1 sets the lowest bit of the change mask, which the Compose runtime reads as a
        // force flag, so the repeated call recomposes instead of skipping.
        InputTextFieldKt.DatumTextField(this.$modifier, this.$enabled, this.$label, this.$initialMillis, this.$minMillis, this.$maxMillis, this.$readOnly, this.$placeholder, this.$onDateChanged, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
