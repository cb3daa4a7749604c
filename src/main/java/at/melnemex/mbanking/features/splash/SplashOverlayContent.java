/*
 * Restart lambda for ButtonSection. It keeps the visibility, enabled and dismissable switches and
 * the close, retry and confirm callbacks it captured, so the composer can call ButtonSection again
 * with the same inputs.
 */
package at.melnemex.mbanking.features.splash;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SplashOverlayContent implements Function2 {
    public final int $changed;
    public final boolean $dismissable;
    public final boolean $enabled;
    public final Function0 $onClose;
    public final Function0 $onConfirm;
    public final Function0 $onRetry;
    public final boolean $visible;

    public SplashOverlayContent(boolean z, boolean z2, boolean z3, Function0 onClose, Function0 onRetry, Function0 onConfirm, int i) {
        this.$visible = z;
        this.$enabled = z2;
        this.$dismissable = z3;
        this.$onClose = onClose;
        this.$onRetry = onRetry;
        this.$onConfirm = onConfirm;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags come from the captured $changed with bit 1 set, passed through updateChangedFlags;
        // the int argument is cast and dropped.
        SplashScreenKt.ButtonSection(this.$visible, this.$enabled, this.$dismissable, this.$onClose, this.$onRetry, this.$onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
