/*
 * Lays out the chrome around the navigation host: a Scaffold whose top bar is MainToolbar, whose
 * snackbar host reads the shared state holder and whose body is ContentContainer with the nav
 * graph. The content window insets are set to zero, so the Scaffold adds no system bar padding of
 * its own.
 */
package at.melnemex.mbanking.features.main

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import at.melnemex.mbanking.ui.component.MainToolbar
import at.melnemex.mbanking.ui.component.MutableStateHolder
import at.melnemex.mbanking.ui.component.MySnackbarHost
import at.melnemex.mbanking.ui.states.AppBarState
import com.ramcosta.composedestinations.spec.NavHostEngine

@Composable
fun NavigationContainerLambda(
    navController: NavHostController,
    activity: ComposeScreensContainerActivity,
    appState: MutableStateHolder,
    onNavigate: () -> Unit,
    navHostEngine: NavHostEngine,
    toolAppBarState: MutableState<AppBarState>,
    route: String?
) {
    Scaffold(
        modifier =
            Modifier
                .fillMaxSize(),
        topBar = { MainToolbar(toolAppBarState.value, navController, activity) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        snackbarHost = { MySnackbarHost(appState) { data -> Text(data.visuals.message) } }
    ) { innerPadding ->

        ContentContainer(navHostEngine, navController, innerPadding) {}
    }
    // The route from the launching intent is opened once, on top of the graph's start.
    LaunchedEffect(route) {
        // The effect is keyed on route, so it runs again whenever route changes, and a null route
        // skips it. onNavigate runs only after navigate has been called.
        if (route != null) {
            navController.navigate(route)
            onNavigate()
        }
    }
}
