/*
 * Preview body that renders SplashScreenContent with a SplashScreenUiState built from true, true,
 * false and three fixture articles. It also passes the navigator from
 * com.ramcosta.composedestinations.navigation.e.a, a remembered click handler and a new Activity.
 * SplashNewsLoadedPreviewLambda follows the same steps with other state flags and another
 * dispatcher argument.
 */
package at.melnemex.mbanking.features.splash;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import at.melnemex.mbanking.features.orderrecipients.detail.DetailCallbackDispatcher;
import at.melnemex.mbanking.models.NewsArticle;
import at.melnemex.mbanking.models.NewsArticleKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.w;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SplashNewsPreviewLambda implements Function2 {
    public static final SplashNewsPreviewLambda INSTANCE = new SplashNewsPreviewLambda();

    public SplashNewsPreviewLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = ((Number) obj2).intValue();
        // When the low two bits of $changed are 2 and the composer is skipping, nothing is built
        // and the group is skipped to its end.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-281503616, $changed, -1, "at.melnemex.mbanking.features.splash.ComposableSingletons$SplashScreenKt.lambda-5.<anonymous> (SplashScreen.kt:466)");
            }
            NewsArticle[] articles = new NewsArticle[3];
            NewsArticle.Companion companion = NewsArticle.Companion;
            articles[0] = NewsArticleKt.fixture(companion);
            articles[1] = NewsArticleKt.fixture(companion);
            articles[2] = NewsArticleKt.fixture(companion);
            // The list passed on holds three articles from identical fixture calls.
            List previewNews = w.k0(articles);
            SplashScreenUiState state = new SplashScreenUiState(true, true, false, previewNews, 258009);
            com.ramcosta.composedestinations.navigation.e navigator = com.ramcosta.composedestinations.navigation.e.a;
            $composer.startReplaceGroup(1442863953);
            // The handler is stored in the composer's slot on first composition and read back
            // afterwards, since no inputs can invalidate it.
            Object onArticleClick = $composer.rememberedValue();
            if (onArticleClick == Composer.Companion.getEmpty()) {
                onArticleClick = new DetailCallbackDispatcher(12);
                $composer.updateRememberedValue(onArticleClick);
            }
            Function1 function1 = (Function1) onArticleClick;
            $composer.endReplaceGroup();
            // Unlike the remembered handler, the bare Activity is created anew on every
            // composition that is not skipped.
            SplashScreenKt.SplashScreenContent(state, navigator, function1, new Activity(), $composer, 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
