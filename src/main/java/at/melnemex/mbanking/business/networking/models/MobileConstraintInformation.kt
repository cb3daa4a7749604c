package at.melnemex.mbanking.business.networking.models

class MobileConstraintInformation {

    /**
     * May be null when the backend sends no text.
     */
    var text: String? = null
}
