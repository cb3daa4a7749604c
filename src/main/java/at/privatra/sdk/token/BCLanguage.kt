package at.privatra.sdk.token

import java.util.Locale

/**
 * A language the SDK's texts come in. The name is sent to the server as the language code.
 */
enum class BCLanguage(val locale: Locale) {
    EN(Locale.ENGLISH),
    DE(Locale.GERMAN),
    IT(Locale.ITALIAN);

    /** True when the locale is in this language, whatever its country. */
    fun compareTo(locale: Locale): Boolean = this.locale.language == locale.language

    companion object {
        val DEFAULT = EN
    }
}
