/*
 * Yields true only when first is true and second is false.
 */
package at.privatra.sdk.bluecodesdk.features.main

internal object AndNotLambda {
    suspend operator fun invoke(first: Boolean, second: Boolean): Boolean =
        first && !second
}
