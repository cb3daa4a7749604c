/*
 * Serializable navigation argument that wraps a single Eam model.
 */
package at.melnemex.mbanking.features.eamdetails

import at.melnemex.mbanking.business.models.Eam
import java.io.Serializable

data class EamDetailsNavArgs(val eam: Eam) : Serializable
