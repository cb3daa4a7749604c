/*
 * Turns the results of an account stream into changes on an AccountSelectionFragment, writing
 * straight into that fragment's public fields and calling its showAccounts. Each instance handles
 * one kind of event. Kind 0 and any unmatched kind, such as 4, show the loading state. Kind 2
 * shows a plain account list, kind 1 narrows the list to push-notification accounts, and kind 3
 * shows an error. The fragment's loadAccounts creates the instances and wires them to the stream.
 */
package at.melnemex.mbanking.fragments.transfers.shared

import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.PushNotificationSettingType
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.backend.BackendErrorCode
import at.melnemex.mbanking.services.backend.ResultType
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.uielements.LoadState

// kind selects the step of the account loading this callback handles
class AccountLoadCallback(val fragment: AccountSelectionFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                fragment.listView!!.setState(LoadState.LOADING)
            }
            1 -> {
                // Copies the emitted list into accountsCopy, and the number lookups below search
                // that copy.
                val accounts = ArrayList(p1 as List<Account>)
                fragment.accountsCopy = accounts
                // An account number listed with both the balance and the turnover type code lands
                // in both lists. A number not found in accountsCopy adds nothing.
                for (pushNotificationAccount in (fragment.session as SessionManager?)!!.session.pushNotificationConfiguration.pushNotificationAccounts) {
                    for (types in pushNotificationAccount.supportedPushNotificationTypes) {
                        if (types == PushNotificationSettingType.ACCOUNT_BALANCE.code) {
                           (fragment.accountService!! as AccountService).findAccountByNumber(pushNotificationAccount.number, fragment.accountsCopy!!)?.let { fragment.balanceAccounts.add(it) }
                        }
                        if (types == PushNotificationSettingType.ACCOUNT_TURNOVER.code) {
                            (fragment.accountService!! as AccountService).findAccountByNumber(pushNotificationAccount.number, fragment.accountsCopy!!)?.let { fragment.turnoverAccounts.add(it) }
                        }
                    }

                }
                // The turnover key wins when both keys are present. With neither key, accounts is
                // left as it was and showAccounts is not called, so the list keeps the loading
                // state set when the subscription started.
                if (fragment.requireActivity().intent.extras!!.containsKey("pushturnoverscreen")) {
                    fragment.accounts = (ArrayList(fragment.turnoverAccounts))
                    fragment.showAccounts()
                } else if (fragment.requireActivity().intent.extras!!.containsKey("pushbalancescreen")) {
                    fragment.accounts = (ArrayList(fragment.balanceAccounts))
                    fragment.showAccounts()
                }
            }
            2 -> {
                val accounts = p1 as List<Account>
                val arrayList = ArrayList(accounts)
                fragment.accounts = arrayList
                fragment.showAccounts()
            }
            3 -> {
                val throwable = p1 as Throwable
                fragment.listView!!.setState(LoadState.ERROR)
                fragment.listView!!.setErrorMessageText(ErrorUtils.getExceptionMessage(fragment.requireContext(), throwable))
                val e = ErrorUtils.asServiceException(throwable)
                // Only a service exception whose status code maps to a BREAK result type goes on
                // to the base activity. Other errors stay on the list's error view with the
                // message set above.
                if (e != null && ResultType.BREAK == BackendErrorCode.getByStatusCode(e.result.code).resultType) {
                    fragment.baseActivity!!.handleServiceException(e)
                }
            }
            else -> {
                fragment.listView!!.setState(LoadState.LOADING)
            }
        }
    }
}
