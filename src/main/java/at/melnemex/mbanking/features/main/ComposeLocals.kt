package at.melnemex.mbanking.features.main

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import at.melnemex.mbanking.app.MelneMexApp
import at.melnemex.mbanking.errors.resourceprovider.ResourceSupplier

/** CompositionLocals shared by the compose screens. */
object ComposeLocals {
    /**
     * Static: a new value recomposes the whole subtree instead of tracked readers. Defaults to a
     * supplier bound to the application.
     */
    val LocalStringProvider: ProvidableCompositionLocal<StringProvider> =
        staticCompositionLocalOf { ResourceSupplier(MelneMexApp.instance) }
    /**
     * Null when no handler is provided, so readers must handle its absence.
     */
    val LocalErrorHandler: ProvidableCompositionLocal<ErrorHandler?> =
        compositionLocalOf { null }
}
