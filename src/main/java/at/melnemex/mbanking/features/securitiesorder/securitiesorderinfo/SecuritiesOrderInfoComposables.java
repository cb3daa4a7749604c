/*
 * Holds two composable lambdas created once at class load. They wrap the SecuritiesOrderInfoLambda
 * and SecuritiesOrderInfoSectionLambda singletons so each shared body is wrapped only once.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SecuritiesOrderInfoComposables {
    public static final ComposableLambda screenLambda = ComposableLambdaKt.composableLambdaInstance(754734144, false, SecuritiesOrderInfoLambda.INSTANCE);
    public static final ComposableLambda sectionLambda = ComposableLambdaKt.composableLambdaInstance(-1889838769, false, SecuritiesOrderInfoSectionLambda.INSTANCE);

    public SecuritiesOrderInfoComposables() {
    }
}
