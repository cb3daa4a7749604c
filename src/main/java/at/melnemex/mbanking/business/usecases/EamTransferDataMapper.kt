/*
 * Builds the prefilled transfer for an EAM code. The code is validated through the repository,
 * then a transferable settlement account for the HU country code is looked up, and both calls run
 * on the IO dispatcher in that order. If no account is found the method throws before anything is
 * built. Otherwise a new TransferData copies the EAM's text, amount and creditor fields, is set to
 * IBAN mode and instant execution dated now, and leaves the amount and reason editable unless the
 * EAM says otherwise.
 */
package at.melnemex.mbanking.business.usecases

import at.melnemex.mbanking.business.repositories.eam.EamRepository
import at.melnemex.mbanking.errors.custom.AccountNotFoundError
import at.melnemex.mbanking.models.Country
import at.melnemex.mbanking.models.ExecutionType
import at.melnemex.mbanking.models.SecondaryIdType
import at.melnemex.mbanking.models.TransferData
import at.melnemex.mbanking.services.account.AccountServiceMarker
import at.melnemex.mbanking.services.account.AccountService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

/**
 * EAM flow: map resolved eamCode to TransferData using account in HU country.
 */
class EamTransferDataMapper
constructor(
    private val eamRepository: EamRepository,
    private val accountService: AccountServiceMarker,
) {

    suspend fun buildTransferData(eamCode: String?): TransferData {
        val eam =
            withContext(Dispatchers.IO) {
                // A null eamCode throws NullPointerException here, before the repository is
                // called.
                eamRepository.validateEam(eamCode!!)
            }
        val senderAccount =
            withContext(Dispatchers.IO) {
                (accountService as AccountService).findTransferableSettlementAccount(
                    Country.HU.getCode()
                )
            }
        // Without a sender account no transfer can be built, so AccountNotFoundError stops the
        // flow.
        if (senderAccount == null) {
            throw AccountNotFoundError()
        }
        val transferData = TransferData()
        transferData.isIbanMode = true
        transferData.reasonOfPayment = eam.detail
        transferData.settlementAccount = senderAccount.number
        transferData.amount = eam.amount
        transferData.bankIdentifier = eam.creditorBic
        transferData.recipient = eam.creditorName
        // The execution date is the current moment, which matches the instant execution type set
        // next.
        transferData.executionDate = Calendar.getInstance().apply { timeInMillis = Date().time }
        transferData.executionType = ExecutionType.INSTANT.getCode()
        // A null flag from the EAM counts as editable, so only an explicit false locks the field.
        transferData.isAmountEditable = eam.amountModifiable ?: DEFAULT_AMOUNT_MODIFIABLE
        transferData.isReasonOfPaymentEditable =
            eam.detailModifiable ?: DEFAULT_DETAIL_MODIFIABLE

        transferData.eamCreditorTransactionId =
            eam.eamMetaInformation.creditorTransactionId

        transferData.secondaryIdType = SecondaryIdType.IBAN.code
        transferData.accountIdentifier = eam.creditorAccount
        return transferData
    }

    companion object {
        private const val DEFAULT_AMOUNT_MODIFIABLE = true
        private const val DEFAULT_DETAIL_MODIFIABLE = true
    }
}
