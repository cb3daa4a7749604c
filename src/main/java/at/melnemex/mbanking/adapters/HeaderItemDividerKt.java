/*
 * Draws a list item divider as a restartable composable. It skips the work when the modifier is
 * unchanged and registers ComposeContentLambda2 id 0 to run it again.
 */
package at.melnemex.mbanking.adapters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import at.melnemex.mbanking.ui.component.DividersKt;

public abstract class HeaderItemDividerKt {
    public static final void HeaderItemDivider(Modifier modifier, Composer composer, int changed) {
        int dirty;
        Composer startRestartGroup = composer.startRestartGroup(2144711674);
        // When the caller's two modifier bits are clear, the composer compares the modifier
        // itself: 4 marks it changed and 2 marks it unchanged.
        if ((changed & 6) == 0) {
            if (startRestartGroup.changed(modifier)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty |= changed;
        } else {
            dirty = changed;
        }
        // Skips only when the modifier was found unchanged and the lowest bit is clear, e.g. dirty
        // 2 skips but dirty 3 redraws.
        if ((dirty & 3) == 2 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2144711674, dirty, -1, "at.melnemex.mbanking.adapters.HeaderItemDivider (AccountActivityAccountBoxTabAdapter.kt:215)");
            }
            // Only the modifier's bits, dirty & 14, are passed on.
            DividersKt.ListItemDivider(modifier, startRestartGroup, dirty & 14, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // restart with the flags originally passed in
            endRestartGroup.updateScope(new ComposeContentLambda2(modifier, changed, 0));
        }
    }
}
