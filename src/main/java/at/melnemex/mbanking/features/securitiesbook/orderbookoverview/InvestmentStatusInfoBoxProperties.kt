package at.melnemex.mbanking.features.securitiesbook.orderbookoverview

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * What one order book row shows: the status icon with its tint (both null for a status without
 * icon), the two header texts and three description lines.
 */
data class InvestmentStatusInfoBoxProperties(
    val icon: Int?,
    val iconTint: (@Composable () -> Color)?,
    val headerTextLeft: String,
    val headerTextRight: String,
    val description1: String,
    val description2: String,
    val description3: String,
)
