/*
 * Carries the result of a strong-authentication login on top of AbstractTransactionResult. Scalar
 * fields start as null and both lists start empty.
 */
package at.melnemex.mbanking.models

class StrongAuthenticationLoginResult : AbstractTransactionResult {
    var authenticationMethod: AuthenticationMethod? = null
    var popUpMessage: String? = null
    var adviser: Adviser? = null
    var sessionTimeoutInMinutes: Int? = null
    var countryList: String? = null
    var hasPortal: Boolean? = null
    var subPortals: MutableList<SubPortal> = mutableListOf()
    /**
     * The list reference cannot be replaced, but entries can still be added or removed.
     */
    val agreementTypes: MutableList<AgreementType> = mutableListOf()
}
