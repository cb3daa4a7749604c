package at.melnemex.mbanking.features.depot

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import at.melnemex.mbanking.features.accountsettings.ActionTask
import at.melnemex.mbanking.features.main.ComposeLocals
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.ui.component.containers.BaseScreen

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The depots of the user, one pager page each: the depot's card, and below it its portfolio.
 * startDepotNumber picks the page shown first; showDrawer shows the drawer icon in the app bar.
 */
@Composable
fun DepotScreen(
    viewModel: DepotViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
    showDrawer: Boolean,
    startDepotNumber: String?,
) {
    BaseScreen("Depot Screen") { activity, _ ->
        val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        val appBarState = ComposeLocals.LocalStringProvider.current
        // Keyed on null, so the app bar is set once on entry.
        LaunchedEffect(null) { ShowStateEffect(appBarState, showDrawer).invoke(this) }
        DepotScreenContent(uiState, viewModel::onAction, navController, startDepotNumber.orEmpty(), activity)
        uiState.error?.let {
            viewModel.errorHandler.ErrorHandlerDisplay(it, activity, null, remember(viewModel) { { ActionTask(viewModel, 2)(); Unit } })
        }
    }
}

@Composable
fun DepotScreenContent(
    uiState: DepotState,
    onAction: (DepotActions) -> Unit,
    navigator: DestinationsNavigator,
    startDepotNumber: String,
    activity: ComposeScreensContainerActivity,
) {
    val uiSetup = uiState.uiSetup
    if (uiSetup == null || uiState.isLoading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    // The page of the depot asked for, or the first one.
    val startPage = uiSetup.entries.firstOrNull { it.value.first.number == startDepotNumber }?.key ?: 0
    val pagerState = rememberPagerState(startPage) { uiSetup.size }
    // Each page shown whose details are still missing asks the view model to load them.
    LaunchedEffect(pagerState, uiState) { PagerStateObserver(pagerState, uiState, onAction).observe() }
    Column(Modifier.fillMaxSize()) {
        HorizontalPager(pagerState, Modifier.fillMaxWidth()) { page ->
            Box(Modifier.fillMaxWidth()) {
                with(DepotTabContent(uiState, navigator, activity)) { invoke(page) }
            }
        }
        BoxWithConstraints(Modifier.fillMaxWidth().weight(1f)) {
            with(DepotTabSecuritiesContent(uiState, navigator, startDepotNumber)) { invoke(pagerState.currentPage) }
        }
    }
}
