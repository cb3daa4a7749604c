/*
 * Holds three composable lambdas built once at class load. The first two wrap lambdas obtained
 * from getters, and the third wraps FinancialOverviewLambdas index 0.
 */
package at.melnemex.mbanking.features.financialoverview;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class FinancialOverviewComposableSingletons {

    public static final ComposableLambda emptyListComposable = ComposableLambdaKt.composableLambdaInstance(-1717657512, false, FinancialOverviewEmptyListLambdaKt.getFinancialOverviewEmptyListLambda());

    public static final ComposableLambda footerComposable = ComposableLambdaKt.composableLambdaInstance(1226552349, false, FinancialOverviewFooterLambdaKt.getFinancialOverviewFooterLambda());

    /**
     * Index 0 draws the full screen content from a default state, not just a title; this key
     * equals that case's trace key.
     */
    public static final ComposableLambda overviewTitleComposable = ComposableLambdaKt.composableLambdaInstance(174182368, false, FinancialOverviewLambdas.overviewTitleLambda);
}
