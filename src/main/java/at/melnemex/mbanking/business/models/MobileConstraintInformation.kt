package at.melnemex.mbanking.business.models

import java.io.Serializable

/**
 * An informational note that the backend returns with a verified investment order.
 */
class MobileConstraintInformation : Serializable {
    var text: String? = null

    companion object
}
