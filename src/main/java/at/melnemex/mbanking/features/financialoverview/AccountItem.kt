/*
 * Display data for one account row: preformatted balance and available-amount texts, each with its
 * own color content, plus a flag that swaps the two amounts.
 */
package at.melnemex.mbanking.features.financialoverview

import at.melnemex.mbanking.services.account.AccountItemContent

data class AccountItem(
    val accountImg: Int,
    val accountName: String?,
    val amountBalanceText: String,
    val amountBalanceTextColor: AccountItemContent,
    val accountOwner: String,
    val accountIdentifier: String,
    val accountNumber: String,
    val hasDetails: Boolean,
    val swapAvailableAmountAndBalance: Boolean,
    val availableAmountText: String,
    val availableAmountTextColor: AccountItemContent,
)
