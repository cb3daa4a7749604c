/*
 * Serializable Document subtype that only adds a path, which alone defines its data-class
 * equality.
 */
package at.melnemex.mbanking.business.models

import at.melnemex.mbanking.models.Document

import java.io.Serializable

data class PriipDocument(val path: String) : Document(), Serializable {

    companion object
}
