package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Supported languages by components
 */
enum class BCUiLanguage {
    /**
     * Names must match BCLanguage constants, since toBCLanguage maps by name.
     */
    EN,
    DE,
    IT
}
