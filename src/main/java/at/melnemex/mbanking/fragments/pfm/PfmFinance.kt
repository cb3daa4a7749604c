package at.melnemex.mbanking.fragments.pfm

/**
 * Intent extra keys and content values that the PFM screens pass to the transaction list.
 */
object PfmFinance {
    const val PFM_DATA_CONTENT = "PFM_DATA_CONTENT"
    const val PFM_CONTENT_TRANSACTIONS = "PFM_CONTENT_TRANSACTIONS"
    const val PFM_CONTENT_TRANSACTIONS_ALL_DETAILS = "PFM_CONTENT_TRANSACTIONS_ALL_DETAILS"
    const val PFM_CATEGORY_ITEM = "PFM_CATEGORY_ITEM"
    const val PFM_CATEGORY_ID = "PFM_CATEGORY_ID"
}
