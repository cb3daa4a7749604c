/*
 * Exception built from a parsed error body. The body's helios, code and text values are copied
 * into read-only properties when the exception is created.
 */
package at.melnemex.mbanking.services.backend.helios

import at.melnemex.mbanking.services.backend.helios.model.HeliosErrorResponseBody

class HeliosException(heliosErrorResponseBody: HeliosErrorResponseBody) : Exception() {

    val helios: Boolean? = heliosErrorResponseBody.helios

    val code: String? = heliosErrorResponseBody.code

    val text: String? = heliosErrorResponseBody.text
}
