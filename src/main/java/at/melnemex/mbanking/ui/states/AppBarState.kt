package at.melnemex.mbanking.ui.states

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * State holder responsible for managing Icons Associated to Screen Header
 * @property title Screen Title.
 * @property showDrawerIcon Indicates if Side Drawer must be active.
 * @property shouldExpanded Determines if Icons area are expanded.
 * @property expandedLayout Composable lambda responsible for rendering Expanded Icons Layout.
 * @property hideToolbar Determines if Toolbar UI components must be visible.
 * @property actions Composable lambda responsible for rendering Toolbar Actions.
 * @property transparentColorInverted Determine the icons color.
 * @property overrideBackBtn Lambda to override back button
 * @property hideBackButton Hide the back button of TopAppBar
 */
data class AppBarState(
    val title: @Composable (() -> String),
    @JvmField val showDrawerIcon: Boolean = false,
    val shouldExpanded: Boolean = false,
    val expandedLayout: @Composable (() -> Unit) = {},
    val hideToolbar: Boolean = false,
    val actions: (@Composable RowScope.(Color) -> Unit)? = null,
    val transparentColorInverted: Boolean = false,
    @JvmField val overrideBackBtn: (() -> Unit)? = null,
    val hideBackButton: Boolean = false,
)
