package at.melnemex.mbanking.features.eamdetails

import _COROUTINE.a_2
import at.melnemex.mbanking.models.Country
import at.melnemex.mbanking.models.ExecutionType
import at.melnemex.mbanking.models.SecondaryIdType
import at.melnemex.mbanking.models.TransferData
import at.melnemex.mbanking.services.account.AccountItemSlot
import kotlinx.coroutines.flow.update
import java.util.Date

suspend fun prepareTransferEffect(accountService: AccountItemSlot, viewModel: EamDetailsViewModel) {
    // The account may be null, and then settlementAccount is left null.
    val account = accountService.retrieveTransferableAccount(Country.HU.code)
    // IBAN mode goes together with the IBAN secondary id type and the creditor account set below.
    val transferUiData = TransferData().apply {
        ibanMode = true
        reasonOfPayment = viewModel.eam.detail
        settlementAccount = account?.number
        amount = viewModel.eam.amount
        bankIdentifier = viewModel.eam.creditorBic
        recipient = viewModel.eam.creditorName
        executionDate = a_2.L(Date().time)
        executionType = ExecutionType.INSTANT.code
        // A null modifiable flag counts as editable.
        amountEditable = viewModel.eam.amountModifiable ?: true
        reasonOfPaymentEditable = viewModel.eam.detailModifiable ?: true
        //Forward the EAM creditor transaction id
        eamCreditorTransactionId = viewModel.eam.eamMetaInformation.creditorTransactionId
        //Set sec id type to Iban
        secondaryIdType = SecondaryIdType.IBAN.code
        //When secIdType is Iban put iban in account id
        accountIdentifier = viewModel.eam.creditorAccount
    }
    // Publishing transferData is what enables the execute button.
    viewModel._uiState.update { it.copy(transferData = transferUiData) }
}
