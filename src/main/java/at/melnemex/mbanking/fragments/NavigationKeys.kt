package at.melnemex.mbanking.fragments

/**
 * Intent extra keys shared by the screens that open a transaction.
 */
object NavigationKeys {
    const val TRANSACTION_REQUEST = "TRANSACTION_REQUEST"
}
