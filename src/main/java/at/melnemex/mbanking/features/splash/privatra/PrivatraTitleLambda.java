/*
 * Composable lambda that resolves the Privatra main action bar title from string resources and
 * returns it as its result, inside its own replace group with optional tracing.
 */
package at.melnemex.mbanking.features.splash.privatra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.jvm.functions.Function2;

public final class PrivatraTitleLambda implements Function2 {
    public static final PrivatraTitleLambda instance = new PrivatraTitleLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flag argument only feeds the trace event; the resource lookup runs on every call.
        int i = ((Number) obj2).intValue();
        // The group must close before returning, or the slot positions of later sibling groups
        // would shift.
        composer.startReplaceGroup(1697354616);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1697354616, i, -1, "at.melnemex.mbanking.features.splash.privatra.ComposableSingletons$PrivatraPayScreenKt.lambda-1.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PrivatraPayScreen.kt:26)");
        }
        String stringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_privatra_main, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return stringResource;
    }
}
