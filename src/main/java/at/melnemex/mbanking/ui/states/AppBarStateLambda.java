/*
 * A stateless singleton composable body. It only skips when the composer allows it, or otherwise
 * brackets an empty body with trace events, and it emits no UI.
 */
package at.melnemex.mbanking.ui.states;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppBarStateLambda implements Function2 {
    public static final AppBarStateLambda INSTANCE = new AppBarStateLambda();

    @Override
    public final Object invoke(
            final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int intValue = ((Number) changedArg).intValue();
        // Skips only when the low two flag bits equal 2 and the composer is skipping. For example,
        // a flags value of 6 gives 6 & 3 = 2 and may skip, while 5 gives 1 and falls through.
        if ((intValue & 0x3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1546819357,
                        intValue,
                        -1,
                        "at.melnemex.mbanking.ui.states.ComposableSingletons$AppBarStateKt.lambda-1.<anonymous> (AppBarState.kt:13)"
                );
            }
            // The trace check is repeated so an end event is written only while tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
