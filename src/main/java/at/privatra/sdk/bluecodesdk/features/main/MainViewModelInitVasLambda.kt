/*
 * Maps an index to one MainViewModel subscription on uiStateRepository flows, and invoke suspends
 * in collect for the chosen branch. Index 0 hands UI actions to a UiActionCollector. The other two
 * branches react only when vasMounted emits true: one resets stored state and loads the VAS URL,
 * and the other retries a pending resource.
 */
package at.privatra.sdk.bluecodesdk.features.main

import kotlinx.coroutines.flow.filter

// Each index subscribes the view model to one UI state flow.
class MainViewModelInitVasLambda(
    private val index: Int,
    private val viewModel: MainViewModel,
) {
    suspend fun invoke() {
        when (index) {
            0 -> viewModel.uiStateRepository.uiAction.collect(UiActionCollector(viewModel))
            1 ->
                viewModel.uiStateRepository.vasMounted.filter { it }.collect {
                    // Preferences and locale are cleared before the URL loads; if setVasUrl is
                    // null, the cached URL is left as it is.
                    viewModel.sharedPreferencesRepository.clearAll()
                    viewModel.sharedPreferencesRepository.resetLocale()
                    viewModel.uiStateRepository.setVasUrl?.let { viewModel.webRepository.setCachedUrl(it) }
                    viewModel.webRepository.loadUrl()
                }

            else ->
                viewModel.uiStateRepository.vasMounted.filter { it }.collect {
                    viewModel.resourceRetryEvent.value
                        .getContentIfNotHandledOrReturnNull()
                        ?.let {
                            // For example, content "a/b/c" keeps "a/b" and then appends
                            // SPECIAL_STRIPE_CLOSED_URL; content with no "/" is kept whole.
                            val specialResourceUrl =
                                it.substringBeforeLast("/") + WebpageUrlUtil.SPECIAL_STRIPE_CLOSED_URL
                            viewModel.webRepository.loadPage(specialResourceUrl)
                        }
                }
        }
    }
}
