package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Selects whether the SDK or the app creates or verifies the PIN.
 */
enum class BCUiPinHandlingMode {
    /**
     * Uses default pin handling
     */
    DEFAULT,
    /**
     * PIN has been created by the app.
     */
    PINCREATEDBYAPP,
    /**
     * PIN is verified by the app.
     */
    PINVERIFIEDBYAPP
    
}
