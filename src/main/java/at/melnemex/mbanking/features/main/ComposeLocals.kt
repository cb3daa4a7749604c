package at.melnemex.mbanking.features.main

import at.melnemex.mbanking.errors.ErrorHandler

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController
import at.melnemex.mbanking.ui.component.MutableStateHolder
import at.melnemex.mbanking.ui.states.AppBarState

/** CompositionLocals shared by the compose screens. */
object ComposeLocals {
    /**
     * The app bar of the container; a screen sets its title and actions through it. Provided by
     * NavigationContainer.
     */
    @JvmField
    val LocalAppBarState: ProvidableCompositionLocal<MutableState<AppBarState>> =
        compositionLocalOf { error("No app bar state provided") }
    /** The same local under the name that the compiled screens read. */
    @JvmField
    val LocalStringProvider = LocalAppBarState
    @JvmField
    val LocalAppStateHolder = staticCompositionLocalOf<MutableStateHolder> { error("No app state provided") }
    @JvmField
    val LocalNavController = staticCompositionLocalOf<NavHostController> { error("No nav controller provided") }
    /** Whether the screens' content may scroll. */
    @JvmField
    val LocalTheme = compositionLocalOf<MutableState<Boolean>> { error("No scroll flag provided") }
    @JvmField
    val LocalParentComponentActivity =
        staticCompositionLocalOf<ComposeScreensContainerActivity> { error("No container activity provided") }
    /**
     * Null when no handler is provided, so readers must handle its absence.
     */
    val LocalErrorHandler: ProvidableCompositionLocal<ErrorHandler?> =
        compositionLocalOf { null }
}
