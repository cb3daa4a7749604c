/*
 * Abstract base holding mutable order fields for subclasses to inherit; every field starts as null
 * until a caller sets it.
 */
package at.melnemex.mbanking.models

abstract class AEServiceOrderState {
    var orderType: EServiceOrderType? = null
    var accountIdentifier: String? = null
    var authorizationMethod: String? = null
    var accountName: String? = null
    var initiatorName: String? = null
    var createdAt: Long? = null
    var documentUrl: String? = null
    var cardIndex: String? = null
}
