/*
 * Creates two shared, untracked ComposableLambda objects once, at class load, each pairing a fixed
 * group key with a singleton body that callers can reuse.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsHolder {
    public static final ComposableLambda headerContent = ComposableLambdaKt.composableLambdaInstance(1700947606, false, AdArticleLoadingLambda.instance);
    public static final ComposableLambda footerContent = ComposableLambdaKt.composableLambdaInstance(-1936557817, false, AdArticlePagePreviewLambda.instance);
}
