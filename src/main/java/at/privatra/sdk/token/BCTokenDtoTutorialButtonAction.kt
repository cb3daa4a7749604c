/*
 * Maps the action strings in tutorial button JSON to enum constants.
 */
package at.privatra.sdk.token

@Suppress("unused")
enum class BCTokenDtoTutorialButtonAction(val value: String) {
    EXTERNAL_BROWSER("externalBrowser"),
    INTERNAL_BROWSER("internalBrowser"),
    SKIP("skip"),
    CONTINUE("continue"),
    ONBOARDING("onboarding"),
    RESTART("restart");

    companion object {
        fun byValue(value: String?): BCTokenDtoTutorialButtonAction? {
            return if (value != null) {
                // Matching ignores case, so "Skip" gives SKIP. An unknown string makes first throw
                // NoSuchElementException rather than return null.
                values().first { it.value.equals(value, ignoreCase = true) }
            } else {
                null
            }
        }
    }
}
