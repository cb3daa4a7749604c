/*
 * Immutable value holding one portal's identifiers, owner, flags and last login; equality compares
 * every field.
 */
package at.melnemex.mbanking.models

data class SubPortal (
    val portalId: String,
    val portalNumber: Int,
    val portalAccountHeaderId: Long,
    val ownerName: String,
    val defaultPortal: Boolean,
    val lastLogin: Long,
    val businessPortal: Boolean,
    val portalType: String,
)
