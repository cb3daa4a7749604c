/*
 * Holds shared composable lambda instances for the splash screen. Each one is built once, at class
 * load, from a stateless body and a fixed key.
 */
package at.melnemex.mbanking.features.splash;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SplashComposableSingletons {
    /**
     * This body comes from PrivatraButtonContentKt rather than from the lambda classes in this
     * package.
     */
    public static final ComposableLambda emptyTextLambda = ComposableLambdaKt.composableLambdaInstance(295023615, false, PrivatraButtonContentKt.getPrivatraButtonContent());
    /**
     * Each key here matches the trace key used inside the wrapped body; for example, -1099068248
     * is the key of case 0 in SplashScreenLambdas.
     */
    public static final ComposableLambda logoutDialogLambda = ComposableLambdaKt.composableLambdaInstance(-1099068248, false, SplashScreenLambdas.logoutDialogMessage);
    public static final ComposableLambda newsLoadedLambda = ComposableLambdaKt.composableLambdaInstance(1061310216, false, SplashNewsLoadedPreviewLambda.INSTANCE);
    public static final ComposableLambda newsPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-281503616, false, SplashNewsPreviewLambda.INSTANCE);
    public static final ComposableLambda permissionDeniedLambda = ComposableLambdaKt.composableLambdaInstance(1919816739, false, SplashScreenLambdas.permissionDeniedMessage);
    public static final ComposableLambda qrScannerLambda = ComposableLambdaKt.composableLambdaInstance(-2136815508, false, SplashScreenLambdas.qrScannerMessage);
}
