/*
 * Holds two shared, untracked composable lambdas. Each wraps one PfmSettingsLambda instance under
 * the same key its body passes to traceEventStart.
 */
package at.melnemex.mbanking.fragments.pfm;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PfmComposableSingletons {
    public static final ComposableLambda settingsLambda1 = ComposableLambdaKt.composableLambdaInstance(1141006794, false, PfmSettingsLambda.first);
    public static final ComposableLambda settingsLambda2 = ComposableLambdaKt.composableLambdaInstance(1011244843, false, PfmSettingsLambda.second);
}
