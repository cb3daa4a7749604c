/*
 * Restarts the camera scanner debug overlay during recomposition. It keeps the visibility flag,
 * the x, y, width and height values and the caller's changed flags, and invoke passes them with
 * the Composer to CameraScannerDebugOverlay.
 */
package at.melnemex.mbanking.ui.component.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for the camera scanner debug overlay.
 */
public final class CameraOverlayContent implements Function2 {
    public final boolean $visible;
    public final float $x;
    public final float $y;
    public final float $width;
    public final float $height;
    public final int $$changed;

    public CameraOverlayContent(boolean visible, float x, float y, float width, float height, int changed) {
        this.$visible = visible;
        this.$x = x;
        this.$y = y;
        this.$width = width;
        this.$height = height;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The lowest changed bit is set so the overlay is recomposed rather than skipped, even
        // when none of the stored values differ.
        CameraScannerDebugOverlayKt.CameraScannerDebugOverlay(this.$visible, this.$x, this.$y, this.$width, this.$height, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
