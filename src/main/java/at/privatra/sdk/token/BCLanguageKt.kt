/*
 * Picks the app language from the device's locale preferences. The device list is first filtered
 * to locales that some available BCLanguage accepts, and the language matching the head of that
 * list is then chosen. Both steps fall back to EN when it is available, otherwise to the first
 * entry, so an empty availableLanguages throws NoSuchElementException.
 */
@file:JvmName("BCLanguageKt")

package at.privatra.sdk.token

import androidx.core.os.LocaleListCompat
import java.util.Locale

internal fun getCurrentLanguage(availableLanguages: List<BCLanguage>): BCLanguage {
    val currentLocaleList = getCurrentLocaleList(availableLanguages)
    // Index 0 exists because getCurrentLocaleList never returns an empty list; the EN and first()
    // fallbacks cover a head that compareTo rejects.
    return availableLanguages.firstOrNull { it.compareTo(currentLocaleList[0] ?: BCLanguage.DEFAULT.locale) }
        ?: availableLanguages.firstOrNull { it == BCLanguage.EN }
        ?: availableLanguages.first()
}

internal fun getCurrentLocaleList(availableLanguages: List<BCLanguage>): LocaleListCompat {
    val supportedLocales = mutableListOf<Locale>()
    val localeList = LocaleListCompat.getDefault()
    for (i in 0 until localeList.size()) {
        val currentLocale = localeList[i] ?: BCLanguage.DEFAULT.locale
        if (availableLanguages.any { it.compareTo(currentLocale) }) {
            supportedLocales.add(currentLocale)
        }
    }
    if (supportedLocales.isEmpty()) {
        val locale =
            availableLanguages.firstOrNull { it == BCLanguage.EN } ?: availableLanguages.first()
        supportedLocales.add(locale.locale)
    }
    return LocaleListCompat.create(*supportedLocales.toTypedArray())
}
