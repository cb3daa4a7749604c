/*
 * Pairs an agreement document's name with its URL, both nullable and mutable.
 */
package at.melnemex.mbanking.services.backend.model.responses

data class AgreementDocument(
    var name: String?,
    var url: String?
)
