/*
 * Holds one shared composable lambda that wraps SplashPagerLambda's loading indicator body, keyed
 * with that body's trace key.
 */
package at.melnemex.mbanking.features.splash;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SplashContentPagerComposables {
    public static final ComposableLambda loadingIndicatorLambda = ComposableLambdaKt.composableLambdaInstance(-2084693699, false, SplashPagerLambda.INSTANCE);
}
