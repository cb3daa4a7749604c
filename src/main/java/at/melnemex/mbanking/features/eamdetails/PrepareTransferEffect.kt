/*
 * Fills a TransferData from the view model's EAM and stores it as transferData in the view model's
 * state; that is the field the detail screen's execute button waits for.
 */
package at.melnemex.mbanking.features.eamdetails

import _COROUTINE.AppUtils
import at.melnemex.mbanking.models.Country
import at.melnemex.mbanking.models.ExecutionType
import at.melnemex.mbanking.models.SecondaryIdType
import at.melnemex.mbanking.models.TransferData
import at.melnemex.mbanking.services.account.AccountServiceMarker
import kotlinx.coroutines.flow.update
import java.util.Date

suspend fun prepareTransferEffect(accountService: AccountServiceMarker, viewModel: EamDetailsViewModel) {
    // Expects the passed service to be an AccountService. If no transferable account exists for
    // Country.HU, settlementAccount is left null.
    val account = (accountService as at.melnemex.mbanking.services.account.AccountService).retrieveTransferableAccount(Country.HU.code)
    val transferUiData = TransferData().apply {
        isIbanMode = true
        reasonOfPayment = viewModel.eam.detail
        settlementAccount = account?.number
        amount = viewModel.eam.amount
        bankIdentifier = viewModel.eam.creditorBic
        recipient = viewModel.eam.creditorName
        // The transfer is set to instant execution, dated at the start of the current day.
        executionDate = AppUtils.startOfDay(Date().time)
        executionType = ExecutionType.INSTANT.code
        // When the EAM leaves either editability flag null, that field stays editable.
        isAmountEditable = viewModel.eam.amountModifiable ?: true
        isReasonOfPaymentEditable = viewModel.eam.detailModifiable ?: true
        //Forward the EAM creditor transaction id
        eamCreditorTransactionId = viewModel.eam.eamMetaInformation.creditorTransactionId
        //Set sec id type to Iban
        secondaryIdType = SecondaryIdType.IBAN.code
        //When secIdType is Iban put iban in account id
        accountIdentifier = viewModel.eam.creditorAccount
    }
    // The copy replaces only transferData and keeps every other field of the current state.
    viewModel.state.update { it.copy(transferData = transferUiData) }
}
