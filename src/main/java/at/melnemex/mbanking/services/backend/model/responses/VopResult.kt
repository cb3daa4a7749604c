/*
 * Payee verification outcome; serviceAvailable defaults to false, and every other field defaults
 * to null.
 */
package at.melnemex.mbanking.services.backend.model.responses

data class VopResult(
    val result: String? = null,
    val matchedName: String? = null,
    val serviceAvailable: Boolean = false,
    val uuid: String? = null
)
