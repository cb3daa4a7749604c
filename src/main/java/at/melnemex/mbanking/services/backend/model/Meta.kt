/*
 * Immutable holder for a single non-null identification_id string.
 */
package at.melnemex.mbanking.services.backend.model

data class Meta(
        val identification_id: String
)
