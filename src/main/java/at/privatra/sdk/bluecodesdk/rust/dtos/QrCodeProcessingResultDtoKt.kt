/*
 * Converts a token QR code response into the processing-result DTO. The response's action is
 * mapped through toQrCodeResultTypesDto first. A missing action means no DTO, so callers must
 * handle null. Every other field is copied unchanged, except that activeCardRequired is stored as
 * activeBankAccountRequired.
 */
@file:JvmName("QrCodeProcessingResultDtoKt")

package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.token.BCTokenQRCodeResponse
import at.privatra.sdk.token.BCTokenQRCodeResponse.QRCodeAction

fun BCTokenQRCodeResponse.toDto(): QrCodeProcessingResultDto? {
    // A null action returns null before any other field is read. For example, a response with a
    // title but no action still yields null.
    val action = action?.toQrCodeResultTypesDto() ?: return null

    return QrCodeProcessingResultDto(
        qrCodeResult = action,
        title = title,
        webviewUrl = webViewUrl,
        miniAppId = miniAppId,
        activeBankAccountRequired = activeCardRequired,
        errorCode = errorCode
    )
}

/**
 * The two web view actions stay distinct: WEBVIEW becomes WEB, and WEBVIEW_INTERNAL becomes
 * INTERNALWEB. Because this when is exhaustive, a new QRCodeAction constant stops compilation
 * here.
 */
fun QRCodeAction.toQrCodeResultTypesDto(): QrCodeResultTypesDto =
    when (this) {
        QRCodeAction.SILENT -> QrCodeResultTypesDto.SILENT
        QRCodeAction.WEBVIEW -> QrCodeResultTypesDto.WEB
        QRCodeAction.WEBVIEW_INTERNAL -> QrCodeResultTypesDto.INTERNALWEB
        QRCodeAction.SUCCESS -> QrCodeResultTypesDto.SUCCESS
        QRCodeAction.ERROR -> QrCodeResultTypesDto.ERROR
    }
