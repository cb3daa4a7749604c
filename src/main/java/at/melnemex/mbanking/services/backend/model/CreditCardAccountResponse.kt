/*
 * Credit card account fields added to Account. Every setter is private, so other code can only
 * read the values; all of them start as null except blockCardAvailable, which starts as false.
 */
package at.melnemex.mbanking.services.backend.model

class CreditCardAccountResponse : Account() {
    var index: String? = null
        private set
    var accountNumber: String? = null
        private set
    var cardNumber: String? = null
        private set
    var displayCardNumber: String? = null
        private set
    var cardOwner: String? = null
        private set
    var cardType: String? = null
        private set
    var shortDescription: String? = null
        private set
    var blockCardAvailable: Boolean = false
        private set
    var pavsId: String? = null
        private set
    var accountStatus: String? = null
        private set
    /**
     * Expiry is stored as separate year and month strings, not as a date.
     */
    var expiresYear: String? = null
        private set
    var expiresMonth: String? = null
        private set
}
