package at.melnemex.mbanking.features.splash.privatra;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PrivatraPayScreenLambdas {
    /**
     * The key matches the trace key in PrivatraPayScreenLambda. false creates the lambda
     * untracked.
     */
    public static final ComposableLambda payScreenLambda = ComposableLambdaKt.composableLambdaInstance(1295264685, false, PrivatraPayScreenLambda.instance);
}
