/*
 * Keeps the arguments of a header sub container call and replays them when Compose recomposes that
 * scope. invoke takes the Composer from its first argument and calls
 * ContainersKt.headerSubContainer with both modifiers, the title, size, padding, color, large flag
 * and content. These are followed by the refreshed changed flags and the unchanged default mask.
 */
package at.melnemex.mbanking.ui.component.containers;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for the header sub container.
 */
public final class PaddedContainerContent implements Function2 {

    public final Modifier $modifier;
    public final Modifier $outerModifier;
    public final String $title;
    public final float $size;
    public final PaddingValues $padding;
    /**
     * Color as a packed long, the form Compose uses for Color values on the JVM; it is passed
     * through without conversion.
     */
    public final long $color;
    public final boolean $large;
    public final ComposableLambda $content;
    public final int $$changed;
    public final int $$default;

    public PaddedContainerContent(Modifier modifier, Modifier outerModifier, String title, float size, PaddingValues padding, long color, boolean large, ComposableLambda content, int changed, int defaults) {
        this.$modifier = modifier;
        this.$outerModifier = outerModifier;
        this.$title = title;
        this.$size = size;
        this.$padding = padding;
        this.$color = color;
        this.$large = large;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Setting the lowest changed bit forces the restarted header to recompose rather than
        // skip.
        ContainersKt.headerSubContainer(this.$modifier, this.$outerModifier, this.$title, this.$size, this.$padding, this.$color, this.$large, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
