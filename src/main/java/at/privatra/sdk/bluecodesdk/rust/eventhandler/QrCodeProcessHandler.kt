/*
 * Processes a scanned QR code by passing the event payload to the wrapper and reporting the
 * outcome to the main bridge as JSON. On success the wrapper's result is converted to a DTO and
 * sent. On failure the exception type is mapped to a result type, and a result with only that type
 * is sent. handle returns true for every ProcessQrCode event, whatever the outcome, and false for
 * other events.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.QrCodeProcessingResultDto
import at.privatra.sdk.bluecodesdk.rust.dtos.QrCodeResultTypesDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.token.BCTokenInternalException
import at.privatra.sdk.token.BCTokenNoCardException
import at.privatra.sdk.token.BCTokenNoNetworkException
import timber.log.Timber

internal class QrCodeProcessHandler(val wrapper: BCWrapper) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
        if (event is BridgeEvent.ProcessQrCode) {
            val params = event.payload
            Timber.d("Received ProcessQrCode with QrCode: ${params.qrcode} - and Miniapp id ${params.miniAppId}")
            try {
                val res = wrapper.processQrCode(params)
                // toDto can return null. In that case no result goes to the bridge, even though
                // the event is still reported as handled.
                res.toDto()?.let { dto ->
                    NativeJsBridge.setQrCodeProcessingResult(mainContext.bridge, dto.toJson())
                }
            } catch (e: Throwable) {
                // The first matching branch wins: no network gives NONETWORKERROR, no card gives
                // NOCARDERROR, and internal gives SERVERERROR. Any other Throwable in the try
                // block gives ERROR, including one thrown by toJson or by the bridge call itself.
                val type = when (e) {
                    is BCTokenNoNetworkException -> QrCodeResultTypesDto.NONETWORKERROR
                    is BCTokenNoCardException -> QrCodeResultTypesDto.NOCARDERROR
                    is BCTokenInternalException -> QrCodeResultTypesDto.SERVERERROR
                    else -> QrCodeResultTypesDto.ERROR
                }
                // The failure result carries only the type, with every other field null. It is
                // sent to mainContext's bridge, the same bridge a success goes to.
                QrCodeProcessingResultDto(type, null, null, null, null, null).let {
                    NativeJsBridge.setQrCodeProcessingResult(mainContext.bridge, it.toJson())
                }
            }
            return true
        }
        return false
    }
}
