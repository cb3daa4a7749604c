/*
 * Converts between the backend's wire request/response models and the app's domain models, using
 * private mapping helpers that keep no mutable state of their own. Outgoing requests are built by
 * copying caller values and, for most signed operations, adding the fixed authentication method
 * name and a Signature that holds only the device id. Incoming responses are read field by field
 * into fresh domain objects, with amount and currency pairs wrapped into Amount and nullable lists
 * turned into empty ones. The list mappers (statements, standing orders, templates, transfers)
 * loop over single-item mappers and keep the input order.
 */
package at.melnemex.mbanking.services.backend

import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.ExecutionType
import at.melnemex.mbanking.models.PushNotificationSettingType
import at.melnemex.mbanking.models.SecondaryIdType
import at.melnemex.mbanking.models.Signature
import at.melnemex.mbanking.models.Statement
import at.melnemex.mbanking.models.StatementDetail
import at.melnemex.mbanking.models.StrongAuthentication
import at.melnemex.mbanking.models.StrongAuthenticationLoginResult
import at.melnemex.mbanking.models.StrongAuthenticationResult
import at.melnemex.mbanking.models.Template
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.models.Transfer
import at.melnemex.mbanking.models.TransferData
import at.melnemex.mbanking.models.UpdateContactData
import at.melnemex.mbanking.models.eservice.sharedl.BlockCardOrderResponse
import at.melnemex.mbanking.models.eservice.sharedl.BlockCreditCardOrderResponse
import at.melnemex.mbanking.models.eservice.sharedl.LimitOrderResponse
import at.melnemex.mbanking.models.eservice.sharedl.PinReorderOrderResponse
import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting
import at.melnemex.mbanking.services.backend.model.StandingOrder
import at.melnemex.mbanking.services.backend.model.SubPortal
import at.melnemex.mbanking.services.backend.model.requests.SendPrivatraOnboardingRequest
import at.melnemex.mbanking.services.backend.model.requests.StrongAuthenticationRequest
import at.melnemex.mbanking.services.backend.model.requests.StrongAuthenticationType
import at.melnemex.mbanking.services.backend.model.requests.TransferRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateAffirmationAgreementRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateAffirmationNetigateAgreementRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateAuthorizationDeviceNameRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateBigDataAgreementRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateEBoxAgreementRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateStandingOrderRequest
import at.melnemex.mbanking.services.backend.model.responses.AbstractUpdateContactDataResponse
import at.melnemex.mbanking.services.backend.model.responses.GetStatementDetailResponse
import at.melnemex.mbanking.services.backend.model.responses.GetStrongAuthenticationLoginResultResponse
import at.melnemex.mbanking.services.backend.model.responses.GetStrongAuthenticationResultResponse
import at.melnemex.mbanking.services.backend.model.responses.StrongAuthenticationResponse
import at.melnemex.mbanking.services.backend.model.responses.TransferResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateAuthorizationDeviceNameResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateBlockCreditCardResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateBlockElectronicCashResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateLimitElectronicCashResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdatePinReorderElectronicCashResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdatePushNotificationSettingResponse
import java.math.BigDecimal
import java.util.Calendar

/**
 * Open class implementing BackendService; its constructor takes no arguments and the helpers shown
 * hold no per-instance state, so one instance can be reused between calls.
 */
@Deprecated("")
open class BackendServiceImpl() : BackendService {

    companion object {
        /**
         * Shared logger; in this code it is written only when a push notification update response
         * cannot be mapped.
         */
        private val log = org.slf4j.LoggerFactory.getLogger(BackendServiceImpl::class.java)

        /**
         * Sent as authenticationMethodName by every request builder here that signs with a device
         * id; mapTransferRequest instead takes the name from TransferData.
         */
        private const val AUTHENTICATION_METHOD_NAME_KOBIL = "kobil"

        /**
         * Fallback sub-portal name, completed with the portal's zero-based list index, so the
         * third entry without a usable owner name becomes "Portal #2".
         */
        private const val DEFAULT_PORTAL_NAME = "Portal #"
    }

    /**
     * Builds the onboarding request signed with the device id; the card request token and account
     * identifier are passed through unchanged.
     */
    private fun mapSendPrivatraOnboardingRequest(
        accountIdentifier: String, privatraCardRequestToken: String, deviceId: String,
    ): SendPrivatraOnboardingRequest {
        return SendPrivatraOnboardingRequest().apply {
            this.accountIdentifier = accountIdentifier
            this.privatraCardRequestToken = privatraCardRequestToken
            this.authenticationMethodName = AUTHENTICATION_METHOD_NAME_KOBIL
            this.signature = Signature().apply { this.deviceId = deviceId }
        }
    }

    /**
     * A null input yields an empty list rather than null, so callers can iterate the result
     * without a null check; each element goes through mapStandingOrder in order.
     */
    private fun mapStandingOrders(_standingOrders: List<StandingOrder>?): List<at.melnemex.mbanking.models.StandingOrder> {
        val standingOrders = mutableListOf<at.melnemex.mbanking.models.StandingOrder>()

        _standingOrders?.forEach { standingOrders.add(mapStandingOrder(it)) }

        return standingOrders
    }

    /**
     * Maps one backend statement to the domain Statement. The account number is taken from the
     * caller, not from the backend record, so every statement in one batch gets the same value.
     */
    private fun mapStatement(
        recipientAccountIdentifier: String, statement: at.melnemex.mbanking.services.backend.model.responses.Statement,
    ): Statement {
        val result = at.melnemex.mbanking.models.Statement()

        Calendar.getInstance().apply {
            setTimeInMillis(statement.bookingDate)
        }

        val amount = Amount(statement.amount, statement.currency)

        result.setId(statement.id)
        result.setText(statement.text)
        // Booking and value dates are passed through the same conversion helper used for transfers
        // and statement details, so all of them come out in the same form.
        result.setBookingDate(_COROUTINE.a_2.L(statement.bookingDate))
        result.setAmount(amount)
        result.setAdditionalInfo(statement.additionalInfo)
        result.setValueDate(_COROUTINE.a_2.L(statement.valueDate))
        result.setTransactionDate(statement.transactionDate)

        // A foreign amount is created only when both value and currency are present; an amount
        // with no currency gives null here, not a partial Amount.
        val foreignAmount =
            if (statement.foreignAmount == null || statement.foreignCurrency == null) {
                null
            } else Amount(statement.foreignAmount, statement.foreignCurrency)

        // A missing exchange rate stays null instead of becoming zero, so the UI can tell that no
        // rate exists.
        val exchangeRate = if (statement.exchangeRate == null) {
            null
        } else BigDecimal(statement.exchangeRate)

        // Charges reuse the statement's main currency; the foreign currency is never applied to
        // them.
        val charges = if (statement.charges == null) {
            null
        } else Amount(statement.charges, statement.currency)

        result.setForeignAmount(foreignAmount)
        result.setExchangeRate(exchangeRate)
        result.setCharges(charges)

        result.setRecipientName(statement.recipientName)
        result.setOriginatorName(statement.originatorName)

        result.setDirectDebitReturnPossible(statement.isDirectDebitReturnPossible)
        result.setRecipientAccountNumber(recipientAccountIdentifier)
        result.setOwnReference(statement.ownReference)

        // The category is converted by mapCategory, not copied, so the domain Statement never
        // holds the backend's category type.
        result.setCategory(mapCategory(statement.category))

        result.setRecordingApplication(statement.recordingApplication)
        result.setRecordingBranch(statement.recordingBranch)
        result.setStatementType(statement.statementType)
        result.setAutoCategorized(statement.autoCategorized)

        return result
    }

    /**
     * Builds a StatementDetail from the detail response; the currency is stored both inside the
     * Amount and as its own field.
     */
    private fun mapStatementDetails(response: GetStatementDetailResponse): StatementDetail {
        return StatementDetail().also {
            it.amount = Amount(response.amount, response.currency)
            it.currency = response.currency
            it.originatorAccountIdentifier = response.originatorAccountIdentifier
            it.originatorBankIdentifier = response.originatorBankIdentifier
            it.originatorName = response.originatorName
            it.orderType = response.orderType
            it.bookingDate = _COROUTINE.a_2.L(response.bookingDate)
            it.recipientName = response.recipientName
            it.orderReference = response.orderReference
            it.recipientAccountIdentifier = response.recipientAccountIdentifier
            it.recipientBankIdentifier = response.recipientBankIdentifier
            it.recipientName = response.recipientName
            it.usage = response.usage
            it.paymentReference = response.paymentReference
        }
    }

    /**
     * Same empty-on-null rule as mapStandingOrders, forwarding the caller's account identifier to
     * every mapped statement.
     */
    private fun mapStatements(
        recipientAccountIdentifier: String,
        statements: List<at.melnemex.mbanking.services.backend.model.responses.Statement>?,
    ): List<Statement> {
        val result = mutableListOf<Statement>()
        statements?.forEach { result.add(mapStatement(recipientAccountIdentifier, it)) }
        return result
    }

    /**
     * Maps the login result after strong authentication; the authentication method and sub-portals
     * are converted, while the country list, timeout and popup message are copied as is.
     */
    private fun mapStrongAuthenticationLoginResult(response: GetStrongAuthenticationLoginResultResponse): StrongAuthenticationLoginResult {
        return StrongAuthenticationLoginResult().apply {
            authenticationMethod = mapAuthenticationMethod(response.authenticationMethod)
            countryList = response.countryList
            isHasPortal = response.hasPortal
            popUpMessage = response.popUpMessage
            sessionTimeoutInMinutes = response.sessionTimeoutInMinutes

            // Agreement types are appended to the list already on the new result object, and only
            // when the response has them; otherwise that list keeps its initial contents.
            response.agreementTypes?.let { agreementTypes.addAll(mapAgreeementTypes(it)) }
            subPortals = mapSubPortals(response.subPortals)
        }
    }

    /**
     * Builds a strong-authentication start request. The type is sent as the enum constant's name
     * string, not as a code.
     */
    private fun mapStrongAuthenticationRequest(deviceId: String, strongAuthenticationType: StrongAuthenticationType): StrongAuthenticationRequest {
        val request = StrongAuthenticationRequest()
        val signature = Signature()
        request.signature = signature
        signature.deviceId = deviceId

        request.authenticationMethodName = AUTHENTICATION_METHOD_NAME_KOBIL
        // No transaction reference exists yet when an authentication is started, so it is set to
        // null explicitly.
        request.txReference = null
        request.strongAuthenticationType = strongAuthenticationType.name

        return request
    }

    /**
     * The backend's txReference becomes the domain transactionId; together with the verification
     * code it identifies the pending authentication.
     */
    private fun mapStrongAuthenticationResponse(response: StrongAuthenticationResponse): StrongAuthentication {
        return StrongAuthentication().apply {
            transactionId = response.txReference
            verificationCode = response.verificationCode
        }
    }

    /**
     * Only the authenticated flag is carried over; any other response fields are dropped.
     */
    private fun mapStrongAuthenticationResult(response: GetStrongAuthenticationResultResponse): StrongAuthenticationResult {
        return StrongAuthenticationResult().also {
            it.isAuthenticated = response.isAuthenticated
        }
    }

    /**
     * Converts sub-portals in input order. The third constructor argument is the portalId's
     * hashCode, so equal portal ids always produce the same number.
     */
    private fun mapSubPortals(list: List<SubPortal>): List<at.melnemex.mbanking.models.SubPortal> {
        val subPortals = mutableListOf<at.melnemex.mbanking.models.SubPortal>()

        list.forEach {
            val subPortal = at.melnemex.mbanking.models.SubPortal(
                it.portalId, it.portalNumber, it.portalId.hashCode(),
                if (org.apache.commons.lang3.a_2.j(it.ownerName)) {
                    it.ownerName
                } else DEFAULT_PORTAL_NAME + list.indexOf(it),
                it.isDefaultPortal, it.lastLogin, it.isBusinessPortal,
                if (org.apache.commons.lang3.a_2.j(it.portalType)) it.portalType else ""
            )
            subPortals.add(subPortal)
        }

        return subPortals
    }

    /**
     * Maps a saved payment template. The amount is built only when the helper check on
     * template.amount yields non-null, and its currency is always "EUR", whatever the template
     * holds.
     */
    private fun mapTemplate(template: at.melnemex.mbanking.services.backend.model.Template): Template {
        val amount =
            if (org.apache.commons.lang3.a_2.v(template.amount) == null) null else Amount(
            template.amount,
            "EUR"
        )

        val result = Template(
            template.name, amount, template.recipient,
            template.accountIdentifier, template.accountIdentifierPrefix,
            template.bankIdentifier, template.variableSymbol, template.constantSymbol, template.specificSymbol,
            template.secondaryId, template.secondaryIdType
        )

        // Payment reference and reason of payment are exclusive: a present reference wins, and
        // usage is copied only when the reference is null.
        if (template.paymentReference != null) {
            result.paymentReference = template.paymentReference
        } else {
            result.reasonOfPayment = template.usage
        }
        // The secondary id is set again after construction, and its type is overwritten with the
        // enum from getByCode only when the helper check on the raw type yields non-null.
        result.secondaryId = template.secondaryId
        if (org.apache.commons.lang3.a_2.v(template.secondaryIdType) != null) {
            result.secondaryIdType = SecondaryIdType.getByCode(template.secondaryIdType)
        }

        return result
    }

    private fun mapTemplates(list: List<at.melnemex.mbanking.services.backend.model.Template>): List<Template> {
        val templates = mutableListOf<Template>()
        list.forEach { templates.add(mapTemplate(it)) }
        return templates
    }

    /**
     * Copies the verification code types into a new list of Any and pairs them with the
     * transaction reference that later confirmation calls need.
     */
    private fun mapToVerificationCodes(response: AbstractUpdateContactDataResponse): UpdateContactData {
        val verificationCodeTypes = mutableListOf<Any>()
        response.verificationCodeTypes.forEach { verificationCodeTypes.add(it) }
        return UpdateContactData(verificationCodeTypes, response.txReference)
    }

    /**
     * Translates a domain transaction type to the request-side type through their shared code; a
     * code with no request-side match gives null.
     */
    private fun mapTransactionType(type: TransactionType): String? {
        val transactionType = at.melnemex.mbanking.services.backend.model.requests.TransactionType.getByCode(type.code)
        return transactionType?.code
    }

    /**
     * Maps a backend transfer into the domain Transfer; errors and execution time are converted by
     * mapErrors and formatExecutionTime before construction.
     */
    private fun mapTransfer(transfer: at.melnemex.mbanking.services.backend.model.Transfer): Transfer {
        val executionDate = _COROUTINE.a_2.L(transfer.executionDate)
        val submissionDate = _COROUTINE.a_2.L(transfer.submissionDate)
        val amount = Amount(transfer.amount, transfer.currency)
        val result = Transfer(
            transfer.id, transfer.settlementAccount, amount, executionDate, submissionDate,
            transfer.recipient, transfer.accountIdentifier, transfer.accountIdentifierPrefix,
            transfer.bankIdentifier, transfer.variableSymbol, transfer.constantSymbol,
            transfer.specificSymbol, transfer.state, transfer.docUrl, mapErrors(transfer.errors),
            transfer.secondaryId, transfer.secondaryIdType, transfer.usage,
            transfer.paymentReference, formatExecutionTime(transfer.executionTime)
        )
        // The execution type is resolved via getByCode only when the helper check on the raw value
        // yields non-null; otherwise the constructor's default stays.
        if (org.apache.commons.lang3.a_2.v(transfer.executionType) != null) {
            result.executionType = ExecutionType.getByCode(transfer.executionType)
        }
        return result
    }

    /**
     * Builds the transfer request from TransferData. The same builder serves both the check-only
     * and the signed submission, told apart by the checkOnly flag and the presence of txReference
     * and signature.
     */
    private fun mapTransferRequest(transferData: TransferData): TransferRequest {
        val request = TransferRequest()
        request.setSettlementAccount(transferData.settlementAccount)
        request.setAccountOwner(transferData.accountOwner)
        // The amount is sent as the string form of its value, and the currency code is sent in a
        // separate field.
        request.setAmount(transferData.amount.amount.toString())
        request.setCurrency(transferData.amount.currencyCode)
        request.setRecipient(transferData.recipient)
        // The IBAN and BIC forms, which mapTransferResponse puts into TransferData, are preferred
        // over the raw identifiers once they are present.
        request.setAccountIdentifier(if (transferData.accountIdentifierAsIban == null) transferData.accountIdentifier else transferData.accountIdentifierAsIban)
        request.setAccountIdentifierPrefix(transferData.accountIdentifierPrefix)
        request.setBankIdentifier(if (transferData.bankIdentifierAsBic == null) transferData.bankIdentifier else transferData.bankIdentifierAsBic)
        request.setVariableSymbol(transferData.variableSymbol)
        request.setConstantSymbol(transferData.constantSymbol)
        request.setSpecificSymbol(transferData.specificSymbol)
        // The execution date is sent as epoch milliseconds, so executionDate must not be null.
        request.setExecutionDate(transferData.executionDate.timeInMillis)

        // Same exclusive rule as templates: a payment reference suppresses the usage text.
        if (transferData.paymentReference != null) {
            request.setPaymentReference(transferData.paymentReference)
        } else {
            request.setUsage(transferData.reasonOfPayment)
        }

        request.setAuthenticationMethodName(transferData.authenticationMethodName)
        request.setCheckOnly(transferData.isCheckOnly)

        request.setTxReference(transferData.txReference)
        request.setSignature(transferData.signature)

        request.setSaveRecipient(transferData.isSaveRecipient)

        request.setExecutionType(transferData.executionType)

        request.setSecondaryId(transferData.secondaryId)
        request.setSecondaryIdType(transferData.secondaryIdType)
        request.setSecondaryIdAsIban(transferData.secondaryIdAsIban)

        request.eamId = transferData.eamCreditorTransactionId
        request.executionTime = transferData.executionTime

        // The verification-of-payee id is set only when a result from an earlier response is
        // attached; otherwise the request's own default is left.
        transferData.vopResult?.let { request.vopId = it.vopId }

        return request
    }

    /**
     * Returns a fresh TransferData holding only the backend's derived values (IBAN, BIC, state
     * document URL, txReference, secondary id IBAN); all other fields keep their defaults.
     */
    private fun mapTransferResponse(response: TransferResponse): TransferData {
        return TransferData().also {
            it.accountIdentifierAsIban = response.accountIdentifierAsIban
            it.bankIdentifierAsBic = response.bankIdentifierAsBic
            it.transferStateDocUrl = response.transferStateDocUrl
            it.txReference = response.txReference
            it.secondaryIdAsIban = response.secondaryIdAsIban
            response.vopResult?.let { vopResult -> it.vopResult = mapVopResult(vopResult) }
        }
    }

    /**
     * Maps each backend transfer in order into a new list; the input must not be null.
     */
    private fun mapTransfers(list: List<at.melnemex.mbanking.services.backend.model.Transfer>): List<Transfer> {
        val transfers = mutableListOf<Transfer>()
        list.forEach { transfers.add(mapTransfer(it)) }
        return transfers
    }

    /**
     * Builds a signed consent request carrying a single agreed flag.
     */
    private fun mapUpdateAffirmationAgreementRequest(
        agreed: Boolean,
        deviceId: String,
    ): UpdateAffirmationAgreementRequest {
        return UpdateAffirmationAgreementRequest().apply {
            this.agreed = agreed
            this.authenticationMethodName = AUTHENTICATION_METHOD_NAME_KOBIL
            this.signature = Signature().apply { this.deviceId = deviceId }
        }
    }

    /**
     * Email and phone consent are sent as two separate flags in one signed request.
     */
    private fun mapUpdateAffirmationNetigateAgreementRequest(
        agreedEmail: Boolean,
        agreedPhone: Boolean,
        deviceId: String,
    ): UpdateAffirmationNetigateAgreementRequest {
        return UpdateAffirmationNetigateAgreementRequest().apply {
            this.agreedEmail = agreedEmail
            this.agreedPhone = agreedPhone
            this.authenticationMethodName = AUTHENTICATION_METHOD_NAME_KOBIL
            this.signature = Signature().apply { this.deviceId = deviceId }
        }
    }

    /**
     * Only the device's id and name are sent, since renaming needs nothing else.
     */
    private fun mapUpdateAuthorizationDeviceRequest(device: AuthorizationDevice): UpdateAuthorizationDeviceNameRequest {
        return UpdateAuthorizationDeviceNameRequest().apply {
            this.id = device.id
            this.name = device.name
        }
    }

    /**
     * A response without a device maps to null instead of throwing.
     */
    private fun mapUpdateAuthorizationDeviceResponse(response: UpdateAuthorizationDeviceNameResponse): AuthorizationDevice? {
        return response.device?.let { mapAuthorizationDevice(it) }
    }

    private fun mapUpdateBigDataAgreementRequest(
        agreed: Boolean,
        deviceId: String,
    ): UpdateBigDataAgreementRequest {
        // The agreed flag goes through the constructor, while the signing fields are set
        // afterwards like the other consent requests.
        return UpdateBigDataAgreementRequest(agreed).apply {
            this.authenticationMethodName = AUTHENTICATION_METHOD_NAME_KOBIL
            this.signature = Signature().apply { this.deviceId = deviceId }
        }
    }

    /**
     * Only the transaction reference is copied, which the following confirmation step needs.
     */
    private fun mapUpdateBlockCreditCardResponse(response: UpdateBlockCreditCardResponse): BlockCreditCardOrderResponse {
        return BlockCreditCardOrderResponse().apply {
            this.txReference = response.txReference
        }
    }

    /**
     * Same txReference-only mapping as the credit card block, for electronic cash cards.
     */
    private fun mapUpdateBlockElectronicCashResponse(response: UpdateBlockElectronicCashResponse): BlockCardOrderResponse {
        return BlockCardOrderResponse().apply {
            this.txReference = response.txReference
        }
    }

    /**
     * The caller's agreed flag is stored as sendToEBox.
     */
    private fun mapUpdateEboxAgreementRequest(agreed: Boolean, deviceId: String): UpdateEBoxAgreementRequest {
        return UpdateEBoxAgreementRequest().apply {
            this.sendToEBox = agreed
            this.authenticationMethodName = AUTHENTICATION_METHOD_NAME_KOBIL
            this.signature = Signature().apply { this.deviceId = deviceId }
        }
    }

    /**
     * Besides txReference, the order document URL and pre-contract reference are kept for the
     * limit change.
     */
    private fun mapUpdateElectronicCashLimitResponse(response: UpdateLimitElectronicCashResponse): LimitOrderResponse {
        return LimitOrderResponse().apply {
            this.txReference = response.txReference
            this.orderDocumentUrl = response.orderDocumentUrl
            this.preContractReference = response.preContractReference
        }
    }

    /**
     * Only the transaction reference is carried over for a PIN reorder.
     */
    private fun mapUpdatePinReorderElectronicCashResponse(response: UpdatePinReorderElectronicCashResponse): PinReorderOrderResponse {
        return PinReorderOrderResponse().apply {
            this.txReference = response.txReference
        }
    }

    /**
     * Returns null in two cases, both logged: an unknown notification type code stops before
     * mapping, and a known type that mapAbstractPushNotificationSetting cannot convert still
     * returns its null result.
     */
    private fun mapUpdatePushNotificationSettingResponse(response: UpdatePushNotificationSettingResponse): AbstractPushNotificationSetting? {
        if (PushNotificationSettingType.getByCode(response.pushNotificationSetting.notificationType) == null) {
            log.error("Unknown update response notification type: ${response.pushNotificationSetting.notificationType}")
            return null
        }

        val pushNotificationSetting = mapAbstractPushNotificationSetting(response.pushNotificationSetting)

        if (pushNotificationSetting == null) {
            log.error("Push notification type update not supported")
        }

        return pushNotificationSetting
    }

    /**
     * Converts the domain standing order back into its backend form with the mapStandingOrder
     * overload and signs the update with the device id.
     */
    private fun mapUpdateStandingOrderRequest(
        standingOrder: at.melnemex.mbanking.models.StandingOrder,
        deviceId: String,
    ): UpdateStandingOrderRequest {
        return UpdateStandingOrderRequest().apply {
            this.standingOrder = mapStandingOrder(standingOrder)
            this.authenticationMethodName = AUTHENTICATION_METHOD_NAME_KOBIL
            this.signature = Signature().apply { this.deviceId = deviceId }
        }
    }
}
