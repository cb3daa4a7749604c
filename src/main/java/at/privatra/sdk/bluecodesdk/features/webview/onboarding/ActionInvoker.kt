/*
 * Wraps a no-argument function and shapes its result by kind: kinds 0 and 1 run it only for its
 * side effect, kind 2 returns its result unchanged, and any other kind casts the result to p_2?
 * first.
 */
package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import kotlin.reflect.jvm.internal.impl.resolve.scopes.l
import kotlin.reflect.jvm.internal.impl.resolve.scopes.p_2

class ActionInvoker(private val action: () -> Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                action.invoke()
                // Returning Unit hides whatever the action produced from the caller.
                Unit
            }
            1 -> {
                action.invoke()
                Unit
            }
            2 -> action.invoke()
            else -> {
                // an l result is replaced by what its h() returns
                val scope = action.invoke() as p_2?
                if (scope is l)
                    scope.h()
                else scope

            }
        }
    }
}
