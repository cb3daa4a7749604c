package at.privatra.sdk.bluecodesdk.features.scan

import at.privatra.sdk.bluecodesdk.databinding.BcuiFragmentScanBinding

/** Lazy value producer of the scan fragment; [kind] 0 inflates the view binding. */
class ScanBindingProvider(private val impl: BCUiScanFragmentImpl, private val kind: Int) :
    () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // Inflated with no parent and not attached, so the caller must attach the root view
            // itself.
            0 -> BcuiFragmentScanBinding.inflate(impl.layoutInflater, null, false)
            else -> kotlin.reflect.jvm.internal.impl.resolve.jvm.b_2.f(impl)
        }
    }
}
