/*
 * Supplies a composable body that draws nothing, shared through INSTANCE. When the composer may
 * skip it, the body skips the group. Otherwise it only brackets an empty body with trace start and
 * end events, when tracing is on.
 */
package at.melnemex.mbanking.errors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorHandlerContentLambda implements Function2 {
    public static final ErrorHandlerContentLambda INSTANCE = new ErrorHandlerContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // The body runs unless the low two bits of $changed equal 2 and the composer reports that
        // skipping is allowed. For example, 6 (binary 110) masks to 2 and may skip, while 7 masks
        // to 3 and always runs the body.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(970749283, $changed, -1, "at.melnemex.mbanking.errors.ComposableSingletons$ErrorHandlerKt.lambda-1.<anonymous> (ErrorHandler.kt:151)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
