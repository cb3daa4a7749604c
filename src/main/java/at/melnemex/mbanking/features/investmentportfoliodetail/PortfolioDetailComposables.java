package at.melnemex.mbanking.features.investmentportfoliodetail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds a shared composable lambda instance of the investment portfolio detail screen.
 */
public abstract class PortfolioDetailComposables {

    /**
     * Composable lambda backed by {@link SettlementAccountItem#INSTANCE}.
     */
    public static final ComposableLambda screenComposable = ComposableLambdaKt.composableLambdaInstance(2012600389, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> { SettlementAccountItem.INSTANCE.invoke(scope, composer, changed); return kotlin.Unit.INSTANCE; });

}
