/*
 * Sets up the animated navigation host and hands shared state down to every screen through
 * composition locals. It builds an engine with fade transitions for every route change, gets the
 * nav controller from that engine, creates the snackbar state holder and resolves the theme from
 * the context. It then wraps NavigationContainerLambda in that theme and those locals. The
 * incoming route is forwarded only when enabled is false.
 */
package at.melnemex.mbanking.features.main

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.ui.component.MutableStateHolder
import at.melnemex.mbanking.ui.states.AppBarState
import at.melnemex.mbanking.ui.theme.ComposeMBTheme
import com.ramcosta.composedestinations.animations.defaults.RootNavGraphDefaultAnimations
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi

@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun NavigationContainer(
    toolAppBarState: MutableState<AppBarState>,
    activity: ComposeScreensContainerActivity,
    enabled: Boolean,
    route: String?,
    onNavigate: () -> Unit
) {
    // The saved value is taken from enabled only on first composition, and it survives recreation;
    // later changes to enabled do not reach it. It is provided as LocalTheme.
    val isScrollable = rememberSaveable {
        mutableStateOf(enabled)
    }

    val engine =
        rememberAnimatedNavHostEngine(
            navHostContentAlignment = Alignment.TopCenter,
            rootDefaultAnimations =
                RootNavGraphDefaultAnimations(
                    enterTransition = { fadeIn() },
                    exitTransition = { fadeOut() },
                    popEnterTransition = { fadeIn() },
                    popExitTransition = { fadeOut() }
                )
        )

    // The controller comes from the engine so that the host it drives uses the fade transitions
    // set above.
    val navController = engine.rememberNavController()

    val appState = remember { MutableStateHolder() }
    val ctx = LocalContext.current
    val appTheme = ThemeAndFlavorResolver.resolveTheme(ctx)

    ComposeMBTheme(theme = appTheme) {
        CompositionLocalProvider(
            ComposeLocals.LocalAppStateHolder provides appState,
            ComposeLocals.LocalNavController provides navController,
            ComposeLocals.LocalTheme provides isScrollable,
            ComposeLocals.LocalParentComponentActivity provides activity,
            ComposeLocals.LocalAppBarState provides toolAppBarState
        ) {
            // With enabled true the lambda gets null and opens nothing; with enabled false and
            // route "x", it navigates to "x".
            NavigationContainerLambda(
                navController = navController,
                activity = activity,
                appState = appState,
                onNavigate = onNavigate,
                navHostEngine = engine,
                toolAppBarState = toolAppBarState,
                route = if (enabled) null else route // opened only before the first navigation
            )
        }
    }
}
