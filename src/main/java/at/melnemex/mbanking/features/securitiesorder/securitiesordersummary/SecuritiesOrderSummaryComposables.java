/*
 * Holds one composable lambda, created once when the class loads, that runs SummaryPreviewLambda
 * to draw a loading indicator; false is passed as its tracked flag.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesordersummary;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SecuritiesOrderSummaryComposables {
    public static final ComposableLambda loadingIndicator = ComposableLambdaKt.composableLambdaInstance(-1363237698, false, SummaryPreviewLambda.INSTANCE);
}
