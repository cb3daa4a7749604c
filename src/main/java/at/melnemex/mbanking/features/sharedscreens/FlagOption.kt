/*
 * Bundles a flag's composable text, optional composable icon and click handler.
 */
package at.melnemex.mbanking.features.sharedscreens

import androidx.compose.runtime.Composable

data class FlagOption(
    val textFlag: @Composable () -> Unit,
    val onClickListenerFlag: () -> Unit,
    val iconFlag: (@Composable () -> Unit)?,
)
