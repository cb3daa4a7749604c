package at.melnemex.mbanking.ui.component

import androidx.compose.runtime.Composable

/**
 * btnText is a composable slot, so the caller decides how the label renders.
 */
data class ButtonInfoOption(
    val btnText: @Composable () -> Unit,
    val onclick: () -> Unit
)
