/*
 * Supplies extra card menu setting items from a mutable list, reading it on every access and
 * turning null into an empty list.
 */
package at.privatra.sdk.bluecodesdk.business.provider

import at.privatra.sdk.bluecodesdk.public_.provider.BCUiSettingsProvider
import at.privatra.sdk.token.BCCardMenuSectionItem

internal class BCUiSettingsProviderImpl(
    var additionalSettingItems: List<BCCardMenuSectionItem>? = null,
) : BCUiSettingsProvider {

    override val customSettings: List<BCCardMenuSectionItem>
        get() = additionalSettingItems ?: emptyList()
}
