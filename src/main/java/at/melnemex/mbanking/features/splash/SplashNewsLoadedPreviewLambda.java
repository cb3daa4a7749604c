/*
 * Preview body that renders SplashScreenContent from a hand-built SplashScreenUiState with three
 * fixture articles. It also passes the navigator com.ramcosta.composedestinations.navigation.e.a,
 * a remembered DetailCallbackDispatcher as the click handler, and a bare Activity. It differs from
 * SplashNewsPreviewLambda only in the state's first three booleans, the dispatcher argument and
 * the group and trace keys.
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

public final class SplashNewsLoadedPreviewLambda implements Function2 {
    public static final SplashNewsLoadedPreviewLambda INSTANCE = new SplashNewsLoadedPreviewLambda();

    public SplashNewsLoadedPreviewLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits of $changed equal 2 and the composer
        // reports that skipping is allowed.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1061310216, $changed, -1, "at.melnemex.mbanking.features.splash.ComposableSingletons$SplashScreenKt.lambda-6.<anonymous> (SplashScreen.kt:490)");
            }
            // All three entries come from the same fixture call on NewsArticle.Companion.
            NewsArticle[] articles = new NewsArticle[3];
            NewsArticle.Companion companion = NewsArticle.Companion;
            articles[0] = NewsArticleKt.fixture(companion);
            articles[1] = NewsArticleKt.fixture(companion);
            articles[2] = NewsArticleKt.fixture(companion);
            List listOf = w.k0(articles);
            // Here the booleans are false, true, true, against true, true, false in the other
            // preview.
            SplashScreenUiState state = new SplashScreenUiState(false, true, true, listOf, 257949);
            com.ramcosta.composedestinations.navigation.e navigator = com.ramcosta.composedestinations.navigation.e.a;
            $composer.startReplaceGroup(-1344529582);
            // With no keys, the dispatcher is created once, on first composition, and reused after
            // that.
            Object onArticleClick = $composer.rememberedValue();
            if (onArticleClick == Composer.Companion.getEmpty()) {
                onArticleClick = new DetailCallbackDispatcher(13);
                $composer.updateRememberedValue(onArticleClick);
            }
            Function1 function1 = (Function1) onArticleClick;
            $composer.endReplaceGroup();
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
