/*
 * Click handler shared by two screens; the constructor that is used decides its behaviour. The
 * financial-overview constructor stores index 0, and a click then opens the depot screen for depot
 * groups, starts AccountActivity for other groups, or shows a no-details message. The
 * security-order constructor stores index 1, and a click opens the account selector. Both
 * constructors write their arguments into the untyped first to fourth fields, and invoke casts
 * them back by position, so each branch depends on the order its constructor used.
 */
package at.melnemex.mbanking.features.financialoverview

import android.content.Intent
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.AccountActivity
import at.melnemex.mbanking.destinations.AccountSelectorScreenDestination
import at.melnemex.mbanking.destinations.DepotScreenDestination
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderState
import at.melnemex.mbanking.models.Account
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.ArrayList

@Suppress("UNCHECKED_CAST")
class FinancialOverviewItemClickAction : () -> Unit {
    /**
     * Picks the branch in invoke: 0 for the financial-overview path, and any other value, here 1,
     * for the selector path.
     */
    private val index: Int
    /**
     * Contents depend on index: for 0 they are entry, navigator, activity and messenger; for 1
     * they are accounts, order state, navigator and the current account.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val hasDetails: Boolean
    private val fourth: Any?
    private val accountNumber: String

    // security order: opens the account selector
    constructor(
        accounts: ArrayList<*>,
        securityOrderState: SecurityOrderState,
        navigator: DestinationsNavigator,
        hasDetails: Boolean,
        account: Account,
        accountNumber: String
    ) {
        index = 1
        first = accounts
        second = securityOrderState
        third = navigator
        this.hasDetails = hasDetails
        fourth = account
        this.accountNumber = accountNumber
    }

    // financial overview: opens the depot or account details
    constructor(
        hasDetails: Boolean,
        entry: Map.Entry<AccountGroupHeaderItem, List<AccountItem>>,
        navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
        accountNumber: String,
        activity: ComposeScreensContainerActivity,
        messenger: SevenZip.Compression.LZMA.b_2
    ) {
        index = 0
        this.hasDetails = hasDetails
        first = entry
        second = navigator
        this.accountNumber = accountNumber
        third = activity
        fourth = messenger
    }

    override fun invoke() {
        // In the selector branch nothing happens with one account or fewer, or while the order is
        // in edit mode; prepareInvestmentOrderUI must be non-null once more than one account is
        // given, or the !! throws.
        when (index) {
            0 -> {
                // Accounts without details never navigate; the messenger's showMessage shows
                // account_no_details instead.
                if (hasDetails) {
                    (first as Map.Entry<AccountGroupHeaderItem, List<AccountItem>>).let { entry ->
                        if (entry.key.accountsType == Account.DisplayType.DEPOT) {
                            // Depot groups open the depot screen at this account number with the
                            // drawer hidden; onlyIfResumed skips the call unless the current
                            // destination is resumed.
                            val direction = DepotScreenDestination(
                                at.melnemex.mbanking.destinations.DepotNavArgs(startDepotNumber = accountNumber,
                                showDrawer = false)
                            )

                            (second as com.ramcosta.composedestinations.navigation.DestinationsNavigator).navigate(
                                direction, onlyIfResumed = true
                            )
                        } else {
                            val activity = third as ComposeScreensContainerActivity
                            // Other groups hand the account number to AccountActivity as the
                            // accountNumber extra.
                            val intent = Intent(activity, AccountActivity::class.java).apply {
                                putExtra("accountNumber", accountNumber)
                            }
                            activity.startActivity(intent)
                        }
                    }
                } else {
                    (fourth as SevenZip.Compression.LZMA.b_2).showMessage(R.string.account_no_details)
                }

            }

            else -> {
                (first as ArrayList<*>).let { access ->
                    if (access.size > 1) {
                        (second as SecurityOrderState).prepareInvestmentOrderUI!!.let { orderData ->
                            if (!orderData.editMode) {
                                (third as DestinationsNavigator).navigate(
                                    AccountSelectorScreenDestination(
                                        fourth as Account,
                                        access as ArrayList<Account>,
                                        accountNumber,
                                        !hasDetails,
                                        true
                                    ),
                                    onlyIfResumed = true
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
