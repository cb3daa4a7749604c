package at.privatra.sdk.bluecodesdk.business.renderer

import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderLayoutType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRendererCustomContentType

/**
 * Sends the barcode renderer settings to the bridge and sends the last ones again on request.
 */
interface RendererRepository {
    fun setLastUsedRenderType()
    fun setLastUsedRendererCustomContent()
    fun setRenderType(type: BCUiRenderType, layoutType: BCUiRenderLayoutType?)
    fun setRendererCustomContent(contentType: BCUiRendererCustomContentType, content: String)
}
