/*
 * Value pairing a profile state, an extendability flag and document references.
 */
package at.melnemex.mbanking.business.models

data class InvestorProfile(val investorProfileStateType: InvestorProfileStateType, val isInvestorProfileExtendable: Boolean, val documents: List<InvestorProfileDocumentReference> )
