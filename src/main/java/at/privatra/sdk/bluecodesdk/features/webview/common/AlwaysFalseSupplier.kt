/*
 * Function object taking no arguments whose invocation returns false every time.
 */
package at.privatra.sdk.bluecodesdk.features.webview.common

class AlwaysFalseSupplier : Function0<Boolean> {
    override operator fun invoke(): Boolean = false
}
