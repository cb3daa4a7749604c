/*
 * Captures the full argument list of one SegmentedControl call so that the call can be replayed
 * later with only a Composer. invoke ignores its int argument and runs SegmentedControl again with
 * the stored values.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class DropDownListRecomposer implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final int selectedIndex;
    public final boolean enabled;
    public final float cornerRadius;
    public final int itemCount;
    public final SegmentedControlColors colors;
    public final Function1 onSelectionChange;
    /**
     * Change flags from the original call; they are kept as given and adjusted only when invoke
     * replays the call.
     */
    public final int changed;

    public DropDownListRecomposer(Modifier modifier, List items, int selectedIndex, boolean enabled, float cornerRadius, int itemCount, SegmentedControlColors colors, Function1 onSelectionChange, int changed) {
        this.modifier = modifier;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.cornerRadius = cornerRadius;
        this.itemCount = itemCount;
        this.colors = colors;
        this.onSelectionChange = onSelectionChange;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the force bit so the replayed call recomposes instead of skipping, and
        // updateChangedFlags then converts the stored flags for the restarted call.
        SegmentedControlKt.SegmentedControl(this.modifier, this.items, this.selectedIndex, this.enabled, this.cornerRadius, this.itemCount, this.colors, this.onSelectionChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
