package at.melnemex.mbanking.features.main

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import at.melnemex.mbanking.ui.component.MutableStateHolder
import at.melnemex.mbanking.ui.states.AppBarState
import com.ramcosta.composedestinations.spec.NavHostEngine

/**
 * Hosts the top bar, the snackbar host and the navigation graph in one full-size Scaffold.
 */
@Composable
fun NavigationContainerLambda(
    navController: NavHostController,
    activity: ComposeScreensContainerActivity,
    appState: MutableStateHolder,
    onNavigate: () -> Unit,
    navHostEngine: NavHostEngine,
    toolAppBarState: MutableState<AppBarState>,
    route: String
) {
    Scaffold(
        modifier =
            Modifier
                .fillMaxSize(),
        topBar = { Container(nav = navController, activity = activity) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        snackbarHost = { NavigationSnackbarHost(appState, onNavigate) }
    ) { innerPadding ->

        navHostEngine.NavHost(
            navController = navController,
            startRoute = route, // Uses dynamic value passed in
            appBarState = toolAppBarState
        )
    }
}
