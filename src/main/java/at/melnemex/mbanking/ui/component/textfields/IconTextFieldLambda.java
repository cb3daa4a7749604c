/*
 * Captures every argument of one TitleDetailItem.TitleDetailItem call so the call can be repeated
 * later from a Composer alone. The constructor stores the values in final fields. invoke adjusts
 * the stored changed flags and passes all values, plus the Composer it receives, back to
 * TitleDetailItem, so each repeat sees the values given at construction.
 */
package at.melnemex.mbanking.ui.component.textfields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconTextFieldLambda implements Function2 {
    public final Modifier $modifier;
    public final String $text;
    public final String $label;
    public final Integer $icon;
    public final boolean $enabled;
    public final boolean $clickable;
    public final kotlin.jvm.functions.a_2 $onClick;
    /**
     * Changed-flag bits of the first call. invoke rebuilds its flags from these, not from the
     * flags value passed to it.
     */
    public final int $$changed;
    /**
     * Mask of parameters left at their defaults. It is forwarded unchanged, so those parameters
     * stay defaulted on every repeat.
     */
    public final int $$default;

    public IconTextFieldLambda(
            final Modifier modifier,
            final String text,
            final String label,
            final Integer icon,
            final boolean enabled,
            final boolean clickable,
            final kotlin.jvm.functions.a_2 onClick,
            final int changed,
            final int defaults
    ) {
        this.$modifier = modifier;
        this.$text = text;
        this.$label = label;
        this.$icon = icon;
        this.$enabled = enabled;
        this.$clickable = clickable;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(
            final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The second argument above is only cast to Integer and dropped, so a non-Integer value
        // throws ClassCastException. Setting the lowest bit marks the repeat as forced in
        // Compose's flag encoding, and updateChangedFlags then recomputes the flags for the new
        // call.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        final kotlin.jvm.functions.a_2 onClick = $onClick;
        final int defaults = $$default;
        TitleDetailItem.TitleDetailItem(
                $modifier,
                $text,
                $label,
                $icon,
                $enabled,
                $clickable,
                onClick, (Composer) composer, updateChangedFlags, defaults
        );
        // Returns Unit because Function2 must return a value; the composable call itself returns
        // nothing.
        return Unit.INSTANCE;
    }
}
