/*
 * Keeps one shared composable lambda that wraps InvestorProfileLambda.INSTANCE, created once at
 * class load and reused by every caller.
 */
package at.melnemex.mbanking.features.securitiesorder.investorprofile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class InvestorProfileComposables {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(1198816753, false, InvestorProfileLambda.INSTANCE);
}
