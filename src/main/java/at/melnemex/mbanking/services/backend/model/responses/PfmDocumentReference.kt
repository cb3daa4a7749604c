/*
 * Mutable holder for one document reference, with a name, a type and a mandatory flag that
 * defaults to false.
 */
package at.melnemex.mbanking.services.backend.model.responses

class PfmDocumentReference {
    var mandatory: Boolean = false
    var name: String? = null
    var type: String? = null
}
