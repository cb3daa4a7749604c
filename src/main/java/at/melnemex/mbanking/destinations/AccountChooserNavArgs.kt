/*
 * Holds the five values the account chooser destination carries: the preselected account, the list
 * to choose from, the screen title and two display flags, with a shortened toString.
 */
package at.melnemex.mbanking.destinations

import at.melnemex.mbanking.models.Account

data class AccountChooserNavArgs(
    val selectedAccount: Account,
    val accounts: ArrayList<Account>,
    val accountScreenTitle: String,
    val showIcon: Boolean,
    val showAvailableAmount: Boolean,
) {
    // Printed under the name NavArgs.
    override fun toString(): String =
        "NavArgs(selectedAccount=$selectedAccount, accounts=$accounts, accountScreenTitle=$accountScreenTitle, showIcon=$showIcon, showAvailableAmount=$showAvailableAmount)"
}
