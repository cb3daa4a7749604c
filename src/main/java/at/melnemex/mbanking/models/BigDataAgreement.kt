/*
 * Holds agreement documents in a list that starts empty and a nullable agreed flag.
 */
package at.melnemex.mbanking.models

import at.melnemex.mbanking.services.backend.model.responses.AgreementDocument

class BigDataAgreement {
    val documents: MutableList<AgreementDocument> = ArrayList<AgreementDocument>()
    var agreed: Boolean? = null
}
