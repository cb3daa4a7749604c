/*
 * Holds the fields shared by edit models: card and account data, TAN, authentication and
 * transaction references, and a cancel flag. Each field has a default, so subclasses can be
 * created without arguments and filled later.
 */
package at.melnemex.mbanking.models.eservice.sharedl

import at.melnemex.mbanking.models.CancelableSignable

import java.util.Date

abstract class AEServiceEdit : CancelableSignable {
    var tan: String? = null
    var orderDocumentUrl: String? = null
    var executionDate: Date = Date()
    var accountIdentifier: String? = null
    var cardDisplayName: String? = null
    var accountNumber: String = ""
    var cardIndex: String = ""
    var cardOwner: String? = null
    var authenticationDeviceId: String? = null
    var authenticationMethodName: String? = null
    var txReference: String? = null
    var cardNumber: String? = null
    override var isCanceled: Boolean = false
}
