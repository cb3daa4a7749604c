/*
 * Holds an order status's icon resource and three composable getters for its icon tint, text and
 * background colors.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class InvestmentOrderStateStatusProperties(
    val icon: Int,
    val iconTint: @Composable () -> Color,
    val textColor: @Composable () -> Color,
    val backgroundColor: @Composable () -> Color,
)
