/*
 * Composable string supplier that opens and closes a replace group, with optional tracing, and
 * always returns an empty string.
 */
package at.melnemex.mbanking.features.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

public final class ToolAppBarStateLambda implements Function2 {
    /**
     * The class has no fields, so one shared instance serves every caller.
     */
    public static final ToolAppBarStateLambda INSTANCE = new ToolAppBarStateLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        // The group must be closed before returning, even though nothing is composed inside it, so
        // the composer's group structure stays balanced.
        composer.startReplaceGroup(228141888);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(228141888, intValue, -1, "at.melnemex.mbanking.features.main.ComposeScreensContainerActivity.toolAppBarState$delegate.<anonymous>.<anonymous> (ComposeScreensContainerActivity.kt:107)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        // Callers always get an empty string, whatever flags are passed in.
        return "";
    }
}
