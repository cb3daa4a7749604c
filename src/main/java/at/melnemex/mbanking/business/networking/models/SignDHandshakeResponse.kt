/*
 * Holds the session token and id returned by a SignD handshake.
 */
package at.melnemex.mbanking.business.networking.models

data class SignDHandshakeResponse(
    val session_token: String,
    val id: String
)
