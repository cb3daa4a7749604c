/*
 * Pairs a string id with a composable lambda that draws the item's label.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.runtime.Composable
import java.io.Serializable

data class DropDownItem(
    val id: String,
    val text: @Composable () -> Unit
) : Serializable
