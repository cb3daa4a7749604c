/*
 * Wraps a mutable list of custom menu items under JSON key wallet.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class CustomSettingsProviderDto(@SerializedName("wallet") val wallet: MutableList<CustomMenuSectionItemDto>)
