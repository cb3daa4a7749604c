package at.melnemex.mbanking.features.transactionlimit.webview

/**
 * Represents the UI state of the TransactionLimit WebView screen.
 *
 * This view state holds all information needed to render the screen,
 * and can be observed by composable views to reflect state in real-time.
 *
 * @property transactionLimitUrl The URL for the Transaction Limit (if loaded)
 * @property loading Whether the page is currently being loaded
 * @property navigateBack Flag to trigger navigation back (e.g., after loading
 *                        the link code failed)
 */
data class TransactionLimitWebViewState(
    val transactionLimitUrl: String = "",
    val loading: Boolean = true,
    val navigateBack: Boolean = false
    )
