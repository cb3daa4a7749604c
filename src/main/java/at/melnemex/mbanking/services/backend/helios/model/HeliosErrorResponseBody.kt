/*
 * Error payload in which every field is nullable; helios defaults to false.
 */
package at.melnemex.mbanking.services.backend.helios.model

data class HeliosErrorResponseBody(
    val helios: Boolean? = false,
    val code: String? = null,
    val text: String? = null
)
