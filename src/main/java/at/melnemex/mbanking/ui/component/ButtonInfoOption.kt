package at.melnemex.mbanking.ui.component

import androidx.compose.runtime.Composable

/**
 * text is a composable slot, so the caller decides the label at composition time.
 */
data class ButtonInfoOption(
    val text: @Composable () -> String,
    val onClick: () -> Unit
)
