/*
 * Selects the render layout, written as "cardRenderLayout" or "defaultRenderLayout" rather than
 * the constant name.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class RenderLayoutTypesDto {
    @SerializedName("cardRenderLayout")
    CARD_LAYOUT,

    @SerializedName("defaultRenderLayout")
    DEFAULT_LAYOUT
}
