package at.privatra.sdk.bluecodesdk.public_.models

/**
 * defines where the content is placed relative to the barcode
 */
enum class BCUiRendererCustomContentType {
    /**
     * Content placed before the barcode
     */
    PREFIX,
    /**
     * Content placed after the barcode
     */
    SUFFIX
}
