/*
 * Holds a nullable list of PfmDocumentReference entries and a nullable checkbox flag.
 */
package at.melnemex.mbanking.services.backend.model.responses

class GetPfmInitializationDataResponse : AbstractResponse() {
    var pfmDocumentReferences: List<PfmDocumentReference>? = null
    var showDefaultCheckbox: Boolean? = null
}
