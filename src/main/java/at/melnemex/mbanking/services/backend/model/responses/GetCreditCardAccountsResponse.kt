/*
 * Holds the credit card accounts in a mutable list that starts empty and can be replaced as a
 * whole.
 */
package at.melnemex.mbanking.services.backend.model.responses

import at.melnemex.mbanking.services.backend.model.CreditCardAccountResponse

class GetCreditCardAccountsResponse : AbstractResponse() {

    var creditCardAccounts: MutableList<CreditCardAccountResponse> = ArrayList()
}
