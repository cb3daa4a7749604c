/*
 * Composable body that draws the app's LoadingIndicator with the default Modifier, colored with
 * the loading indicator color from MaterialTheme's extended theme.
 */
package at.melnemex.mbanking.features.splash;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import at.melnemex.mbanking.ui.component.AppComponents;
import at.melnemex.mbanking.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplashPagerLambda implements Function2 {
    /**
     * Holds no state, so this one shared instance is what SplashContentPagerComposables wraps.
     */
    public static final SplashPagerLambda INSTANCE = new SplashPagerLambda();

    public SplashPagerLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = ((Number) obj2).intValue();
        // The indicator is drawn unless the low two bits of $changed equal 2 and skipping is
        // allowed; in that case the composer skips to the group end.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2084693699, $changed, -1, "at.melnemex.mbanking.features.splash.ComposableSingletons$SplashContentPagerKt.lambda-1.<anonymous> (SplashContentPager.kt:96)");
            }
            // The color is looked up from the theme on each run, so a theme change shows up on the
            // next recomposition.
            AppComponents.INSTANCE.LoadingIndicator(Modifier.Companion, ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, $composer, MaterialTheme.$stable).getLoadingIndicatorColor(), null, $composer, 3078);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
