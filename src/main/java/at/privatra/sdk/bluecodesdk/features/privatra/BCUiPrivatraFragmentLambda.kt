package at.privatra.sdk.bluecodesdk.features.privatra

import kotlin.reflect.jvm.internal.impl.resolve.jvm.b_2

/**
 * Lambda shared by several call sites of the fragment; every index resolves the same value from the fragment.
 */
class BCUiPrivatraFragmentLambda(
    private val fragment: BCUiPrivatraFragmentImpl,
    private val index: Int
) : () -> Any? {
    /**
     * Every branch calls b_2.f(fragment), so the result never depends on index, even for negative
     * or out-of-range values.
     */
    override fun invoke(): Any? = when (index) {
        0 -> b_2.f(fragment)
        1 -> b_2.f(fragment)
        2 -> b_2.f(fragment)
        3 -> b_2.f(fragment)
        else -> b_2.f(fragment)
    }
}
