/*
 * Screen for one item's web page, driven by the view model's state. On entry one effect sets the
 * title and requests a link code to build the URL, and another pops the back stack once the state
 * asks for it. The content shows a centred spinner while loading, then the web view once a URL is
 * set.
 */
package at.melnemex.mbanking.features.aem.aemitemwebview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import at.melnemex.mbanking.services.aem.EShopProductsItem
import at.melnemex.mbanking.ui.component.WebViewContent
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Destination
@Composable
fun AEMItemWebViewScreen(
  mBankingWebViewModel: AEMItemWebViewModel = hiltViewModel(),
  aemItem: EShopProductsItem,
  navigator: DestinationsNavigator
) {
  BaseScreen("AEM Item WebView Screen") { _, _ ->
    val appBarState = at.melnemex.mbanking.features.main.ComposeLocals.LocalStringProvider.current
    val state = mBankingWebViewModel.uiState.collectAsState()
    // Keyed on the item, so the title and link-code request run again only when a different item
    // is shown.
    LaunchedEffect(aemItem, LinkCodeEffect(appBarState, mBankingWebViewModel, aemItem))
    // Keyed on the flag, so the effect reruns when navigateBack changes; it checks the flag itself
    // because it also runs once with false.
    LaunchedEffect(state.value.navigateBack, BackNavigationEffect(navigator, state))
    AEMItemWebViewScreenContent(state.value)
  }
}

@Composable
fun AEMItemWebViewScreenContent(state: AEMItemWebViewState) {
  if (state.loading) {
    Box(Modifier.fillMaxSize()) {
      CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
  } else {
    // When loading has ended but no URL was set, nothing is drawn.
    if (state.aemUrl.isNotBlank()) {
      WebViewContent(zoomControls = false, url = state.aemUrl)
    }
  }
}
