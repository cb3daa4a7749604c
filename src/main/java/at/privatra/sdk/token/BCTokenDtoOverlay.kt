package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

/** An overlay that the server attaches to a card, as the card response carries it. */
data class BCTokenDtoOverlay(
        @SerializedName("title")
        val title: String?,
        @SerializedName("body")
        val body: String?,
        @SerializedName("display_strategy")
        val displayStrategy: BCTokenDtoOverlayDisplayStrategy?,
        @SerializedName("display_strategy_appearance_delay")
        val displayStrategyAppearanceDelay: Long?,
        @SerializedName("type")
        val type: BCTokenDtoOverlayType?,
        @SerializedName("primary_button")
        val primaryButton: BCTokenDtoOverlayButton?,
        @SerializedName("secondary_button")
        val secondaryButton: BCTokenDtoOverlayButton?
)

data class BCTokenDtoOverlayButton(
        @SerializedName("label")
        val label: String?,
        @SerializedName("action")
        val action: BCTokenDtoOverlayAction?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("target")
        val target: BCTokenDtoOverlayTarget?
)

enum class BCTokenDtoOverlayType {
    @SerializedName("info") INFO,
    @SerializedName("blocker") BLOCKER
}

enum class BCTokenDtoOverlayDisplayStrategy {
    @SerializedName("immediate") IMMEDIATE,
    @SerializedName("icon") ICON
}

enum class BCTokenDtoOverlayAction {
    @SerializedName("close") CLOSE,
    @SerializedName("open_url") OPEN_URL
}

enum class BCTokenDtoOverlayTarget {
    @SerializedName("internal") INTERNAL,
    @SerializedName("external") EXTERNAL
}
