/*
 * Holds one shared composable lambda wrapping the transaction-limit description content, built
 * once when the class is loaded.
 */
package at.melnemex.mbanking.features.transactionlimit.overview;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TransactionLimitOverviewLambdas {

    public static final ComposableLambda overviewLambda = ComposableLambdaKt.composableLambdaInstance(-884338564, false, TransactionLimitDescriptionKt.getTransactionLimitDescription());
}
