/*
 * Wraps the two OrderBookOverviewPreviewLambda instances as composable lambdas, using the same
 * keys their trace calls use: -251382501 for the divider and -66527614 for the placeholder.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookoverview;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OrderBookOverviewComposables {
    public static final ComposableLambda dividerLambda = ComposableLambdaKt.composableLambdaInstance(-251382501, false, OrderBookOverviewPreviewLambda.dividerLambda);
    public static final ComposableLambda placeholderLambda = ComposableLambdaKt.composableLambdaInstance(-66527614, false, OrderBookOverviewPreviewLambda.placeholderLambda);
}
