/*
 * Holds shared Compose lambda instances that wrap the three alert-text renderers of
 * ErrorResourceLambdas, kinds 0 to 2.
 */
package at.melnemex.mbanking.errors.resourceprovider;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ErrorResourceComposables {
    /**
     * Each key equals the one its wrapped branch passes to traceEventStart, for example 1959241321
     * for kind 0. The false argument creates the lambda untracked.
     */
    public static final ComposableLambda noAccountAlertLambda$mobile_banking_accRelease = ComposableLambdaKt.composableLambdaInstance(1959241321, false, ErrorResourceLambdas.securityNoAccountText);
    public static final ComposableLambda appNoAccountLambda$mobile_banking_accRelease     = ComposableLambdaKt.composableLambdaInstance(-232538638, false, ErrorResourceLambdas.appNoAccountText);
    public static final ComposableLambda sessionTimeoutLambda$mobile_banking_accRelease   = ComposableLambdaKt.composableLambdaInstance(138104862, false, ErrorResourceLambdas.sessionTimeoutText);

}
