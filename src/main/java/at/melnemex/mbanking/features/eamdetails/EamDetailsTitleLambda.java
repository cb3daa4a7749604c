/*
 * Resolves the actionbar_title_eam_detail string resource inside its own replace group and returns
 * that text, recording trace events only while a trace runs.
 */
package at.melnemex.mbanking.features.eamdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

/* compiled from: EamDetailsScreen.kt */
public final class EamDetailsTitleLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Holds no state, so one shared instance is reused everywhere.
     */
    public static final EamDetailsTitleLambda INSTANCE = new EamDetailsTitleLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        int $changed = ((Number) o1).intValue();
        $composer.startReplaceGroup(844643157);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(844643157, $changed, -1, "at.melnemex.mbanking.features.eamdetails.EamDetailsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EamDetailsScreen.kt:62)");
        }
        // Has to run while the composer is active, inside the group opened above, which is closed
        // again before the text is returned.
        String stringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_eam_detail, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return stringResource;
    }
}
