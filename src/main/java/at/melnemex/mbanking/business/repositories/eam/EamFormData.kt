package at.melnemex.mbanking.business.repositories.eam

/**
 * Amount and detail text may be null; they go into the save request unchanged.
 */
data class EamFormData(
    val eamTransactionId: String,
    val transactionDetailText: String?,
    val transactionAmount: Double?
) {
    // The account is never set on form data, so it is always printed as null.
    override fun toString(): String =
        "EamFormData(eamTransactionId=$eamTransactionId, account=null, " +
            "transactionDetailText=$transactionDetailText, transactionAmount=$transactionAmount)"
}
