/*
 * Stores the arguments of one TextsKt.RowTwoTexts call so the same call can be made again with
 * only a fresh Composer. invoke ignores the flags value handed to it. It derives new flags from
 * the stored $$changed and forwards the text, hint, styles, enabled state and default mask
 * unchanged.
 */
package at.melnemex.mbanking.ui.component.textfields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final Modifier $modifier;
    public final String $text;
    public final String $hint;
    public final TextStyle $textStyle;
    public final TextStyle $hintStyle;
    public final boolean $enabled;
    /**
     * Flags of the first call. They are the only source for the flags used on each repeat.
     */
    public final int $$changed;
    /**
     * Default-parameter mask, passed through as stored.
     */
    public final int $$default;

    public TextFieldLambda(
            final Modifier modifier,
            final String text,
            final String hint,
            final TextStyle textStyle,
            final TextStyle hintStyle,
            final boolean enabled,
            final int changed,
            final int defaults
    ) {
        this.$modifier = modifier;
        this.$text = text;
        this.$hint = hint;
        this.$textStyle = textStyle;
        this.$hintStyle = hintStyle;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(
            final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming flags are cast and dropped on the line above. The stored flags get their
        // lowest bit set, which Compose's encoding reads as a forced run, before
        // updateChangedFlags adjusts them.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        final boolean enabled = $enabled;
        final int defaults = $$default;
        // Arguments follow the constructor's order, with the current Composer inserted before the
        // two flag values.
        TextsKt.RowTwoTexts(
                $modifier,
                $text,
                $hint,
                $textStyle,
                $hintStyle,
                enabled,
                composer,
                updateChangedFlags,
                defaults
        );
        return Unit.INSTANCE;
    }
}
