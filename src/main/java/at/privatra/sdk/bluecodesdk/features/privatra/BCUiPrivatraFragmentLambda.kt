package at.privatra.sdk.bluecodesdk.features.privatra

import org.koin.android.ext.android.getKoinScope

/**
 * Lambda shared by several call sites of the fragment; every index resolves the same value from the fragment.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class BCUiPrivatraFragmentLambda(
    private val fragment: BCUiPrivatraFragmentImpl,
    private val index: Int
) : () -> Any? {
    /**
     * Every branch calls b_2.f(fragment), so the result never depends on index, even for negative
     * or out-of-range values.
     */
    override fun invoke(): Any? = when (index) {
        0 -> fragment.getKoinScope()
        1 -> fragment.getKoinScope()
        2 -> fragment.getKoinScope()
        3 -> fragment.getKoinScope()
        else -> fragment.getKoinScope()
    }
}
