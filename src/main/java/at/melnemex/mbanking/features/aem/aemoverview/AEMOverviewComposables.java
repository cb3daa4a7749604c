/*
 * Wraps the unavailable-message lambda once, at class load, in a shared composable instance whose
 * key matches that lambda's trace key.
 */
package at.melnemex.mbanking.features.aem.aemoverview;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AEMOverviewComposables {
    public static final ComposableLambda unavailableTextLambda = ComposableLambdaKt.composableLambdaInstance(-1308635938, false, AEMOverviewLambdas.unavailableLambda);
}
