/*
 * Provides four composable bodies that draw nothing. The index given at construction chooses the
 * body. Each body follows the skip protocol and emits trace events only while tracing is active.
 * The four static instances, with indices 0 to 3, are wrapped by InputTextFieldLambdas into
 * ComposableLambdas keyed with the same numbers that their trace calls use.
 */
package at.melnemex.mbanking.ui.component.textfields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Holds the empty composable lambda bodies of InputTextField; the index selects which one runs.
public final class InputTextFieldLambdaFactory implements Function2 {
    /**
     * Shared single instances; the same object is passed on every use, so Compose sees an
     * identical lambda on each recomposition.
     */
    public static final InputTextFieldLambdaFactory lambdaContent1 = new InputTextFieldLambdaFactory(0);
    public static final InputTextFieldLambdaFactory lambdaContent2 = new InputTextFieldLambdaFactory(1);
    public static final InputTextFieldLambdaFactory lambdaContent3 = new InputTextFieldLambdaFactory(2);
    public static final InputTextFieldLambdaFactory lambdaContent4 = new InputTextFieldLambdaFactory(3);
    /**
     * Chooses the branch: 0, 1 and 2 have their own cases, and any other value, including 3, falls
     * to the default case.
     */
    public final int index;

    public InputTextFieldLambdaFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        // Every case casts the Composer and mask for itself and returns Unit, so a change to one
        // body does not affect the others.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Low bits equal to 2 together with a skipping composer mean nothing changed, and
                // the group is skipped. Otherwise the trace start and end enclose an empty body.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // traceEventStart and traceEventEnd must pair, and both are guarded by the
                    // same check, so they stay balanced whether or not tracing is on.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(414029926, intValue, -1, "at.melnemex.mbanking.ui.component.textfields.ComposableSingletons$InputTextFieldKt.lambda-1.<anonymous> (InputTextField.kt:95)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                obj3 = Unit.INSTANCE;
                return obj3;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(939983255, intValue2, -1, "at.melnemex.mbanking.ui.component.textfields.ComposableSingletons$InputTextFieldKt.lambda-2.<anonymous> (InputTextField.kt:141)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                obj3 = Unit.INSTANCE;
                return obj3;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-498647573, intValue3, -1, "at.melnemex.mbanking.ui.component.textfields.ComposableSingletons$InputTextFieldKt.lambda-3.<anonymous> (InputTextField.kt:538)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                obj3 = Unit.INSTANCE;
                return obj3;
            // Reached by lambdaContent4, whose index is 3, and by any index outside 0 to 2.
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(102538148, intValue4, -1, "at.melnemex.mbanking.ui.component.textfields.ComposableSingletons$InputTextFieldKt.lambda-4.<anonymous> (InputTextField.kt:637)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                obj3 = Unit.INSTANCE;
                return obj3;
        }
    }
}
