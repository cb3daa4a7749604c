/*
 * Carries the login, token, type and Meta sent in a SignD handshake request.
 */
package at.melnemex.mbanking.business.networking.models

import at.melnemex.mbanking.services.backend.model.Meta

data class SignDHandshakeRequest(
    val login: String,
    val token: String,
    val type: String,
    val meta: Meta
)
