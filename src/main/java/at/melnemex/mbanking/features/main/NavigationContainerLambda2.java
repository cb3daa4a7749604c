/*
 * Content of the navigation container that installs composition locals for its subtree. It
 * provides the app bar state under LocalErrorHandler and the drawer state under
 * LocalStringProvider, then composes NavigationContainerLambda inside them with the remaining
 * captured values. The skip check follows the same flag rule as the other container lambdas.
 */
package at.melnemex.mbanking.features.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;

import at.melnemex.mbanking.ui.component.MutableStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationContainerLambda2 implements Function2 {
    public final MutableStateHolder appBarState;
    public final ComposeScreensContainerActivity activity;
    public final MutableState currentRoute;
    public final MutableState drawerState;
    public final com.ramcosta.composedestinations.spec.NavHostEngine destinations;
    public final kotlin.jvm.functions.a_2 onNavigateUp;
    public final NavHostController navController;
    public final String title;

    /**
     * The arguments come in a different order from the fields, so callers must match this
     * parameter order and not the field order.
     */
    public NavigationContainerLambda2(MutableStateHolder appBarState, MutableState drawerState, NavHostController navController, ComposeScreensContainerActivity activity, kotlin.jvm.functions.a_2 onNavigateUp, com.ramcosta.composedestinations.spec.NavHostEngine destinations, MutableState currentRoute, String title) {
        this.appBarState = appBarState;
        this.drawerState = drawerState;
        this.navController = navController;
        this.activity = activity;
        this.onNavigateUp = onNavigateUp;
        this.destinations = destinations;
        this.currentRoute = currentRoute;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        // The body is skipped only when the low two flag bits equal 2 and the composer allows
        // skipping; in that case the locals and the inner content are not recomposed.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(23111037, intValue, -1, "at.melnemex.mbanking.features.main.NavigationContainer.<anonymous> (NavigationContainer.kt:71)");
            }
            // Descendants that read LocalStringProvider receive drawerState. ContainerLambda kind
            // 1 reads that value as an AppBarState, so this MutableState must hold one.
            ProvidedValue[] values = {ComposeLocals.LocalErrorHandler.provides(this.appBarState), ComposeLocals.LocalStringProvider.provides(this.drawerState)};
            com.ramcosta.composedestinations.spec.NavHostEngine destinations = this.destinations;
            MutableState currentRoute = this.currentRoute;
            String title = this.title;
            NavHostController navController = this.navController;
            ComposeScreensContainerActivity activity = this.activity;
            MutableStateHolder appBarState = this.appBarState;
            kotlin.jvm.functions.a_2 onNavigateUp = this.onNavigateUp;
            // 48 (3 << 4) sets flags only in the content argument's slot; the inner lambda is
            // remembered, so recompositions reuse it while reading the locals provided here.
            CompositionLocalKt.CompositionLocalProvider(values, ComposableLambdaKt.rememberComposableLambda(-1282742083, true, new NavigationContainerLambda(navController, activity, appBarState, onNavigateUp, destinations, currentRoute, title), composer, 54), composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
