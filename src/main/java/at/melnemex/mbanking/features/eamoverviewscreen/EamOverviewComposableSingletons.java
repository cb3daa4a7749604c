package at.melnemex.mbanking.features.eamoverviewscreen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Instances are created once at class load and shared. Keys 665964501 and -497142331 equal the
 * trace keys their blocks report.
 */
public abstract class EamOverviewComposableSingletons {

    public static final ComposableLambda deleteDialogTextComposable = ComposableLambdaKt.composableLambdaInstance(665964501, false, EamOverviewScreenLambdas.deleteDialogTextLambda);

    public static final ComposableLambda contentComposable = ComposableLambdaKt.composableLambdaInstance(-1381053124, false, EmptyListComposable.instance);

    public static final ComposableLambda navigationPreviewComposable = ComposableLambdaKt.composableLambdaInstance(-497142331, false, EamOverviewScreenLambdas.navigationPreviewLambda);
}
