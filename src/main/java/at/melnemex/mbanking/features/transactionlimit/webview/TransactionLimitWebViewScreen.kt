/*
 * Hosts the transaction-limit web view inside BaseScreen, using the Hilt view model by default
 * along with the limit id and navigator, and renders a given state either as a centered spinner or
 * as the web page.
 */
package at.melnemex.mbanking.features.transactionlimit.webview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import at.melnemex.mbanking.ui.component.WebViewContent
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun TransactionLimitWebViewScreen(
    transactionLimitWebViewModel: TransactionLimitWebViewModel = hiltViewModel(),
    transactionLimit: String,
    navigator: DestinationsNavigator,)
 {
    BaseScreen("Transaction Limit WebView Screen") { a, e ->
        TransactionLimitWebViewContent(transactionLimitWebViewModel, navigator,  transactionLimit).invoke(a, e, androidx.compose.runtime.currentComposer, 0)
    }
}

@Composable
fun TransactionLimitWebViewScreenContent(viewState: TransactionLimitWebViewState) {

    // Rendering depends only on the state passed in. With the defaults (loading true, empty URL)
    // it shows the spinner, and with loading false and a blank URL it shows nothing. Only a
    // non-blank URL with loading false opens WebViewContent, with zoom controls turned off.
    if (viewState.loading) {
        Box(
            modifier = Modifier.Companion.fillMaxSize()
        ) {
            CircularProgressIndicator(
                modifier = Modifier.Companion.align(Alignment.Companion.Center)
            )
        }
    } else {
        val url = viewState.transactionLimitUrl
        if(url.isNotBlank()) {
            WebViewContent(zoomControls = false, url = url)
        }
    }
}
