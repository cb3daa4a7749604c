/*
 * Draws nothing: each call opens and closes one replace group, records trace events only while a
 * trace is running, and returns an empty string.
 */
package at.melnemex.mbanking.features.eam;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.n_2;

/* compiled from: EamScreen.kt */
public final class EamEmptyContentLambda implements n_2 {
    /**
     * Holds no state, so one shared instance serves every use.
     */
    public static final EamEmptyContentLambda INSTANCE = new EamEmptyContentLambda();

    @Override // kotlin.jvm.functions.n_2
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        int $changed = ((Number) o1).intValue();
        // Must stay paired with the endReplaceGroup call below, even though the group holds no
        // content.
        $composer.startReplaceGroup(-734621746);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-734621746, $changed, -1, "at.melnemex.mbanking.features.eam.EamScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EamScreen.kt:53)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return "";
    }
}
