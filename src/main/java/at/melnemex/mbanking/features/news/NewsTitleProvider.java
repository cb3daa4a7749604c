/*
 * Composable callback that returns the localized news action bar title, reading the string
 * resource through the Composer; the second argument carries only the change flags used for
 * tracing.
 */
package at.melnemex.mbanking.features.news;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.jvm.functions.Function2;

public final class NewsTitleProvider implements Function2 {
    public static final NewsTitleProvider INSTANCE = new NewsTitleProvider();

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) i).intValue();
        // This group is opened here and closed before returning, so it stays balanced whether or
        // not tracing is on.
        composer2.startReplaceGroup(-1390241602);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1390241602, intValue, -1, "at.melnemex.mbanking.features.news.NewsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NewsScreen.kt:32)");
        }
        // The trailing 0 passes no change flags to stringResource.
        String stringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_news, composer2, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer2.endReplaceGroup();
        return stringResource;
    }
}
