/*
 * Holds one verification outcome; every field has a default, so a no-argument constructor exists.
 */
package at.melnemex.mbanking.models

data class VopResult(
    val result: VopResultType? = null,
    val matchedName: String? = null,
    val serviceAvailable: Boolean = false,
    val vopId: String? = null
)
