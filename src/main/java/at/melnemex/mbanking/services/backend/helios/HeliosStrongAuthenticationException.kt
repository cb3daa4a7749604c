/*
 * Exception with no message or fields; only its type carries meaning.
 */
package at.melnemex.mbanking.services.backend.helios

class HeliosStrongAuthenticationException : Exception()
