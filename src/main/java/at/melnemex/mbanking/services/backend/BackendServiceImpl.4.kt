/*
 * Turns typed backend replies into the app's own models. Each private helper takes a
 * BackendResponse envelope, pulls out the payload class it expects through getResponse, and then
 * either hands that payload to a map function or builds the model itself from its getters. Most
 * helpers pass the finished model to l.just, and a few return it directly as a list or object.
 * Beyond the injected mapper and the shared logger, no state is kept between calls. The two
 * comparators put eBox items newest first, and the add helpers append to a list that the caller
 * owns.
 */
package at.melnemex.mbanking.services.backend

import at.melnemex.mbanking.business.mapper.MapperContract
import at.melnemex.mbanking.model.VerificationCode
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.models.BigDataSettingsDocument
import at.melnemex.mbanking.models.DocumentMetaData
import at.melnemex.mbanking.models.EBoxMessage
import at.melnemex.mbanking.models.EBoxMessageAttachmentData
import at.melnemex.mbanking.models.EBoxMessageDetail
import at.melnemex.mbanking.models.EboxAgreement
import at.melnemex.mbanking.models.ElectronicCashAccount
import at.melnemex.mbanking.models.ElectronicCashAccountState
import at.melnemex.mbanking.models.ElectronicCashContractDocument
import at.melnemex.mbanking.models.GeoControlStatus
import at.melnemex.mbanking.models.GetPersonalFinanceManagerTransactionResult
import at.melnemex.mbanking.models.Login
import at.melnemex.mbanking.models.StatementsData
import at.melnemex.mbanking.models.pfm.PfmInitialization
import at.melnemex.mbanking.models.pushnotification.PushNotificationSettings
import at.melnemex.mbanking.services.backend.model.responses.BackendResponse
import at.melnemex.mbanking.services.backend.model.responses.DocumentUrlResponse
import at.melnemex.mbanking.services.backend.model.responses.EncryptUserDataResponse
import at.melnemex.mbanking.services.backend.model.responses.GetEBoxAgreementResponse
import at.melnemex.mbanking.services.backend.model.responses.GetEBoxMessageAttachmentResponse
import at.melnemex.mbanking.services.backend.model.responses.GetEBoxMessageConversationResponse
import at.melnemex.mbanking.services.backend.model.responses.GetEBoxStatisticResponse
import at.melnemex.mbanking.services.backend.model.responses.GetEBoxesResponse
import at.melnemex.mbanking.services.backend.model.responses.GetEShopProductsResponse
import at.melnemex.mbanking.services.backend.model.responses.GetElectronicCashAccountsResponse
import at.melnemex.mbanking.services.backend.model.responses.GetFeaturesResponse
import at.melnemex.mbanking.services.backend.model.responses.GetKycStateResponse
import at.melnemex.mbanking.services.backend.model.responses.GetLimitElectronicCashResponse
import at.melnemex.mbanking.services.backend.model.responses.GetPersonalFinanceManagerResultResponse
import at.melnemex.mbanking.services.backend.model.responses.GetPfmInitializationDataResponse
import at.melnemex.mbanking.services.backend.model.responses.GetPinReorderElectronicCashResponse
import at.melnemex.mbanking.services.backend.model.responses.GetPushNotificationSettingsResponse
import at.melnemex.mbanking.services.backend.model.responses.GetPushNotificationTypeConfigurationResponse
import at.melnemex.mbanking.services.backend.model.responses.GetStandingOrderResultResponse
import at.melnemex.mbanking.services.backend.model.responses.GetStandingOrdersResponse
import at.melnemex.mbanking.services.backend.model.responses.GetStatementDetailResponse
import at.melnemex.mbanking.services.backend.model.responses.GetStatementsResponse
import at.melnemex.mbanking.services.backend.model.responses.GetStrongAuthenticationLoginResultResponse
import at.melnemex.mbanking.services.backend.model.responses.GetStrongAuthenticationResultResponse
import at.melnemex.mbanking.services.backend.model.responses.GetTransactionResultResponse
import at.melnemex.mbanking.services.backend.model.responses.LimitElectronicCashDocumentResponse
import at.melnemex.mbanking.services.backend.model.responses.LoginResponse
import at.melnemex.mbanking.services.backend.model.responses.PfmDocumentReference
import at.melnemex.mbanking.services.backend.model.responses.SkipNextStandingOrderResponse
import at.melnemex.mbanking.services.backend.model.responses.StrongAuthenticationResponse
import at.melnemex.mbanking.services.backend.model.responses.TemplateResponse
import at.melnemex.mbanking.services.backend.model.responses.TransferStateResponse

import io.reactivex.l
import io.reactivex.p_2
import java.util.Date
import java.util.stream.Collectors

import kotlin.collections.b0
import org.apache.commons.lang3.StringUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Uses the Java deprecation annotation, so any code that calls this class gets deprecation
 * warnings.
 */
@java.lang.Deprecated
class BackendServiceImpl(private val accountMapper: MapperContract) : BackendService {
    companion object {
        /**
         * Lives in the companion object, so all instances share one logger tagged with this
         * class's name.
         */
        private val log: Logger = LoggerFactory.getLogger(BackendServiceImpl::class.java)
    }

	/**
	 * Reads the payload as a SkipNextStandingOrderResponse and returns only its transaction
	 * reference, which may be null as the return type allows.
	 */
	private fun pauseStandingOrderReference(response: BackendResponse): String? {
        val skipResponse = getResponse(response, SkipNextStandingOrderResponse::class.java)
        return skipResponse.getTxReference()
    }

    /**
     * Maps only the data part of the eShop products payload; the rest of the reply is not read.
     */
    private fun eShopProductsSingle(response: BackendResponse): p_2<*> {
        return l.just(
            mapGetEShopProductsResponse(
                getResponse(response, GetEShopProductsResponse::class.java).getData()
            )
        )
    }

	/**
	 * Copies exactly two flags, sendToEBox and showCheckboxes, into a new EboxAgreement, so any
	 * other field of the reply is dropped.
	 */
	private fun eboxAgreementSingle(response: BackendResponse): p_2<*> {
		val agreementResponse = getResponse(response, GetEBoxAgreementResponse::class.java)
		val eboxAgreement = EboxAgreement()
		eboxAgreement.setSendToEBox(agreementResponse.isSendToEBox())
		eboxAgreement.setShowCheckboxes(agreementResponse.isShowCheckboxes())
		return l.just(eboxAgreement)
	}

	/**
	 * The whole attachment payload goes to the mapper and the result is returned directly, not
	 * passed to l.just.
	 */
	private fun eboxMessageAttachmentData(response: BackendResponse): EBoxMessageAttachmentData {
        return mapEboxMessageAttachmentData(
            getResponse(response, GetEBoxMessageAttachmentResponse::class.java)
        )
    }

    /**
     * Only the conversation part of the payload is mapped, and the result may be null as the
     * return type allows.
     */
    private fun eboxMessageConversationDetails(response: BackendResponse): List<EBoxMessageDetail>? {
        return mapEboxMessageDetails(getResponse(response, GetEBoxMessageConversationResponse::class.java).geteBoxConversation())
    }

    /**
     * The entire statistic payload is handed to the mapper, not just a sub-field.
     */
    private fun eboxStatisticSingle(response: BackendResponse): p_2<*> {
        return l.just(
            mapEboxStatisticResponse(
                getResponse(response, GetEBoxStatisticResponse::class.java)
            )
        )
    }

    /**
     * Maps the eBox list taken from the payload and returns it directly; its element type is left
     * open as List<*>.
     */
    private fun eboxesList(response: BackendResponse): List<*>? {
        return mapEboxes(
            getResponse(
                response,
                GetEBoxesResponse::class.java
            ).geteBoxes()
        )
    }

    /**
     * Builds one ElectronicCashAccount per backend entry in the order received, so the result has
     * as many accounts as the reply holds. Nullable backend values are replaced field by field
     * with fallbacks before they reach the constructor.
     */
    private fun electronicCashAccountsList(response: BackendResponse): List<ElectronicCashAccount>? {
        val accountsResponse = getResponse(response, GetElectronicCashAccountsResponse::class.java)
        val electronicCashAccounts = accountsResponse.getElectronicCashAccounts()
        val list = ArrayList<ElectronicCashAccount>()
        // Maps every backend account to an electronic cash account
        for (account in electronicCashAccounts) {
            val accountList = ArrayList<ElectronicCashAccount>()
            // Balance, available amount, limit and upper limit all use the account's own currency,
            // so each Amount shares one currency per account.
            val balance = Amount(account.getBalance(), account.getCurrency())
            // A missing bank identifier, country or currency becomes an empty string rather than
            // null.
            val bankIdentifier = account.getBankIdentifier() ?: ""
            // The backend category is narrowed to an Int before it is stored.
            val category = account.getCategory().toInt()
            // defaultIfBlank treats null, empty and whitespace-only alike; for example, a category
            // name of three spaces becomes "", and a blank color becomes the fixed fallback
            // string.
            val categoryName = StringUtils.defaultIfBlank(account.getCategoryName(), "")
            val categoryColor = StringUtils.defaultIfBlank(account.getCategoryColor(), "#00000000")
            val categorySortIndex = account.getCategorySortIndex() ?: 0
            val country = account.getCountry() ?: ""
            val currency = account.getCurrency() ?: ""
            val details = account.getDetails()
            val isDefaultAccount: Boolean = account.getIsDefaultAccount()
            val defaultAccountAvailable = account.isDefaultAccountAvailable()
            // Comparing with true turns a null flag into false, which is the same fallback that
            // transferable, unavailable and hidden get through the elvis operator.
            val settlementRecipient = account.getSettlementRecipient() == true
            val settlementCreditor: Boolean = account.getSettlementCreditor()
            val transferable = account.getTransferable() ?: false
            val unavailable = account.getUnavailable() ?: false
            val hidden = account.getHidden() ?: false
            // The raw value is read as milliseconds since the epoch, which is what the Date(long)
            // constructor expects.
            val nextBookingDate = Date(account.getNextBookingDate().toLong())
            val additionalInstantPaymentFee = account.isAdditionalInstantPaymentFee()
            val instantPaymentNationalAvailable = account.isInstantPaymentNationalAvailable()
            val instantPaymentSepaAvailable = account.isInstantPaymentSepaAvailable()
            // Unlike nextBookingDate, this date is kept as a plain long and is not wrapped in a
            // Date.
            val nextStandingOrderBookingDate = account.getNextStandingOrderBookingDate().toLong()
            val categorizeable: Boolean = account.getCategorizeable()
            // trimToEmpty maps null to "" and strips outer whitespace, so " Giro " becomes "Giro".
            val accountDescription = StringUtils.trimToEmpty(account.getAccountDescription())
            val amountAvailable = Amount(account.getAmountAvailable(), account.getCurrency())
            // The raw display type code is resolved through Account.DisplayType.getByCode, and the
            // enum value is stored instead of the code.
            val displayType = Account.DisplayType.getByCode(account.getDisplayType())
            // A missing limit stays null, unlike the instant payment upper limit below.
            val limit = if (account.getLimit() != null) {
                Amount(account.getLimit(), account.getCurrency())
            } else {
                null
            }
            val productName = account.getProductName()
            val creditCardSettlementAccount = account.getCreditCardSettlementAccount()
            val creditCardLastBillingDate = account.getCreditCardLastBillingDate()
            // When no upper limit is sent, the largest Long value is used as the amount, so this
            // field is never null.
            val instantPaymentUpperLimit = if (account.getInstantPaymentUpperLimit() != null) {
                Amount(account.getInstantPaymentUpperLimit(), account.getCurrency())
            } else {
                Amount(Long.MAX_VALUE, account.getCurrency())
            }
            val accountName = account.getAccountName()
            val accountOwner = account.getAccountOwner()
            val number = account.getNumber()
            val accountIdentifier = account.getAccountIdentifier()
            // Always starts empty; no contract documents are read from the backend entry here.
            val contractDocuments = ArrayList<ElectronicCashContractDocument>()
            val cardType = account.getCardType()
            val cardIndex = account.getCardIndex()
            val displayCardNumber = account.getDisplayCardNumber()
            val expiresYear = account.getExpiresYear()
            val expiresMonth = account.getExpiresMonth()
            // Account status and geo control status codes are turned into their enum types through
            // lookups on those enums.
            val accountState = ElectronicCashAccountState.getByCode(account.getAccountStatus())
            val cardOwner = account.getCardOwner()
            val geoControlAvailable = account.getGeoControlAvailable()
            val blockCardAvailable = account.getBlockCardAvailable()
            val pinOrderAvailable = account.getPinOrderAvailable()
            val geoControlStatus = GeoControlStatus.findByStatusCode(account.getGeoControlStatus())
            val geoControlFrom = account.getGeoControlFrom()
            val geoControlTo = account.getGeoControlTo()
            // Missing geo control dates fall back to 0L, so both values are always present as
            // longs.
            val nextGeoControlDate = account.getNextGeoControlDate() ?: 0L
            val lastGeoControlDate = account.getLastGeoControlDate() ?: 0L
            val limitElectronicCashAvailable = account.getLimitElectronicCashAvailable()
            // Arguments are positional, so their order must match the constructor exactly; the
            // literal false after nextStandingOrderBookingDate and the literal true after
            // accountIdentifier are fixed for every account and are not read from the response.
            accountList.add(
                ElectronicCashAccount(
                    balance, bankIdentifier, category, categoryName, categoryColor, categorySortIndex, country,
                    currency, details, isDefaultAccount, defaultAccountAvailable, settlementRecipient,
                    settlementCreditor, transferable, unavailable, hidden, nextBookingDate,
                    additionalInstantPaymentFee, instantPaymentNationalAvailable, instantPaymentSepaAvailable,
                    nextStandingOrderBookingDate, false, categorizeable, accountDescription, amountAvailable,
                    displayType, limit, productName, creditCardSettlementAccount, creditCardLastBillingDate,
                    instantPaymentUpperLimit, accountName, accountOwner, number, accountIdentifier, true,
                    contractDocuments, cardType, cardIndex, displayCardNumber, expiresYear, expiresMonth,
                    accountState, cardOwner, geoControlAvailable, blockCardAvailable, pinOrderAvailable,
                    geoControlStatus, geoControlFrom, geoControlTo, nextGeoControlDate, lastGeoControlDate,
                    limitElectronicCashAvailable
                )
            )
            b0.t0(accountList, list)
        }
        // If the backend list is empty, the loop never runs and an empty list is returned.
        return list
    }

    /**
     * Maps the limit payload for electronic cash as a whole.
     */
    private fun electronicCashLimitSingle(response: BackendResponse): p_2<*> {
        return l.just(mapGetLimitElectronicCashResponse(getResponse(response, GetLimitElectronicCashResponse::class.java)))
    }

    /**
     * Maps the limit document payload, a separate reply type from the limit itself.
     */
    private fun electronicCashLimitDocumentsSingle(response: BackendResponse): p_2<*> {
        return l.just(mapLimitElectronicCashDocumentResponse(getResponse(response, LimitElectronicCashDocumentResponse::class.java)))
    }

    /**
     * Maps the encrypted user data payload in one step.
     */
    private fun encryptedUserDataSingle(response: BackendResponse): p_2<*> {
        return l.just(mapEncryptedUserData(getResponse(response, EncryptUserDataResponse::class.java)))
    }

    /**
     * The whole features payload goes to the mapper.
     */
    private fun featureListSingle(response: BackendResponse): p_2<*> {
        return l.just(
            mapGetFeaturesResponse(
                getResponse(
                    response,
                    GetFeaturesResponse::class.java
                )
            )
        )
    }

    /**
     * Maps the KYC state payload as a whole.
     */
    private fun kycStateSingle(response: BackendResponse): p_2<*> {
        return l.just(mapKycStateData(getResponse(response, GetKycStateResponse::class.java)))
    }

    private fun personalFinanceManagerTransactionSingle(response: BackendResponse): p_2<*> {
        val resultResponse = getResponse(response, GetPersonalFinanceManagerResultResponse::class.java)
        return l.just(
            GetPersonalFinanceManagerTransactionResult(

            )
        )
    }

    /**
     * Type, name and mandatory flag come from the reference, and the fourth constructor argument
     * is always false.
     */
    private fun pfmDocumentMetaData(reference: PfmDocumentReference): DocumentMetaData {
        return DocumentMetaData(reference.getType(), reference.getName(), reference.getMandatory(), false)
    }

    private fun pfmInitializationSingle(response: BackendResponse): p_2<*> {
        val initializationResponse = getResponse(response, GetPfmInitializationDataResponse::class.java)
        // A null reference list gives an empty ArrayList. Otherwise each reference becomes one
        // DocumentMetaData, so three references in give three entries out, in list order.
        val documentMetaData = if (initializationResponse.getPfmDocumentReferences() != null) initializationResponse
            .getPfmDocumentReferences()
            .stream()
            .map { reference: PfmDocumentReference ->
                this.pfmDocumentMetaData(
                    reference
                )
            }
            .collect(Collectors.toList<DocumentMetaData>()) else ArrayList()
        // Pairs the document metadata with the backend's show-default-checkbox flag.
        return l.just(
            PfmInitialization(
                documentMetaData,
                initializationResponse.getShowDefaultCheckbox()
            )
        )
    }

    /**
     * Maps the PIN reorder payload for electronic cash.
     */
    private fun pinReorderElectronicCashSingle(response: BackendResponse): p_2<*> {
        return l.just(mapGetPinReorderElectronicCashResponse(getResponse(response, GetPinReorderElectronicCashResponse::class.java)))
    }

    /**
     * Maps the push notification type configuration, a different payload from the user's settings
     * below.
     */
    private fun pushNotificationConfigurationSingle(response: BackendResponse): p_2<*> {
        return l.just(mapPushNotificationConfiguration(getResponse(response, GetPushNotificationTypeConfigurationResponse::class.java)))
    }

    /**
     * The active flag is read straight from the payload, while the per-type settings come from the
     * mapper over that same payload.
     */
    private fun pushNotificationSettingsSingle(response: BackendResponse): p_2<*> {
        val pushNotificationSettingsResponse = getResponse(response, GetPushNotificationSettingsResponse::class.java)
        return l.just(PushNotificationSettings(
            pushNotificationSettingsResponse.isActive(),
            mapGetPushNotificationSettingsResponse(
                pushNotificationSettingsResponse
            )
        ))
    }

    /**
     * Maps the standing order result payload.
     */
    private fun standingOrderResultSingle(response: BackendResponse): p_2<*> {
        return l.just(mapGetStandingOrderResultResponse(getResponse(response, GetStandingOrderResultResponse::class.java)))
    }

    /**
     * Reads standingOrders as a property rather than through a getter like the other payloads.
     */
    private fun standingOrdersSingle(response: BackendResponse): p_2<*> {
        return l.just(mapStandingOrders(getResponse(response, GetStandingOrdersResponse::class.java).standingOrders))
    }

    /**
     * Maps the whole statement detail payload.
     */
    private fun statementDetailSingle(response: BackendResponse): p_2<*> {
        return l.just(mapStatementDetails(getResponse(response, GetStatementDetailResponse::class.java)))
    }

    /**
     * Combines the mapped statements with paging and SCA information, so the caller needs the
     * account identifier and the page size it asked for.
     */
    private fun statementsSingle(dataAccountIdentifier: String, dataPageSize: Int, response: BackendResponse): p_2<*> {
        val statementsResponse = getResponse(response, GetStatementsResponse::class.java)
        // The account identifier is passed along so that each mapped statement can be tied to the
        // requested account.
        val statements = mapStatements(dataAccountIdentifier, statementsResponse.getStatements())
        val statementsData = StatementsData()
        statementsData.setStatements(statements)
        statementsData.setScaLimit(statementsResponse.getScaLimit())
        // A short page marks the end of the data. With a page size of 20, a reply of 13 sets
        // noMoreData to true, while a reply of exactly 20 leaves it false, so the caller asks
        // again even if nothing remains.
        statementsData.setNoMoreData(statementsResponse.getStatements()!!.size < dataPageSize)
        return l.just(statementsData)
    }

    /**
     * Maps the strong authentication start payload.
     */
    private fun strongAuthenticationSingle(response: BackendResponse): p_2<*> {
        return l.just(mapStrongAuthenticationResponse(getResponse(response, StrongAuthenticationResponse::class.java)))
    }

    /**
     * Maps the login-specific strong authentication result, a different payload type from the
     * general result below.
     */
    private fun strongAuthenticationLoginResultSingle(response: BackendResponse): p_2<*> {
        return l.just(mapStrongAuthenticationLoginResult(getResponse(response, GetStrongAuthenticationLoginResultResponse::class.java)))
    }

    /**
     * Maps the general strong authentication result.
     */
    private fun strongAuthenticationResultSingle(response: BackendResponse): p_2<*> {
        return l.just(mapStrongAuthenticationResult(getResponse(response, GetStrongAuthenticationResultResponse::class.java)))
    }

    /**
     * Only the template list is taken from the payload and mapped.
     */
    private fun templatesList(backendResponse: BackendResponse): List<*>? {
        return mapTemplates(getResponse(backendResponse, TemplateResponse::class.java).getTemplates())
    }

    /**
     * Maps the transaction result payload as a whole.
     */
    private fun transactionResultSingle(response: BackendResponse): p_2<*> {
        return l.just(mapGetTransactionResultResponse(getResponse(response, GetTransactionResultResponse::class.java)))
    }

    /**
     * Maps the transfers carried by a transfer state reply and returns them directly.
     */
    private fun transferStatesList(response: BackendResponse): List<*>? {
        val transferStateResponse = getResponse(response, TransferStateResponse::class.java)
        return mapTransfers(transferStateResponse.getTransfers())
    }

    /**
     * The session id comes from the envelope, not from the login payload, so both are passed to
     * the mapper.
     */
    private fun loginData(response: BackendResponse): Login? {
        val loginResponse = getResponse(response, LoginResponse::class.java)
        return mapLoginResponse(response.sessionId, loginResponse)
    }

    /**
     * Appends one document built from the name and URL of the reply and nothing else, adding to
     * the caller's list in place.
     */
    private fun addBigDataSettingsDocument(list: ArrayList<BigDataSettingsDocument>, documentUrlResponse: DocumentUrlResponse) {
        list.add(BigDataSettingsDocument(documentUrlResponse.getName(), documentUrlResponse.getUrl()))
    }

    /**
     * Orders newest first, because it compares the second date against the first.
     */
    private fun compareEboxMessageDetailsByReceivedAt(messageDetail: EBoxMessageDetail, messageDetail2: EBoxMessageDetail): Int {
        // A missing receivedAt is treated as the current moment, so undated details sort ahead of
        // any that were received earlier.
        val date1: Date = if (messageDetail.getReceivedAt() != null) messageDetail.getReceivedAt() else Date()
        val date2: Date = if (messageDetail2.getReceivedAt() != null) messageDetail2.getReceivedAt() else Date()
        // Swapping the arguments reverses the usual ascending order; for example, a detail from
        // yesterday sorts before one from last week.
        return java.lang.Long.compare(date2.time, date1!!.getTime())
    }

    /**
     * Follows the same newest-first rule as the detail comparator, but reads receivedAt as a
     * property of EBoxMessage.
     */
    private fun compareEboxMessagesByReceivedAt(message: EBoxMessage, message2: EBoxMessage): Int {
        val date1: Date = if (message.receivedAt != null) message.receivedAt else Date()
        val date2: Date = if (message2.receivedAt != null) message2.receivedAt else Date()
        return java.lang.Long.compare(date2.time, date1!!.getTime())
    }

    /**
     * Appends the request form of a VerificationCode object to the caller's list, which the caller
     * owns and which is changed in place.
     */
    private fun addVerificationCodeRequest(list: MutableList<Any>, verificationCode: VerificationCode) {
        list.add(mapVerificationCodeToRequest(verificationCode))
    }

    /**
     * Takes a raw string code instead of a VerificationCode and appends whatever a_2.h returns for
     * it.
     */
    private fun addVerificationCode(list: MutableList<Any>, verificationCode: String) {
        list.add(com.google.mlkit.common.internal.model.a_2.h(verificationCode))
    }
}
