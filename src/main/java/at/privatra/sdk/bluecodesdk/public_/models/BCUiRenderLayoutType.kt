package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Sets typical layout for the display a barcode
 */
enum class BCUiRenderLayoutType {
    /**
     * Layout of a card
     */
    CARD_LAYOUT,

    /**
     * Default layout
     */
    DEFAULT_LAYOUT
}
