package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Defines the encoding type of the barcode
 */
enum class BCUiRenderType {
    /**
     * Chooses the symbology; layout is chosen separately by BCUiRenderLayoutType.
     */
    BARCODE,
    QR_CODE
}
