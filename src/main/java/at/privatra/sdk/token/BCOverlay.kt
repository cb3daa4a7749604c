package at.privatra.sdk.token

import java.io.Serializable

/**
 * An overlay to show over a card. The enums below map from the response's by name, so their
 * names must match.
 */
data class BCOverlay(
        val title: String?,
        val body: String?,
        val displayStrategy: BCOverlayDisplayStrategy?,
        val displayStrategyAppearanceDelay: Long?,
        val type: BCOverlayType?,
        val primaryButton: BCOverlayButton?,
        val secondaryButton: BCOverlayButton?
) : Serializable

data class BCOverlayButton(
        val label: String?,
        val action: BCOverlayAction?,
        val url: String?,
        val target: BCOverlayTarget?
) : Serializable

enum class BCOverlayType { INFO, BLOCKER }

enum class BCOverlayDisplayStrategy { IMMEDIATE, ICON }

enum class BCOverlayAction { CLOSE, OPEN_URL }

enum class BCOverlayTarget { INTERNAL, EXTERNAL }
