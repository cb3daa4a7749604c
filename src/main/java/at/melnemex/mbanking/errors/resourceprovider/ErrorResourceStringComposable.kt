/*
 * Reads a string resource from the given activity and returns it inside a Compose replace group.
 * This lets callers get localized text through a function shaped as (composer, changed).
 */
package at.melnemex.mbanking.errors.resourceprovider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity

class ErrorResourceStringComposable(
    val self: ComposeScreensContainerActivity,
    val stringResId: Int
) : (Any?, Any?) -> Any {

    override fun invoke(composer: Any?, changed: Any?): Any {
        composer as Composer
        changed as Int
        composer.startReplaceGroup(1864977896)
        /* compiler-injected */ if (isTraceInProgress()) { traceEventStart(1864977896, changed, -1, "at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderImpl.onHeliosException.<anonymous> (ErrorResourceProviderImpl.kt:245)") /* end compiler-injected */ }
        // The replace group wraps only this lookup, and an id missing from the resources makes
        // getString throw Resources.NotFoundException.
        val result = self.getString(stringResId)
        /* compiler-injected */ if (isTraceInProgress()) { traceEventEnd() } /* end compiler-injected */
        composer.endReplaceGroup()
        return result
    }
}
