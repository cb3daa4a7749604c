/*
 * Holds one shared Compose lambda, built once from StatementSearchLambdaContent.INSTANCE under key
 * -870509409, the key that content also traces with.
 */
package at.melnemex.mbanking.fragments.statementsearch;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StatementSearchComposableSingletons {

    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-870509409, false, StatementSearchLambdaContent.INSTANCE);
}
