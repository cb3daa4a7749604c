/*
 * Holds one shared composable lambda that wraps AppBarStateLambda.INSTANCE. Its key equals the
 * trace key that lambda reports.
 */
package at.melnemex.mbanking.ui.states;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AppBarStateComposables {
    public static final ComposableLambda appBarLambda = ComposableLambdaKt.composableLambdaInstance(
            -1546819357,
            false, AppBarStateLambda.INSTANCE
    );
}
