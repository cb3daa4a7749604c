package at.privatra.sdk.token

/**
 * Biometric Prompt UI text object
 * @property title title string to show
 * @property subTitle subTitle string to show
 * @property description description text string datas to show
 * @property negativeButtonText negativeButtonText string to show
 */
class BCBiometricPromptInfo(
    val title: String,
    val subTitle: String,
    val description: String,
    val negativeButtonText: String
)
