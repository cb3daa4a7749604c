/*
 * Holds the arguments of one button container call so Compose can run that call again when its
 * scope is recomposed. The constructor captures the modifier, the enabled state, both click
 * callbacks, the content and the caller's changed flags. invoke takes the Composer from its first
 * argument and uses $r8$classId to call either the secondary or the primary container in
 * ButtonsKt, passing the same captured values back.
 */
package at.melnemex.mbanking.ui.component.butons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for the primary and secondary button containers.
 */
public final class ActionButtonContent implements Function2 {

    public final Modifier $modifier;
    public final boolean $enabled;
    public final Function0 $onPrimaryClick;
    public final Function0 $onSecondaryClick;
    public final ComposableLambda $content;
    /**
     * Changed flags of the original call, refreshed through updateChangedFlags on every restart
     * rather than reused as they are.
     */
    public final int $$changed;
    /**
     * Selects the target: 0 restarts secondaryButtonContainer, and any other value restarts
     * primaryButtonContainer.
     */
    public final int $r8$classId;

    public ActionButtonContent(Modifier modifier, boolean enabled, Function0 onPrimaryClick, Function0 onSecondaryClick, ComposableLambda content, int changed, int classId) {
        this.$r8$classId = classId;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$onPrimaryClick = onPrimaryClick;
        this.$onSecondaryClick = onSecondaryClick;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch ($r8$classId) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Setting the lowest bit marks the restarted call as forced, so the container
                // recomposes instead of skipping when its inputs are unchanged.
                ButtonsKt.secondaryButtonContainer(this.$modifier, this.$enabled, this.$onPrimaryClick, this.$onSecondaryClick, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                ButtonsKt.primaryButtonContainer(this.$modifier, this.$enabled, this.$onPrimaryClick, this.$onSecondaryClick, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
