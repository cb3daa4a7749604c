/*
 * Carries a depot account number, an integer host reference and a Long host date as a serializable
 * transaction result.
 */
package at.melnemex.mbanking.business.networking.models

import at.melnemex.mbanking.models.AbstractTransactionResult
import java.io.Serializable

data class InvestmentOrderResult(var depotAccountNumber: String, var hostReference: Int, var hostDate: Long) :
    AbstractTransactionResult, Serializable
