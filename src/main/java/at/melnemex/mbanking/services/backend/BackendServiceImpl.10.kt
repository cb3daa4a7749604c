/*
 * Turns each BackendService call into a single backend POST and returns the parsed result as a
 * reactive stream. Every method follows the same order: open a tracing session, build a wrapper
 * request, and put one typed sub-request into slot 0 of its request list. It then posts the
 * wrapper with headers built from the session token, the tracing session and the locale, and
 * passes the reply to a response handler built from this service and a method-specific number.
 * That handler's output is moved onto the schedulers from applySchedulers and finally wrapped by
 * appendDynatrace, which receives the same tracing session and the request set read from the
 * filled wrapper.
 */
package at.melnemex.mbanking.services.backend

import at.melnemex.mbanking.models.AEServiceOrderState
import at.melnemex.mbanking.models.AgreementTransactionResult
import at.melnemex.mbanking.models.BigDataAgreement
import at.melnemex.mbanking.models.BigDataSettings
import at.melnemex.mbanking.models.BlockCardInfo
import at.melnemex.mbanking.models.BlockCreditCardInfo
import at.melnemex.mbanking.models.PrivatraOnboardingData
import at.melnemex.mbanking.models.ContactDataAgreement
import at.melnemex.mbanking.models.ContactDataTransactionResult
import at.melnemex.mbanking.models.CreateAuthorizationDeviceTransactionResult
import at.melnemex.mbanking.models.CreditCardAccount
import at.melnemex.mbanking.models.DevicePairingSetting
import at.melnemex.mbanking.models.DirectDebitReturnTransactionResult
import at.melnemex.mbanking.models.Document
import at.melnemex.mbanking.models.EBox
import at.melnemex.mbanking.models.EBoxMessage
import at.melnemex.mbanking.models.EBoxMessageAttachmentData
import at.melnemex.mbanking.models.EBoxMessageDetail
import at.melnemex.mbanking.models.EboxAgreement
import at.melnemex.mbanking.models.EboxStatistic
import at.melnemex.mbanking.models.ElectronicCashAccount
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.aem.EShopProductsItem
import at.melnemex.mbanking.services.backend.model.BackendInterface
import at.melnemex.mbanking.services.backend.model.requests.BackendRequest
import at.melnemex.mbanking.services.backend.model.requests.PrivatraDocumentRequest
import at.melnemex.mbanking.services.backend.model.requests.EServiceOrderStateRequest
import at.melnemex.mbanking.services.backend.model.requests.GetAgreementResultRequest
import at.melnemex.mbanking.services.backend.model.requests.GetBigDataAgreementRequest
import at.melnemex.mbanking.services.backend.model.requests.GetBigDataSettingsRequest
import at.melnemex.mbanking.services.backend.model.requests.GetBlockCreditCardRequest
import at.melnemex.mbanking.services.backend.model.requests.GetBlockElectronicCashRequest
import at.melnemex.mbanking.services.backend.model.requests.GetPrivatraOnboardingRequest
import at.melnemex.mbanking.services.backend.model.requests.GetPrivatraOnboardingResultRequest
import at.melnemex.mbanking.services.backend.model.requests.GetContactDataAgreementRequest
import at.melnemex.mbanking.services.backend.model.requests.GetContactDataResultRequest
import at.melnemex.mbanking.services.backend.model.requests.GetCreateAuthorizationDeviceResultRequest
import at.melnemex.mbanking.services.backend.model.requests.GetCreditCardAccountsRequest
import at.melnemex.mbanking.services.backend.model.requests.GetDefaultTransactionResultRequest
import at.melnemex.mbanking.services.backend.model.requests.GetDevicePairingSettingRequest
import at.melnemex.mbanking.services.backend.model.requests.GetDirectDebitReturnResultRequest
import at.melnemex.mbanking.services.backend.model.requests.GetEBoxAgreementRequest
import at.melnemex.mbanking.services.backend.model.requests.GetEBoxMessageAttachmentRequest
import at.melnemex.mbanking.services.backend.model.requests.GetEBoxMessageConversationRequest
import at.melnemex.mbanking.services.backend.model.requests.GetEBoxMessagesRequest
import at.melnemex.mbanking.services.backend.model.requests.GetEBoxStatisticRequest
import at.melnemex.mbanking.services.backend.model.requests.GetEBoxesRequest
import at.melnemex.mbanking.services.backend.model.requests.GetEServiceOrderStateAccountListRequest
import at.melnemex.mbanking.services.backend.model.requests.GetEShopProductsRequest
import at.melnemex.mbanking.services.backend.model.requests.GetElectronicCashAccountsRequest
import at.melnemex.mbanking.services.backend.model.requests.Request
import at.melnemex.mbanking.services.backend.model.responses.GetDefaultTransactionResultResponse
import io.reactivex.l
import org.slf4j.LoggerFactory

/**
 * The Backend service manages the requests to the backend.
 *
 * Each single call will:
 *  - start a Dynatrace action
 *  - create the headers required
 *  - make the call
 *  - parse the response
 */
@Deprecated("This backend do not exists anymore")
class BackendServiceImpl (private val backendInterface: BackendInterface) : BackendService{

  /**
   * One logger for the class, kept in the companion so every instance of the service shares it.
   */
  companion object {
    private val log = LoggerFactory.getLogger(BackendServiceImpl::class.java)
  }

  /**
   * Fetches the big-data agreement; the sub-request carries no fields, so the token and locale
   * headers are the only inputs. The tracing session is opened first because its value goes into
   * both the header map and appendDynatrace, which links the HTTP call to its trace.
   */
  override fun getBigDataAgreement(sessionToken : String, locale : String) : l<BigDataAgreement> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()

    val getBigDataAgreementRequest = GetBigDataAgreementRequest()
    // createBackendRequest must return a wrapper whose request list has at least one entry,
    // because indexing [0] on an empty list throws before any network call is made.
    val baseRequest = createBackendRequest()
    baseRequest.request[0].setGetBigDataAgreementRequest(getBigDataAgreementRequest)
    // The reply goes through flatMap, so the dispatcher has to return a stream for each reply, and
    // that stream's emissions become the value typed as BigDataAgreement.
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseDispatcher(this, 22))
        .compose(applySchedulers())
        .compose(appendDynatrace<BigDataAgreement>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * Follows the same flow as getBigDataAgreement, except that the tracing session is opened after
   * the request objects are built. What matters is only that it is opened before getHeaderMap,
   * which needs its value.
   */
  override fun getBigDataSettings(sessionToken: String, locale: String) : l<BigDataSettings> {
    log.javaClass
    val request = createBackendRequest()
    val getBigDataSettingsRequest = GetBigDataSettingsRequest()
    val dynatraceSession = enterDynatraceAction()

    request.request[0].setGetBigDataSettingsRequest(getBigDataSettingsRequest)

    // The handler here is a BackendResponseRouter used with flatMap. The numeric argument is
    // passed through unchanged and is the only constructor input that differs between router uses
    // in this class.
    return backendInterface.post(request, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseRouter(this, 5))
        .compose(applySchedulers())
        .compose(appendDynatrace<BigDataSettings>(dynatraceSession, getRequestSet(request)))
  }

  /**
   * Requests card-blocking information for one credit card, identified by account number and card
   * index. Both arrive as strings and go to the setters without any check here.
   */
  override fun getBlockCreditCard(sessionToken : String, accountNumber : String, cardIndex : String, locale : String) : l<BlockCreditCardInfo> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getBlockCreditCardRequest   = GetBlockCreditCardRequest()
    getBlockCreditCardRequest.setCardIndex(cardIndex)
    getBlockCreditCardRequest.setAccountNumber(accountNumber)
    // Slot 0 is filled only after both identifiers are set, so the sub-request is complete before
    // the wrapper is posted and before getRequestSet reads it.
    baseRequest.request[0].setGetBlockCreditCardRequest(getBlockCreditCardRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseSelector(this, 7))
        .compose(applySchedulers())
        .compose(appendDynatrace<BlockCreditCardInfo>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * Counterpart of getBlockCreditCard for electronic-cash cards. It takes the same two identifiers
   * but uses a different sub-request setter and a BackendResponseSelector built with another
   * number, and it yields BlockCardInfo rather than BlockCreditCardInfo.
   */
  override fun getBlockElectronicCash(sessionToken : String, accountNumber : String, cardIndex : String, locale : String) : l<BlockCardInfo> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getBlockElectronicCashRequest   = GetBlockElectronicCashRequest()
    getBlockElectronicCashRequest.setAccountNumber(accountNumber)
    getBlockElectronicCashRequest.setCardIndex(cardIndex)
    baseRequest.request[0].setGetBlockElectronicCashRequest(getBlockElectronicCashRequest)
    // The header map is held in a local only here; this is equivalent to calling getHeaderMap
    // inline as the sibling methods do.
    val headers = getHeaderMap(sessionToken, dynatraceSession, locale)
    return backendInterface.post(baseRequest, headers)
        .flatMap(BackendResponseSelector(this, 23))
        .compose(applySchedulers())
        .compose(appendDynatrace<BlockCardInfo>(dynatraceSession, getRequestSet(baseRequest)))
  }


  /**
   * Loads PrivatraOnboardingData. The sub-request adds no parameters of its own, so the token and
   * locale headers are all that distinguish one call from another.
   */
  override fun getPrivatraOnboarding(sessionToken : String, locale : String) : l<PrivatraOnboardingData> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val privatraOnboardingRequest = GetPrivatraOnboardingRequest()
    baseRequest.request[0].setGetPrivatraOnboardingRequest(privatraOnboardingRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseRouter(this, 12))
        .compose(applySchedulers())
        .compose(appendDynatrace<PrivatraOnboardingData>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * Fetches onboarding documents chosen by documentType, which is the sub-request's only field,
   * and emits them typed as Document.
   */
  override fun getPrivatraOnboardingDocuments(sessionToken : String, documentType : String, locale : String) : l<Document> {
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val privatraDocumentRequest = PrivatraDocumentRequest()
    privatraDocumentRequest.setDocumentType(documentType)
    baseRequest.request[0].setPrivatraDocumentRequest(privatraDocumentRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseSelector(this, 5))
        .compose(applySchedulers())
        .compose(appendDynatrace<Document>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * Asks for the outcome of an onboarding transaction and emits it as a Boolean. transactionId
   * selects the transaction, and the sub-request receives the value produced by mapTransactionType
   * rather than the TransactionType itself.
   */
  override fun getPrivatraOnboardingResult(sessionToken : String, transactionId : String, type : TransactionType, locale : String) : l<Boolean> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val privatraOnboardingResultRequest = GetPrivatraOnboardingResultRequest()
    privatraOnboardingResultRequest.setTransactionId(transactionId)
    privatraOnboardingResultRequest.setTransactionType(mapTransactionType(type))
    baseRequest.request[0].setGetPrivatraOnboardingResultRequest(privatraOnboardingResultRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseDispatcher(this, 9))
        .compose(applySchedulers())
        .compose(appendDynatrace<Boolean>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * Reads the contact-data agreement. Like the other parameterless getters, it differs from them
   * only in the sub-request type, the setter, the handler class and the handler's number.
   */
  override fun getContactData(sessionToken : String, locale : String) : l<ContactDataAgreement> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getContactDataAgreementRequest = GetContactDataAgreementRequest()
    baseRequest.request[0].setGetContactDataAgreementRequest(getContactDataAgreementRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseRouter(this, 25))
        .compose(applySchedulers())
        .compose(appendDynatrace<ContactDataAgreement>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * Despite the contact-data name, this method sends the generic GetAgreementResultRequest through
   * setGetAgreementResultRequest. It converts the type with mapTransactionType as the other result
   * lookups do, and it emits an AgreementTransactionResult.
   */
  override fun getContactDataAgreementResult(sessionToken : String, transactionId : String, type : TransactionType, locale : String) : l<AgreementTransactionResult> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getContactDataAgreementResultRequest = GetAgreementResultRequest()
    getContactDataAgreementResultRequest.setTransactionId(transactionId)
    getContactDataAgreementResultRequest.setTransactionType(mapTransactionType(type))
    baseRequest.request[0].setGetAgreementResultRequest(getContactDataAgreementResultRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseSelector(this, 15))
        .compose(applySchedulers())
        .compose(appendDynatrace<AgreementTransactionResult>(dynatraceSession, getRequestSet(baseRequest)))

  }

  /**
   * Looks up a contact-data transaction result using its own GetContactDataResultRequest. Compare
   * getContactDataAgreementResult: it takes the same inputs but sends the generic agreement-result
   * sub-request, so swapping the two changes which sub-request the backend receives.
   */
  override fun getContactDataTransactionResult(sessionToken : String, transactionId : String, transactionType : TransactionType, locale : String) : l<ContactDataTransactionResult> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getContactDataResultRequest = GetContactDataResultRequest()

    getContactDataResultRequest.setTransactionId(transactionId)
    // The converted transaction type and the id must both be set before slot 0 is filled and the
    // wrapper is posted.
    getContactDataResultRequest.setTransactionType(mapTransactionType(transactionType))

    baseRequest.request[0].setGetContactDataResultRequest(getContactDataResultRequest)

    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseDispatcher(this, 5))
        .compose(applySchedulers())
        .compose(appendDynatrace<ContactDataTransactionResult>(dynatraceSession, getRequestSet(baseRequest)))

  }

  /**
   * Fetches the result of a create-authorization-device transaction. It uses the same
   * id-plus-converted-type pattern and is handled through a router with flatMap.
   */
  override fun getCreateAuthorizationDeviceTransactionResult(sessionToken : String, transactionId : String, type : TransactionType, locale : String) : l<CreateAuthorizationDeviceTransactionResult> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val createAuthorizationDeviceResultRequest = GetCreateAuthorizationDeviceResultRequest()
    createAuthorizationDeviceResultRequest.setTransactionId(transactionId)
    createAuthorizationDeviceResultRequest.setTransactionType(mapTransactionType(type))
    baseRequest.request[0].setGetCreateAuthorizationDeviceResultRequest(createAuthorizationDeviceResultRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseRouter(this, 9))
        .compose(applySchedulers())
        .compose(appendDynatrace<CreateAuthorizationDeviceTransactionResult>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * Returns the credit-card account list. This method uses map, not flatMap, so the router's
   * return value itself becomes the emitted List of CreditCardAccount. Switching to flatMap would
   * require the handler to return a stream instead.
   */
  override fun getCreditCardAccounts(sessionToken : String, locale : String) : l<List<CreditCardAccount>> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getCreditCardAccountsRequest = GetCreditCardAccountsRequest()
    baseRequest.request[0].setGetCreditCardAccountsRequest(getCreditCardAccountsRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .map(BackendResponseRouter(this, 27))
        .compose(applySchedulers())
        .compose(appendDynatrace<List<CreditCardAccount>>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * Fetches a generic transaction result and emits the response type itself rather than a model
   * object, so callers read the fields of GetDefaultTransactionResultResponse directly.
   */
  override fun getDefaultTransactionResultRequest(sessionToken: String, transactionId: String, transactionType: TransactionType, locale: String): l<GetDefaultTransactionResultResponse> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getDefaultTransactionResultRequest = GetDefaultTransactionResultRequest()
    getDefaultTransactionResultRequest.setTransactionId(transactionId)
    getDefaultTransactionResultRequest.setTransactionType(mapTransactionType(transactionType))

    baseRequest.request[0].setGetDefaultTransactionResultRequest(getDefaultTransactionResultRequest)

    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(androidx.compose.ui.graphics.colorspace.a_2(29))
        .compose(applySchedulers())
        .compose(appendDynatrace<GetDefaultTransactionResultResponse>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * deviceId is handed to the sub-request's constructor rather than a setter. The tracing session
   * is opened after the request exists, but still before the header map is built.
   */
  override fun getDevicePairingSetting(sessionToken : String, locale : String, deviceId : String) : l<DevicePairingSetting> {
    log.javaClass
    val baseRequest = createBackendRequest()
    val getDevicePairingSettingRequest = GetDevicePairingSettingRequest(deviceId)
    val dynatraceSession = enterDynatraceAction()
    baseRequest.request[0].setGetDevicePairingSettingRequest(getDevicePairingSettingRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseDispatcher(this, 16))
        .compose(applySchedulers())
        .compose(appendDynatrace<DevicePairingSetting>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * Fetches the result of a direct-debit return transaction. It uses the same
   * id-plus-converted-type pattern, handled by a router through flatMap.
   */
  override fun getDirectDebitReturnTransactionResult(sessionToken : String, transactionId : String, type : TransactionType, locale : String) : l<DirectDebitReturnTransactionResult> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val directDebitReturnResultRequest = GetDirectDebitReturnResultRequest()
    directDebitReturnResultRequest.setTransactionId(transactionId)
    directDebitReturnResultRequest.setTransactionType(mapTransactionType(type))
    baseRequest.request[0].setGetDirectDebitReturnResultRequest(directDebitReturnResultRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseRouter(this, 23))
        .compose(applySchedulers())
        .compose(appendDynatrace<DirectDebitReturnTransactionResult>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * Lists the messages of one eBox, filtered by a range and a query string. from and to are
   * nullable Longs and are set on the sub-request as given, so a null bound is passed on rather
   * than replaced with a default. queryString is non-null.
   */
  override fun getEBoxMessages(sessionToken : String, eBoxUuid : String, from : Long?, to : Long?, queryString : String, locale : String) : l<List<EBoxMessage>> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getEBoxMessagesRequest = GetEBoxMessagesRequest()
    getEBoxMessagesRequest.seteBoxUuid(eBoxUuid)
    getEBoxMessagesRequest.setFrom(from)
    getEBoxMessagesRequest.setTo(to)
    getEBoxMessagesRequest.setQueryString(queryString)
    baseRequest.request[0].setGetEBoxMessagesRequest(getEBoxMessagesRequest)
    // Uses map, so the router's return value is emitted directly as the List of EBoxMessage.
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .map(BackendResponseRouter(this, 18))
        .compose(applySchedulers())
        .compose(appendDynatrace<List<EBoxMessage>>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * Lists accounts for order-state queries. The result type is the same List of
   * ElectronicCashAccount that getElectronicCashAccounts returns, but the sub-request and handler
   * differ, so the two lists are not interchangeable.
   */
  override fun getEServiceOrderStateAccountList(sessionToken : String, locale : String) : l<List<ElectronicCashAccount>> {
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getEServiceAccounts = GetEServiceOrderStateAccountListRequest()
    baseRequest.request[0].setGetEServiceOrderStateAccountListRequest(getEServiceAccounts)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .map(BackendResponseSelector(this, 12))
        .compose(applySchedulers())
        .compose(appendDynatrace<List<ElectronicCashAccount>>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * Fetches the order states for one card, identified by account number and card index, and emits
   * them as a List of AEServiceOrderState.
   */
  override fun getEServiceOrderStates(sessionToken : String, accountNumber : String, cardIndex : String, locale : String) : l<List<AEServiceOrderState>> {
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val serviceOrderStateRequest = EServiceOrderStateRequest()
    // Here the account number and card index are set after the sub-request has been placed in slot
    // 0, while sibling methods fill it first. The values reach the posted wrapper only if slot 0
    // holds this same object, so keep both setters before the post call.
    baseRequest.request[0].seteServiceOrderStateRequest(serviceOrderStateRequest)
    serviceOrderStateRequest.setAccountNumber(accountNumber)
    serviceOrderStateRequest.setCardIndex(cardIndex)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .map(BackendResponseSelector(this, 21))
        .compose(applySchedulers())
        .compose(appendDynatrace<List<AEServiceOrderState>>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * Fetches the e-shop product list, typed with EShopProductsItem from the aem package, and
   * handles the reply with flatMap through a selector.
   */
  override fun getEShopProducts(sessionToken: String, locale: String): l<List<EShopProductsItem>> {
    val dynatraceSession = enterDynatraceAction()
    log.javaClass
    val baseRequest = createBackendRequest()
    val getEShopProductsRequest = GetEShopProductsRequest()
    baseRequest.request[0].setGetEShopProductsRequest(getEShopProductsRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseSelector(this, 25))
        .compose(applySchedulers())
        .compose(appendDynatrace<List<EShopProductsItem>>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * Reads the eBox agreement. The sub-request is created before the wrapper here; the order of
   * those two steps does not matter, as long as both exist before slot 0 is filled.
   */
  override fun getEboxAgreement(sessionToken : String, locale : String) : l<EboxAgreement> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val getEboxAgreementRequest = GetEBoxAgreementRequest()
    val baseRequest = createBackendRequest()
    baseRequest.request[0].setGetEBoxAgreementRequest(getEboxAgreementRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseRouter(this, 24))
        .compose(applySchedulers())
        .compose(appendDynatrace<EboxAgreement>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * Fetches one attachment by attachmentUuid. Because map is used, the router's return value
   * becomes the EBoxMessageAttachmentData directly.
   */
  override fun getEboxMessageAttachment(sessionToken : String, attachmentUuid : String, locale : String) : l<EBoxMessageAttachmentData> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getEBoxMessageAttachmentRequest = GetEBoxMessageAttachmentRequest()
    getEBoxMessageAttachmentRequest.setAttachmentUuid(attachmentUuid)
    baseRequest.request[0].setGetEBoxMessageAttachmentRequest(getEBoxMessageAttachmentRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .map(BackendResponseRouter(this, 13))
        .compose(applySchedulers())
        .compose(appendDynatrace<EBoxMessageAttachmentData>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * Fetches the conversation for the message given by messageUuid and emits it as a List of
   * EBoxMessageDetail through map.
   */
  override fun getEboxMessageConversation(sessionToken : String, messageUuid : String, locale : String) : l<List<EBoxMessageDetail>> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getEboxMessageConversationRequest = GetEBoxMessageConversationRequest()
    getEboxMessageConversationRequest.setMessageUuid(messageUuid)
    baseRequest.request[0].setGetEBoxMessageConversationRequest(getEboxMessageConversationRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .map(BackendResponseRouter(this, 6))
        .compose(applySchedulers())
        .compose(appendDynatrace<List<EBoxMessageDetail>>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * Reads the eBox statistic. The sub-request has no fields, and the reply is handled with flatMap
   * through a selector.
   */
  override fun getEboxStatistic(sessionToken : String, locale : String) : l<EboxStatistic> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val eBoxStatisticRequest = GetEBoxStatisticRequest()
    baseRequest.request[0].setGetEBoxStatisticRequest(eBoxStatisticRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseSelector(this, 8))
        .compose(applySchedulers())
        .compose(appendDynatrace<EboxStatistic>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * Lists EBox entries without setting any filter on the sub-request. It uses map with a
   * dispatcher, so the dispatcher's return value is emitted as the list.
   */
  override fun getEboxes(sessionToken : String, locale : String) : l<List<EBox>> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getEBoxesRequest = GetEBoxesRequest()
    baseRequest.request[0].setGetEBoxesRequest(getEBoxesRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .map(BackendResponseDispatcher(this, 23))
        .compose(applySchedulers())
        .compose(appendDynatrace<List<EBox>>(dynatraceSession, getRequestSet(baseRequest)))
  }

  /**
   * Lists electronic-cash accounts through map with a dispatcher. See
   * getEServiceOrderStateAccountList, which returns the same element type from a different
   * sub-request.
   */
  override fun getElectronicCashAccounts(sessionToken : String, locale : String) : l<List<ElectronicCashAccount>> {
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getElectronicCashAccountsRequest = GetElectronicCashAccountsRequest()
    baseRequest.request[0].setGetElectronicCashAccountsRequest(getElectronicCashAccountsRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .map(BackendResponseDispatcher(this, 6))
        .compose(applySchedulers())
        .compose(appendDynatrace<List<ElectronicCashAccount>>(dynatraceSession, getRequestSet(baseRequest)))
  }

}
