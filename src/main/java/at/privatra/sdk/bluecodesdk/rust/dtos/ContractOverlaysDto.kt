package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.token.BCOverlay
import at.privatra.sdk.token.BCOverlayButton
import at.privatra.sdk.token.BCOverlayDisplayStrategy
import at.privatra.sdk.token.BCOverlayType
import com.google.gson.annotations.SerializedName

/**
 * A card's overlay as the web side reads it. The enums go out under their names, and the JSON
 * keys are the property names.
 */
data class ContractOverlaysDto(
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("displayStrategy") val displayStrategy: BCOverlayDisplayStrategy?,
    @SerializedName("displayStrategyAppearanceDelay") val displayStrategyAppearanceDelay: Long?,
    @SerializedName("type") val type: BCOverlayType?,
    @SerializedName("primaryButton") val primaryButton: BCOverlayButton?,
    @SerializedName("secondaryButton") val secondaryButton: BCOverlayButton?,
)

fun BCOverlay.toDto(): ContractOverlaysDto = ContractOverlaysDto(
    title,
    body,
    displayStrategy,
    displayStrategyAppearanceDelay,
    type,
    primaryButton,
    secondaryButton,
)
