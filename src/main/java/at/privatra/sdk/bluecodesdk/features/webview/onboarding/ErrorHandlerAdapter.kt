/*
 * Adapts a one-argument handler to an (Any?) -> Any? function whose kind picks the argument cast
 * and result: Unit for kinds 0 to 2, a ViewModel? for kind 3, text otherwise.
 */
package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import androidx.lifecycle.ViewModel

import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import at.privatra.sdk.bluecodesdk.business.models.BCUiLocationPermissionError

import kotlin.reflect.jvm.internal.impl.types.y

class ErrorHandlerAdapter(private val handler: (Any?) -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                handler.invoke(p1 as BCUiError)
                Unit
            }
            1 -> {
                handler.invoke(p1 as BCUiError)
                Unit
            }
            2 -> {
                // This cast only checks the argument; a non-BCUiError throws ClassCastException
                // before the handler runs.
                p1 as BCUiError
                handler.invoke(BCUiLocationPermissionError)
                Unit
            }
            3 -> {
                handler.invoke(p1) as ViewModel?
            }
            else -> {
                // A null handler result throws at !! instead of producing text.
                handler.invoke(p1 as y)!!.toString()
            }
        }
    }
}
