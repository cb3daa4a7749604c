/*
 * Defines the serializable payment request record: creditor data, amount, detail text, a callback
 * URL and flags for whether amount and detail may be edited, plus its meta information object; a
 * fixture function builds one filled with fixed sample values.
 */
package at.melnemex.mbanking.business.models

import at.melnemex.mbanking.models.Amount
import java.io.Serializable
import java.util.Calendar

data class Eam(
    var eamMetaInformation: EamMetaInformation,
    var creditorBic: String?,
    var creditorName: String?,
    var creditorAccount: String?,
    var amount: Amount?,
    var detail: String?,
    var callBackUrl: String?,
    var detailModifiable: Boolean?,
    var amountModifiable: Boolean?,
) : Serializable {
    companion object
}

/**
 * Extension on an Eam instance that ignores its receiver and returns a new Eam; both Calendar
 * fields are set to the current time when it is called.
 */
fun Eam.fixture() = Eam(
    eamMetaInformation = EamMetaInformation("12345", Calendar.getInstance(), Calendar.getInstance()),
    creditorBic = "BIC123",
    creditorName = "Creditor Name",
    creditorAccount = "1234567890",
    amount = Amount(1000, "EUR"),
    detail = "Transaction Detail",
    callBackUrl = "https://callback.url",
    detailModifiable = true,
    amountModifiable = true,
)
