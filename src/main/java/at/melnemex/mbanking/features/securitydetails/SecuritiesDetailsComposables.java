/*
 * Builds three ComposableLambda instances once, when the class loads, each with a fixed key and
 * with tracking set to false. The first two keys equal the ones the sell and buy icon bodies in
 * SecuritiesDetailsPreviewLambdas pass to traceEventStart.
 */
package at.melnemex.mbanking.features.securitydetails;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SecuritiesDetailsComposables {

    public static final ComposableLambda previewLambda1 = ComposableLambdaKt.composableLambdaInstance(197121084, false, SecuritiesDetailsPreviewLambdas.previewLambda1);

    public static final ComposableLambda previewLambda2 = ComposableLambdaKt.composableLambdaInstance(-63229939, false, SecuritiesDetailsPreviewLambdas.previewLambda2);

    public static final ComposableLambda previewLambda3 = ComposableLambdaKt.composableLambdaInstance(599678811, false, SecuritiesDetailsPreviewLambda.INSTANCE);
}
