/*
 * Carries the outcome of checking an investment order: the constraint violations and informational
 * notes found, with the order itself handed to the base response.
 */
package at.melnemex.mbanking.business.networking.models.res

import at.melnemex.mbanking.business.networking.models.InvestmentOrder
import at.melnemex.mbanking.business.networking.models.MobileConstraintInformation
import at.melnemex.mbanking.business.networking.models.MobileConstraintViolation

class VerifyInvestmentOrderResponse(
    var violations: List<MobileConstraintViolation> = ArrayList(),
    var informations: List<MobileConstraintInformation> = ArrayList(),
    investmentOrder: InvestmentOrder
) : AbstractInvestmentOrderResponse(investmentOrder) {
    override fun toString(): String {
        // Prints the base class text first, then starts a new line for the two lists, so this
        // class's fields follow whatever the base reports.
        return super.toString() + "\n VerifyInvestmentOrderResponse(" +
                "violations=" + violations +
                ", informations=" + informations +
                ")"
    }
}
