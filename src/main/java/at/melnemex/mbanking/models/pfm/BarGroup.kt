/*
 * Holds one labeled bar's positive and negative amounts, each drawn in its own color.
 */
package at.melnemex.mbanking.models.pfm

data class BarGroup(
    val positiveAmount: Double,
    val negativeAmount: Double,
    val label: String,
    val positiveColor: Int,
    val negativeColor: Int
)
