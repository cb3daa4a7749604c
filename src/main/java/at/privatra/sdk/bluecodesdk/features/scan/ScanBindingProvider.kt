package at.privatra.sdk.bluecodesdk.features.scan

import at.privatra.sdk.bluecodesdk.databinding.BcuiFragmentScanBinding
import org.koin.android.ext.android.getKoinScope

/** Lazy value producer of the scan fragment; [kind] 0 inflates the view binding. */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class ScanBindingProvider(private val impl: BCUiScanFragmentImpl, private val kind: Int) :
    () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // Inflated with no parent and not attached, so the caller must attach the root view
            // itself.
            0 -> BcuiFragmentScanBinding.inflate(impl.layoutInflater, null, false)
            else -> impl.getKoinScope()
        }
    }
}
