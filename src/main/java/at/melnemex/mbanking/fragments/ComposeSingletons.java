/*
 * Creates one composable lambda when the class loads, wrapping
 * StatementDetailComposableLambda.instance, and keeps it in a static field for reuse.
 */
package at.melnemex.mbanking.fragments;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeSingletons {

    public static final ComposableLambda composableLambda;
    static {
        composableLambda = ComposableLambdaKt.composableLambdaInstance(-942951946, false, StatementDetailComposableLambda.instance);
    }
}
