/*
 * Captures the arguments of a labeled button call so Compose can repeat it when the button's scope
 * recomposes. invoke casts the first argument to the Composer and, by $r8$classId, calls
 * ButtonsKt.secondaryButton or primaryButton. The call gets the stored modifier, label, enabled
 * state, click and long-click callbacks, refreshed changed flags and the default mask.
 */
package at.melnemex.mbanking.ui.component.butons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for the primary and secondary labeled buttons.
 */
public final class LabeledButtonContent implements Function2 {

    public final Modifier $modifier;
    public final String $label;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final int $$changed;
    /**
     * Default-argument mask from the original call; it is passed back unchanged, so the same
     * parameters fall back to their defaults on every restart.
     */
    public final int $$default;
    public final int $r8$classId;

    public LabeledButtonContent(Modifier modifier, String label, boolean enabled, Function0 onClick, Function0 onLongClick, int changed, int defaults, int classId) {
        this.$r8$classId = classId;
        this.$modifier = modifier;
        this.$label = label;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch ($r8$classId) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // ORing in the lowest bit forces the restarted button to recompose; id 0 selects
                // the secondary button and any other id selects the primary one.
                ButtonsKt.secondaryButton(this.$modifier, this.$label, this.$enabled, this.$onClick, this.$onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                ButtonsKt.primaryButton(this.$modifier, this.$label, this.$enabled, this.$onClick, this.$onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            }
        }
    }
}
