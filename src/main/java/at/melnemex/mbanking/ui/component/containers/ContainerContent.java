/*
 * Stores one base container call so Compose can restart it when its recompose scope is
 * invalidated. The stored enabled and fill-width flags, content padding, elevation, content
 * lambda, changed flags and default mask go back into ContainersKt. $r8$classId decides the
 * target: 0 means baseContainerNonScrollable, and every other value means baseContainer.
 */
package at.melnemex.mbanking.ui.component.containers;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for the scrollable and non-scrollable base containers.
 */
public final class ContainerContent implements Function2 {

    public final boolean $enabled;
    public final boolean $fillWidth;
    public final PaddingValues $contentPadding;
    public final float $elevation;
    public final ComposableLambda $content;
    public final int $$changed;
    /**
     * Marks which parameters the original caller left at their defaults; unlike the changed flags,
     * it is forwarded as it is.
     */
    public final int $$default;
    public final int $r8$classId;

    public ContainerContent(boolean enabled, boolean fillWidth, PaddingValues contentPadding, float elevation, ComposableLambda content, int changed, int defaults, int classId) {
        this.$r8$classId = classId;
        this.$enabled = enabled;
        this.$fillWidth = fillWidth;
        this.$contentPadding = contentPadding;
        this.$elevation = elevation;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch ($r8$classId) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // updateChangedFlags receives the changed flags with the lowest bit set, which
                // forces this restart to recompose the container and its content instead of
                // skipping them.
                ContainersKt.baseContainerNonScrollable(this.$enabled, this.$fillWidth, this.$contentPadding, this.$elevation, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                ContainersKt.baseContainer(this.$enabled, this.$fillWidth, this.$contentPadding, this.$elevation, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            }
        }
    }
}
