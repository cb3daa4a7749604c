/*
 * Holds three nullable strings, each null until it is set after construction.
 */
package at.melnemex.mbanking.business.networking.models.req

class GetPriipDocumentRequest {
    var priipStatusLoggingUid: String? = null
    var securityIdentification: String? = null
    var securityScheme: String? = null
}
