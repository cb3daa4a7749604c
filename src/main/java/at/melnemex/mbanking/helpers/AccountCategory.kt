package at.melnemex.mbanking.helpers

/**
 * The kinds of account the account screens tell apart, named by the values of the build-config
 * map ACCOUNT_CATEGORIES (backend category -> kind): current accounts, from which transfers start,
 * and savings accounts, which transfer only to their settlement account. The screens call the two
 * kinds by several names.
 */
enum class AccountCategory {
    ACCOUNT, SAVINGS_ACCOUNT;

    companion object {
        @JvmField val CURRENT = ACCOUNT
        @JvmField val TRANSFER = ACCOUNT
        @JvmField val SAVINGS = SAVINGS_ACCOUNT
        @JvmField val SETTLEMENT = SAVINGS_ACCOUNT
    }
}
