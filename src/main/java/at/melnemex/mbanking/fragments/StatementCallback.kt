/*
 * Handles results for StatementDetailFragment as a single function object whose caseId picks one
 * branch. Branch 0 checks the session's KYC state before signing. Branches 1 and 2 react to
 * Result2 values, showing a statement or reporting a category change. Branch 3 and the default
 * branch resolve the fragment's account from a list of accounts. Branch 3 then loads detail or
 * shows the statement directly, while the default branch fills the view model's visibility and
 * state fields. Each branch writes into the fragment or its view model and returns Unit.
 */
package at.melnemex.mbanking.fragments

import io.github.muddz.styleabletoast.StyleableToast
import android.content.Intent
import androidx.databinding.ObservableField
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.MonthHelpers
import at.melnemex.mbanking.activities.transfer.ActionHandler
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.AppFeature
import at.melnemex.mbanking.models.DirectDebitReturnTransactionData
import at.melnemex.mbanking.models.KycStateData
import at.melnemex.mbanking.models.KycStateType
import at.melnemex.mbanking.models.StatementDetail
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.StatementDetailViewModel
import at.melnemex.mbanking.viewmodel.common.Result2

/**
 * caseId is fixed per instance; 0 to 3 select their own branches and any other value falls through
 * to the view model setup branch.
 */
class StatementCallback(val fragment: StatementDetailFragment, val caseId: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        when (caseId) {
            0 -> {
                val showDialog = o as Boolean
                val kycStateData: KycStateData = (fragment.bankingSessionService as SessionManager).session.kycStateData
                if (kycStateData.getKycStateType() != null) {
                    kycStateData.getKycStateType()
                }
                // Any KYC state other than VALID shows the dialog; VALID signs only when
                // transactions are not blocked, and VALID with a block does nothing.
                if (kycStateData.getKycStateType() !== KycStateType.VALID) {
                    val messageDialog: MessageDialogFragment = MessageDialogFragment.newInstanceFromStrings(
                        null,
                        fragment.getString(kycStateData.getKycStateType().nameResourceId),
                        fragment.getString(R.string.alert_button_ok),
                        fragment.getString(R.string.alert_button_to_onlinebanking)
                    )
                    // Non-cancelable, so the dialog closes only through its buttons, whose choice
                    // goes to the ActionHandler.
                    messageDialog.setCancelable(false)
                    messageDialog.listener = ActionHandler(fragment, kycStateData, 1)
                    messageDialog.show(fragment.getChildFragmentManager(), "KYCINFO")
                } else if (!kycStateData.isTransactionBlocked()) {
                    fragment.launchSigning()
                }
            }
            1 -> {
                val result = o as Result2<*>?
                if (MonthHelpers.isEqual(2, result!!.kind)) {
                    fragment.showStatement(fragment.statement, null, fragment.account)
                } else if (MonthHelpers.isEqual(1, result.kind)) {
                    val detail = result.data as StatementDetail?
                    if (detail != null) {
                        fragment.showStatement(fragment.statement, detail, fragment.account)
                    } else {
                        fragment.showStatement(fragment.statement, null, fragment.account)
                    }
                }
            }
            2 -> {
                val result2 = o as Result2<*>?
                if ((result2!!.data as Boolean?) != null) {
                    StyleableToast.makeText(fragment.requireContext(), fragment.getString(R.string.statement_category_change_success), 1, R.style.stylabletoast_info)
                        .show()
                    val data = Intent()
                    data.putExtra("pfm_category_changed", true)
                    fragment.requireActivity().setResult(-1, data)
                }
                // The error is checked independently of the data, so a result carrying both shows
                // both toasts.
                val error = result2.error
                if (error != null) {
                    val cxt = fragment.requireContext()
                    StyleableToast.makeText(cxt, ErrorUtils.getErrorMessage(fragment.requireContext(), error), 1, R.style.stylabletoast_error).show()
                }
            }
            3 -> {
                val accounts = o as List<Account>
                val accountNumber = fragment.accountNumber
                val account = if (accountNumber != null) {
                    (fragment.accountService as AccountService).findAccountByNumber(accountNumber, accounts)
                } else {
                    null
                }
                // Throws when the fragment has no account number or no account in the list matches
                // it.
                fragment.account = account!!
                val statement = fragment.statement
                // Detail is requested only when the account supports turnover detail and both
                // recording fields exist; otherwise the statement is shown without detail.
                if (account.turnoverDetailAvailable && statement.recordingApplication != null && statement.recordingBranch != null) {
                    (fragment.viewModel as StatementDetailViewModel).setStatementDetail(
                        statement.id!!,
                        fragment.accountNumber!!,
                        statement.recordingApplication!!,
                        statement.recordingBranch!!
                    )
                } else {
                    fragment.showStatement(statement, null, fragment.account)
                }
            }
            else -> {
                val availableAccounts = o as List<Account>?
                val accountNumber = fragment.accountNumber
                val account2 = if (accountNumber != null) {
                    (fragment.accountService as AccountService).findAccountByNumber(accountNumber, availableAccounts!!)
                } else {
                    null
                }
                fragment.account = account2!!
                val viewModel = fragment.viewModel as StatementDetailViewModel
                val statement = fragment.statement
                viewModel.statement = statement
                viewModel.account = account2
                viewModel.directDebitReturn = DirectDebitReturnTransactionData(statement, null, account2)
                viewModel.visible.set(false)
                // Visibility values are View constants: 0 is VISIBLE and 8 is GONE, so the
                // direct-debit-return entry shows only when the statement allows it.
                viewModel.first.set(if (statement.isDirectDebitReturnPossible) 0 else 8)
                val size: ObservableField<Int> = viewModel.size
                val isPfmEnabled: Boolean =
                    (viewModel.bankingSessionService as SessionManager).hasFeature(AppFeature.PERSONAL_FINANCE_MANAGER_ENABLED)
                // categorizable must be exactly true; with PFM enabled but categorizable null, the
                // size field gets 8 (GONE).
                val pfmVisibility = if (isPfmEnabled && account2.categorizable == true) 0 else 8
                size.set(pfmVisibility)
                // Visible only for statements of type INSTANT_PAYMENT_HU when the theme and flavor
                // also enable instant payments.
                val instantPaymentVisibility =
                    if (("INSTANT_PAYMENT_HU" == statement.statementType && ThemeAndFlavorResolver.isInstantPaymentEnabled(viewModel.context))) 0 else 8
                viewModel.offset.set(instantPaymentVisibility)
                // limit is always hidden and loading always starts true in this branch.
                viewModel.limit.set(8)
                viewModel.loading.set(true)
                val category = statement.category
                if (category != null) {
                    val flow = viewModel.flow
                    // replace the UI state with one carrying the statement's category
                    do {
                        // The current value is reread on every try, so if another update lands
                        // between the read and compareAndSet, the loop retries instead of
                        // overwriting it.
                        val it = flow.value
                    } while (!flow.compareAndSet(it, it.copy(category)))
                }
            }
        }
        // The function type is (Any?) -> Any, so each branch ends by returning Unit.
        return Unit
    }
}
