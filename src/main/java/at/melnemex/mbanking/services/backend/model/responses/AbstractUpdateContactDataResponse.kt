/*
 * Extends AbstractTransactionResponse with a read-only list of verification code type strings,
 * empty by default.
 */
package at.melnemex.mbanking.services.backend.model.responses

abstract class AbstractUpdateContactDataResponse : AbstractTransactionResponse() {
    val verificationCodeTypes: List<String> = ArrayList()
}
