/*
 * Creates four shared ComposableLambda wrappers once, at class initialisation, so that callers
 * reuse the same instances instead of allocating new lambdas.
 */
package at.melnemex.mbanking.features.depot;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DepotComposableSingletons {
    /**
     * Each integer key matches the trace key inside the wrapped block; for example, -841213316
     * matches DepotPreviewLambda kind 0. The false argument marks the lambda as untracked.
     */
    public static final ComposableLambda depotPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-841213316, false, DepotPreviewLambda.FIRST);
    public static final ComposableLambda depotButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1549735182, false, DepotPreviewLambda.SECOND);
    public static final ComposableLambda depotTitleLambda = ComposableLambdaKt.composableLambdaInstance(1876752378, false, DepotLoadingItem.INSTANCE);
    public static final ComposableLambda depotContentLambda = ComposableLambdaKt.composableLambdaInstance(1859793878, false, DepotFooterItem.INSTANCE);
}
