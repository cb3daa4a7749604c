package at.melnemex.mbanking.models

import java.io.Serializable

/**
 * A contract document offered with an electronic cash card limit change: its type, its display
 * name and whether the user has ticked it.
 */
data class ElectronicCashContractDocument(
    var type: String?,
    var name: String?,
    var checked: Boolean?,
) : Serializable
