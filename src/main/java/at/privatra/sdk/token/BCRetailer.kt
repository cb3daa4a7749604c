package at.privatra.sdk.token

/**
 * The retailer of a transaction, as the retailer request returns it. Every field may be null.
 */
data class BCRetailer(
    val backgroundColor: String?,
    val logoUrl: String?,
    val merchantName: String?
)
