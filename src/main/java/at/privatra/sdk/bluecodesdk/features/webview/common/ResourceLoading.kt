/*
 * Builds the address of a bundled HTML screen named by the resource value and loads it through
 * CommonWebView.load, with a query string that passes colour, fullscreen, offline-card, theme and
 * language state to the page. A dev debug URL from settings, when set, replaces the built-in asset
 * host.
 */
package at.privatra.sdk.bluecodesdk.features.webview.common

import android.content.Context

import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.presentation.extensions.isDarkMode
import at.privatra.sdk.bluecodesdk.rust.extenstions.toHexColorStringWithoutAlpha
import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType

import java.util.UUID

internal fun CommonWebView.loadUI(
    resource: WebViewResourceType,
    backgroundColor: Int? = null,
    isVasFullscreenEnabled: Boolean,
    hasOfflineCards: Boolean? = null,
) {
    // With no explicit colour, the view background colour is used.
    val initialHexBackgroundColor = backgroundColor ?: context?.getColor(R.color.privatra_view_background)
    DependencyProvider.settingsRepository.devDebugUrl?.also { devDebugUrl ->
        val query = buildQuery(context, initialHexBackgroundColor, isVasFullscreenEnabled, hasOfflineCards)
        load("$devDebugUrl/${resource.value}.html$query")
    } ?: load(
        "https://appassets.androidplatform.net/assets/web/${resource.value}.html${buildQuery(context, initialHexBackgroundColor, isVasFullscreenEnabled, hasOfflineCards)}",
    )
}

/**
 * Entries are joined with & behind a leading ?, so the result always starts with ? and always
 * holds the fullscreen flag, a uuid and the language; the fresh random uuid makes each built URL
 * differ from the last.
 */
private fun buildQuery(
    context: Context?,
    backgroundColor: Int?,
    isVasFullscreenEnabled: Boolean,
    hasOfflineCards: Boolean?,
): String {
    // Example:
    // ?initialHexBackgroundColor=…&isVasFullscreenEnabled=true&uuid=…&isDarkThemeEnabled=false&currentLanguage=…;
    // optional entries are left out when null.
    val dataList = arrayListOf<String>()
    if (backgroundColor != null) {
        dataList.add("initialHexBackgroundColor=${backgroundColor.toHexColorStringWithoutAlpha()}")
    }
    dataList.add("isVasFullscreenEnabled=$isVasFullscreenEnabled")
    if (hasOfflineCards != null) {
        dataList.add("hasOfflineCards=$hasOfflineCards")
    }
    // Add a unique UUID to the URL
    dataList.add("uuid=${UUID.randomUUID()}")
    if (context != null) {
        dataList.add("isDarkThemeEnabled=${context.isDarkMode()}")
    }
    dataList.add("currentLanguage=${DependencyProvider.settingsRepository.currentLanguage.name}")
    return dataList
        .joinToString(separator = "&", prefix = "?")
}
