/*
 * Resolves, for each web page type, the main URL and an optional overlay URL that a web view
 * should load, and exposes a stream of card ids.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.business.models.BCUiInvalidUrlError
import at.privatra.sdk.bluecodesdk.business.models.WebPageType
import kotlinx.coroutines.flow.Flow

interface WebRepository {

    val currentCardId: Flow<String>

    @Throws(BCUiInvalidUrlError::class)
    suspend fun getUrl(pageType: WebPageType): String

    @Throws(BCUiInvalidUrlError::class)
    suspend fun getOverlayUrl(pageType: WebPageType): String?
}
