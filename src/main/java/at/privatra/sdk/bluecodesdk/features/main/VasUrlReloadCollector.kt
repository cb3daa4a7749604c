/*
 * Collects Boolean triggers and drives MainViewModel.vasUrl. Only the arrival of a value matters;
 * its content is never read.
 */
package at.privatra.sdk.bluecodesdk.features.main

import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeVas
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Mode 0 clears the VAS url; any other mode reloads it from the repository.
internal class VasUrlReloadCollector(
    private val viewModel: MainViewModel,
    private val mode: Int,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        when (mode) {
            0 -> {
                viewModel.vasUrl.emit(null)
            }
            else -> {
                reloadVasUrl()
            }
        }
    }

    private suspend fun reloadVasUrl() {
        Timber.d("Reload Url")
        // Any exception from getUrl or emit is caught, so vasUrl keeps its previous value.
        // vasConnectionError fires instead, which VasConnectionErrorCollector can turn into a
        // shown error.
        try {
            viewModel.vasUrl.emit(viewModel.webRepository.getUrl(WebPageTypeVas))
        } catch (e: Exception) {
            viewModel.vasConnectionError.emit(Unit)
            Timber.e("Failed to reload VAS-Url.")
        }
    }
}
