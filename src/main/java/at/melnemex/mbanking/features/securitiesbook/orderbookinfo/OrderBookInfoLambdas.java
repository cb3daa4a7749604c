/*
 * Registers the two OrderBookInfoLambda singletons as composable lambdas with tracking off, each
 * under the same key its trace event uses.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookinfo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OrderBookInfoLambdas {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-626779947, false, OrderBookInfoLambda.lambda1Content);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(2064476545, false, OrderBookInfoLambda.lambda2Content);
}
