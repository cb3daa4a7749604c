/*
 * Sends renderer choices and renderer custom content to the native JS bridge and remembers the
 * latest of each so they can be resent. Each setter first records its arguments, then launches a
 * coroutine on the given scope that serializes a DTO to JSON and hands it to the main bridge;
 * failures are logged, not rethrown. The replay methods resend the recorded values and do nothing
 * before the first matching setter call.
 */
package at.privatra.sdk.bluecodesdk.business.renderer

import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderLayoutType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRendererCustomContentType
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.RendererCustomContentDto
import at.privatra.sdk.bluecodesdk.rust.dtos.RendererDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class RendererRepositoryImpl(
    private val mainCoroutineScope: CoroutineScope,
) : RendererRepository, KoinComponent {
    /**
     * Replay state is written synchronously before the launch, so a replay right after a set sees
     * the new values even if the earlier send has not run yet.
     */
    private var lastRenderType: BCUiRenderType? = null
    private var lastRenderLayoutType: BCUiRenderLayoutType? = null
    private var lastRendererCustomContentType: BCUiRendererCustomContentType? = null
    private var lastRendererCustomContent = ""
    /**
     * Resends the last render type together with its layout type, which may be null.
     */
    override fun setLastUsedRenderType() {
        lastRenderType?.let {
            setRenderType(it, lastRenderLayoutType)
        }
    }

    override fun setLastUsedRendererCustomContent() {
        lastRendererCustomContentType?.let {
            setRendererCustomContent(it, lastRendererCustomContent)
        }
    }

    override fun setRenderType(
        type: BCUiRenderType,
        layoutType: BCUiRenderLayoutType?,
    ) {
        lastRenderType = type
        lastRenderLayoutType = layoutType
        // The bridge is looked up when the coroutine runs, not when this method is called.
        mainCoroutineScope.launch {
            try {
                NativeJsBridge.setPrivatraRenderer(
                    DependencyProvider.bridgeEventHandler.mainBridge.bridge,
                    RendererDto(
                        renderType = type.toDto(),
                        renderLayoutType = layoutType?.toDto(),
                    ).toJson()
                )
            } catch (e: Exception) {
                Timber.e(e, "Failed to send privatra rederer to NativeJsBridge.")
            }
        }
    }

    override fun setRendererCustomContent(
        contentType: BCUiRendererCustomContentType,
        content: String,
    ) {
        lastRendererCustomContentType = contentType
        lastRendererCustomContent = content
        mainCoroutineScope.launch {
            try {
                NativeJsBridge.setPrivatraRendererCustomContent(
                    DependencyProvider.bridgeEventHandler.mainBridge.bridge,
                    RendererCustomContentDto(contentType.toDto(), content = content).toJson()
                )
            } catch (e: Exception) {
                Timber.e(e, "Failed to send privatra rederer custom content to NativeJsBridge.")
            }
        }
    }
}
