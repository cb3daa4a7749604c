/*
 * Holds one shared composable lambda that wraps OrderBookEmptyStateItem.INSTANCE. It is created
 * once when the class loads and reused by every caller.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OrderBookSearchResultComposables {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(349771079, false, OrderBookEmptyStateItem.INSTANCE);
}
