/*
 * Adds first and second, then converts the sum with toDevicePx; flag is ignored.
 */
package at.privatra.sdk.bluecodesdk.features.main

import at.privatra.sdk.bluecodesdk.rust.extenstions.toDevicePx

internal object SumToDevicePxLambda {
    suspend operator fun invoke(flag: Boolean, first: Int, second: Int): Int =
        (first + second).toDevicePx
}
