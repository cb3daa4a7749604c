/*
 * Serializable investment order adding nothing to what AbstractInvestmentOrder provides.
 */
package at.melnemex.mbanking.business.models

import java.io.Serializable

class PreparedInvestmentOrder : AbstractInvestmentOrder(), Serializable {

    companion object
}
