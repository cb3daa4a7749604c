/*
 * Extends AbstractInvestmentOrder with lists of constraint violations and informations, both
 * initially empty.
 */
package at.melnemex.mbanking.business.models

class VerifyInvestmentOrder : AbstractInvestmentOrder() {

    var violations: List<MobileConstraintViolation> = arrayListOf()
    var informations: List<MobileConstraintInformation> = arrayListOf()

}
