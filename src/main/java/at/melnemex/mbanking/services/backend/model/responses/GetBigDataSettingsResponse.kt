/*
 * The agreement flag defaults to false, and the mutable document list starts empty.
 */
package at.melnemex.mbanking.services.backend.model.responses

class GetBigDataSettingsResponse : AbstractResponse() {

    var agreed: Boolean = false
    val documents: MutableList<DocumentUrlResponse> = ArrayList()
}
