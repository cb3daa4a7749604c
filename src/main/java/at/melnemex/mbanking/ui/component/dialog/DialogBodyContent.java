/*
 * Restarts the dialog body during recomposition by handing the stored horizontal and vertical
 * values, the content lambda and the caller's changed flags to b_2.d, together with the Composer
 * it receives.
 */
package at.melnemex.mbanking.ui.component.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for the dialog body content.
 */
public final class DialogBodyContent implements Function2 {
    public final float $horizontal;
    public final float $vertical;
    public final ComposableLambda $content;
    public final int $$changed;

    public DialogBodyContent(float horizontal, float vertical, ComposableLambda content, int changed) {
        this.$horizontal = horizontal;
        this.$vertical = vertical;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The changed flags get their lowest bit set before updateChangedFlags, so the restarted
        // body recomposes instead of being skipped.
        org.chromium.support_lib_boundary.util.b_2.d(this.$horizontal, this.$vertical, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
