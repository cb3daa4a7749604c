/*
 * Turns each call of the BackendService interface into one backend round trip. Every method
 * follows the same path: enterDynatraceAction yields a session value, createBackendRequest
 * supplies an envelope whose first list entry receives exactly one typed sub-request, and
 * backendInterface.post sends it with headers from getHeaderMap. In all methods but logout, the
 * reply then passes through a handler object built with this service and a number, applied by
 * flatMap or map. applySchedulers and appendDynatrace are composed after that. The same session
 * value goes into both the headers and appendDynatrace, and getRequestSet reads the request only
 * after it has been fully filled in.
 */
package at.melnemex.mbanking.services.backend

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import at.melnemex.mbanking.models.Document
import at.melnemex.mbanking.models.EncryptedUserData
import at.melnemex.mbanking.models.GetFeaturesServices
import at.melnemex.mbanking.models.GetPersonalFinanceManagerTransactionResult
import at.melnemex.mbanking.models.KycStateData
import at.melnemex.mbanking.models.LimitElectronicCash
import at.melnemex.mbanking.models.Login
import at.melnemex.mbanking.models.PinReorderInfo
import at.melnemex.mbanking.models.PushNotificationConfiguration
import at.melnemex.mbanking.models.Signature
import at.melnemex.mbanking.models.StandingOrderResult
import at.melnemex.mbanking.models.StatementDetail
import at.melnemex.mbanking.models.StatementsData
import at.melnemex.mbanking.models.StrongAuthentication
import at.melnemex.mbanking.models.StrongAuthenticationLoginResult
import at.melnemex.mbanking.models.StrongAuthenticationResult
import at.melnemex.mbanking.models.Template
import at.melnemex.mbanking.models.TransactionResult
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.models.Transfer
import at.melnemex.mbanking.models.eservice.limit.LimitEdit
import at.melnemex.mbanking.models.pfm.PfmInitialization
import at.melnemex.mbanking.models.pushnotification.PushNotificationSettings
import at.melnemex.mbanking.services.backend.model.BackendInterface
import at.melnemex.mbanking.services.backend.model.requests.BackendRequest
import at.melnemex.mbanking.services.backend.model.requests.EncryptUserDataRequest
import at.melnemex.mbanking.services.backend.model.requests.GetFeaturesRequest
import at.melnemex.mbanking.services.backend.model.requests.GetKycStateRequest
import at.melnemex.mbanking.services.backend.model.requests.GetLimitElectronicCashRequest
import at.melnemex.mbanking.services.backend.model.requests.GetPersonalFinanceManagerResultRequest
import at.melnemex.mbanking.services.backend.model.requests.GetPfmInitializationDataRequest
import at.melnemex.mbanking.services.backend.model.requests.GetPinReorderElectronicCashRequest
import at.melnemex.mbanking.services.backend.model.requests.GetPushNotificationSettingsRequest
import at.melnemex.mbanking.services.backend.model.requests.GetPushNotificationTypeConfigurationRequest
import at.melnemex.mbanking.services.backend.model.requests.GetStandingOrderResultRequest
import at.melnemex.mbanking.services.backend.model.requests.GetStandingOrdersRequest
import at.melnemex.mbanking.services.backend.model.requests.GetStatementDetailRequest
import at.melnemex.mbanking.services.backend.model.requests.GetStatementsRequest
import at.melnemex.mbanking.services.backend.model.requests.GetStrongAuthenticationLoginResultRequest
import at.melnemex.mbanking.services.backend.model.requests.GetStrongAuthenticationResultRequest
import at.melnemex.mbanking.services.backend.model.requests.GetTransactionResultRequest
import at.melnemex.mbanking.services.backend.model.requests.LoginRequest
import at.melnemex.mbanking.services.backend.model.requests.LogoutRequest
import at.melnemex.mbanking.services.backend.model.requests.Request
import at.melnemex.mbanking.services.backend.model.requests.Search
import at.melnemex.mbanking.services.backend.model.requests.SkipNextStandingOrderRequest
import at.melnemex.mbanking.services.backend.model.requests.Standard
import at.melnemex.mbanking.services.backend.model.requests.StrongAuthenticationType
import at.melnemex.mbanking.services.backend.model.requests.TemplateRequest
import at.melnemex.mbanking.services.backend.model.requests.TransferStateRequest
import io.reactivex.l

/**
 * Keeps no per-call state in fields. Its only constructor dependency is backendInterface, and each
 * method builds its own envelope, sub-request and session value in locals.
 */
@Deprecated("Deprecated.")
class BackendServiceImpl(private val backendInterface: BackendInterface) : BackendService {

    companion object {
        /**
         * One logger for the whole class, created once through the SLF4J LoggerFactory in the
         * companion. The methods pass it only fixed literal messages and never their arguments, so
         * account numbers, tokens and personal data do not reach the log.
         */
        private val log = org.slf4j.LoggerFactory.getLogger(BackendServiceImpl::class.java)
    }

    /**
     * Fills a GetLimitElectronicCashRequest with the account number and card index, which are
     * copied unchanged, and posts it with the caller's session id and token. The reply goes to a
     * BackendResponseDispatcher built with this service and 1, and the chain is typed as
     * LimitElectronicCash.
     */
    override fun getElectronicCashLimit(sessionId: String, accountNumber: String, cardIndex: String, authToken: String): io.reactivex.l<LimitElectronicCash> {

        log.debug("Retrieve electronic cash limit.")

        // Taken before the request is built. The same value must reach both getHeaderMap and
        // appendDynatrace below, so it is kept in a local and not fetched again.
        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getLimitElectronicCashRequest = GetLimitElectronicCashRequest()
        getLimitElectronicCashRequest.accountNumber = accountNumber
        getLimitElectronicCashRequest.cardIndex = cardIndex
        // createBackendRequest must return an envelope whose request list is non-null and holds at
        // least one entry. Otherwise the !! throws NullPointerException or the index throws
        // IndexOutOfBoundsException before anything is sent. Every method here relies on this.
        request.request!![0].getLimitElectronicCashRequest = getLimitElectronicCashRequest

        // Order of the chain: the handler runs on the raw post result first, applySchedulers is
        // composed next, and appendDynatrace comes last. appendDynatrace receives the session
        // value from above and the request set computed from the now complete request.
        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseDispatcher(this, 1))
            .compose(applySchedulers<LimitElectronicCash>())
            .compose(appendDynatrace<LimitElectronicCash>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * The sub-request is not filled field by field here. mapLimitElectronicCashDocumentRequest
     * derives it from the LimitEdit and the account number, and a BackendResponseRouter built with
     * 4 handles the reply. No debug message is written for this call.
     */
    override fun getElectronicCashLimitDocuments(
        sessionId: String,
        limitEdit: LimitEdit,
        accountNumber: String,
        authToken: String
    ): io.reactivex.l<Document> {
        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        request.request!![0].limitElectronicCashDocumentRequest = mapLimitElectronicCashDocumentRequest(limitEdit, accountNumber)

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseRouter(this, 4))
            .compose(applySchedulers<Document>())
            .compose(appendDynatrace<Document>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * Argument and field names differ. The signature argument goes into the request's password
     * field, and deviceId goes into its user field. For example, deviceId "D1" and signature "S1"
     * produce user = "D1" and password = "S1". A BackendResponseDispatcher built with 10 handles
     * the reply.
     */
    override fun getEncryptedUserData(sessionId: String, deviceId: String, signature: String, authToken: String): io.reactivex.l<EncryptedUserData> {

        log.debug("getEncryptedUserData")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val encryptUserDataRequest = EncryptUserDataRequest()
        encryptUserDataRequest.password = signature
        encryptUserDataRequest.user = deviceId
        request.request!![0].encryptUserDataRequest = encryptUserDataRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseDispatcher(this, 10))
            .compose(applySchedulers<EncryptedUserData>())
            .compose(appendDynatrace<EncryptedUserData>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * The GetFeaturesRequest has no fields set, so the caller is identified only by the session id
     * and token in the headers. A BackendResponseDispatcher built with 21 handles the reply.
     */
    override fun getFeatureList(sessionId: String, authToken: String): io.reactivex.l<GetFeaturesServices> {
        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getFeaturesRequest = GetFeaturesRequest()
        request.request!![0].getFeaturesRequest = getFeaturesRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseDispatcher(this, 21))
            .compose(applySchedulers<GetFeaturesServices>())
            .compose(appendDynatrace<GetFeaturesServices>(dynatraceSession, getRequestSet(request)))
    }


    /**
     * Sends a GetKycStateRequest with no fields set and routes the reply through a
     * BackendResponseRouter built with 0.
     */
    override fun getKycState(sessionId: String, authToken: String): io.reactivex.l<KycStateData> {

        log.debug("")
        val dynatraceSession = enterDynatraceAction()

        val getKycStateRequest = GetKycStateRequest()
        val request = createBackendRequest()
        request.request!![0].getKycStateRequest = getKycStateRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseRouter(this, 0))
            .compose(applySchedulers<KycStateData>())
            .compose(appendDynatrace<KycStateData>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * The caller's TransactionType is converted with mapTransactionType before it is stored, so
     * the request carries that mapped value and not the model TransactionType itself. The
     * transaction id is copied unchanged. A BackendResponseDispatcher built with 29 handles the
     * reply.
     */
    override fun getPersonalFinanceManagerTransactionResult(
        sessionId: String,
        transactionId: String,
        transactionType: TransactionType,
        authToken: String
    )
            : io.reactivex.l<GetPersonalFinanceManagerTransactionResult> {

        log.debug("")
        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getPersonalFinanceManagerResultRequest = GetPersonalFinanceManagerResultRequest()
        getPersonalFinanceManagerResultRequest.transactionId = transactionId
        getPersonalFinanceManagerResultRequest.transactionType = mapTransactionType(transactionType)
        request.request!![0].getPersonalFinanceManagerResultRequest = getPersonalFinanceManagerResultRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseDispatcher(this, 29))
            .compose(applySchedulers<GetPersonalFinanceManagerTransactionResult>())
            .compose(appendDynatrace<GetPersonalFinanceManagerTransactionResult>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * Posts an empty GetPfmInitializationDataRequest and types the result as PfmInitialization
     * through a BackendResponseRouter built with 21. getFeatureList also passes 21, but to
     * BackendResponseDispatcher, which is a different handler class.
     */
    override fun getPfmInitializationData(sessionId: String, authToken: String): io.reactivex.l<PfmInitialization> {
        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getPfmInitializationDataRequest = GetPfmInitializationDataRequest()
        request.request!![0].getPfmInitializationDataRequest = getPfmInitializationDataRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseRouter(this, 21))
            .compose(applySchedulers<PfmInitialization>())
            .compose(appendDynatrace<PfmInitialization>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * Takes the same inputs as getElectronicCashLimit, the account number and card index. They are
     * sent in a GetPinReorderElectronicCashRequest instead, and a BackendResponseSelector built
     * with 6 handles the reply.
     */
    override fun getPinReorderElectronicCash(sessionId: String, accountNumber: String, cardIndex: String, authToken: String): io.reactivex.l<PinReorderInfo> {

        log.debug("getPinReorderInfo")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getPinReorderElectronicCashRequest = GetPinReorderElectronicCashRequest()
        getPinReorderElectronicCashRequest.accountNumber = accountNumber
        getPinReorderElectronicCashRequest.cardIndex = cardIndex
        request.request!![0].getPinReorderElectronicCashRequest = getPinReorderElectronicCashRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseSelector(this, 6))
            .compose(applySchedulers<PinReorderInfo>())
            .compose(appendDynatrace<PinReorderInfo>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * Requests the push notification type configuration with an empty sub-request. The reply goes
     * to a BackendResponseDispatcher built with 8, and the chain is typed as
     * PushNotificationConfiguration.
     */
    override fun getPushNotificationConfiguration(sessionId: String, authToken: String): io.reactivex.l<PushNotificationConfiguration> {

        log.debug("getPushNotificationConfiguration")

        val dynatraceSession = enterDynatraceAction()

        val getPushNotificationTypeConfigurationRequest = GetPushNotificationTypeConfigurationRequest()
        val request = createBackendRequest()
        request.request!![0].getPushNotificationTypeConfigurationRequest = getPushNotificationTypeConfigurationRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseDispatcher(this, 8))
            .compose(applySchedulers<PushNotificationConfiguration>())
            .compose(appendDynatrace<PushNotificationConfiguration>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * The fcmToken is the only body field; session id and auth token go only into the headers.
     * Here the sub-request is created before enterDynatraceAction runs, and its token is set after
     * the envelope exists, but every write happens before post and getRequestSet. A
     * BackendResponseDispatcher built with 11 handles the reply.
     */
    override fun getPushNotificationSettings(sessionId:String, fcmToken: String, authToken: String): io.reactivex.l<PushNotificationSettings> {

        log.debug("getPushNotificationSettings")

        val getPushNotificationSettingsRequest = GetPushNotificationSettingsRequest()

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        getPushNotificationSettingsRequest.fcmToken = fcmToken
        request.request!![0].getPushNotificationSettingsRequest = getPushNotificationSettingsRequest


        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken)).flatMap(BackendResponseDispatcher(this, 11))
                .compose(applySchedulers<PushNotificationSettings>())
                .compose(appendDynatrace<PushNotificationSettings>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * Attaches the GetStandingOrderResultRequest to the envelope first and sets its transaction id
     * and mapped transaction type afterwards. Both writes still precede post and getRequestSet. A
     * BackendResponseSelector built with 24 yields the StandingOrderResult.
     */
    override fun getStandingOrderResult(sessionId: String, transactionId: String, transactionType: TransactionType, authToken: String): io.reactivex.l<StandingOrderResult> {

        log.debug("getTransactionResult")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getStandingOrderResultRequest = GetStandingOrderResultRequest()

        request.request!![0].getStandingOrderResultRequest = getStandingOrderResultRequest
        getStandingOrderResultRequest.transactionId = transactionId
        getStandingOrderResultRequest.transactionType = mapTransactionType(transactionType)

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseSelector(this, 24))
            .compose(applySchedulers<StandingOrderResult>())
            .compose(appendDynatrace<StandingOrderResult>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * Requests standing orders with an empty sub-request. The result is a List of the model
     * StandingOrder, written with its full package name in every type argument. A
     * BackendResponseDispatcher built with 25 handles the reply.
     */
    override fun getStandingOrders(sessionId: String, authToken: String): io.reactivex.l<List<at.melnemex.mbanking.models.StandingOrder>> {

        log.debug("getStandingOrders")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getStandingOrdersRequest = GetStandingOrdersRequest()
        request.request!![0].getStandingOrdersRequest = getStandingOrdersRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseDispatcher(this, 25))
            .compose(applySchedulers<List<at.melnemex.mbanking.models.StandingOrder>>())
            .compose(appendDynatrace<List<at.melnemex.mbanking.models.StandingOrder>>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * cardNumber and terminalId may be null. They are passed as they are to the
     * GetStatementDetailRequest constructor, together with the account number and document handle,
     * with no null check here. A BackendResponseDispatcher built with 20 yields the
     * StatementDetail.
     */
    override fun getStatementDetail(sessionId: String, accountNumber: String, documentHandle: String,
                                    authToken: String, cardNumber: String?, terminalId: String?): io.reactivex.l<StatementDetail> {
        log.debug("getStatementDetail")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getStatementDetailRequest = GetStatementDetailRequest(accountNumber, documentHandle, cardNumber, terminalId)
        request.request!![0].getStatementDetailRequest = getStatementDetailRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseDispatcher(this, 20))
            .compose(applySchedulers<StatementDetail>())
            .compose(appendDynatrace<StatementDetail>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * Builds a plain listing, not a search. The request type is Standard.type, and the six
     * constructor slots that searchStatements fills with booking dates, amount bounds, text and
     * account identifier are all null here. Only the account number and the paging values maxRows
     * and fromRowId are passed.
     */
    override fun getStatements(sessionId: String, accountNumber: String, maxRows: Int, fromRowId: String,
                               authToken: String): io.reactivex.l<StatementsData> {

        log.debug("getStatements")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getStatementsRequest = GetStatementsRequest(
            Standard.type, accountNumber, maxRows, fromRowId, null, null,
            null, null, null, null
        )
        request.request!![0].getStatementsRequest = getStatementsRequest

        // Unlike most calls, the reply handler also receives maxRows and accountNumber, so the
        // mapping into StatementsData has the requested page size and account available.
        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(StatementsResponseMapper(maxRows, this, accountNumber))
            .compose(applySchedulers<StatementsData>())
            .compose(appendDynatrace<StatementsData>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * mapStrongAuthenticationRequest derives the sub-request from the raw authentication data and
     * its StrongAuthenticationType. The reply goes to a BackendResponseRouter built with 29.
     */
    override fun getStrongAuthentication(sessionId: String, authenticationData: String,
                                         authenticationType: StrongAuthenticationType,
                                         authToken: String): io.reactivex.l<StrongAuthentication> {

        val dynatraceSession = enterDynatraceAction()

        log.debug("")

        val request = createBackendRequest()
        request.request!![0].strongAuthenticationRequest =
            mapStrongAuthenticationRequest(authenticationData, authenticationType)

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseRouter(this, 29))
            .compose(applySchedulers<StrongAuthentication>())
            .compose(appendDynatrace<StrongAuthentication>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * The authorization argument is stored in the request's device field, next to the transaction
     * id and the mapped transaction type. For example, authorization "A1" ends up as device =
     * "A1". A BackendResponseDispatcher built with 19 handles the reply.
     */
    override fun getStrongAuthenticationLoginResult(
        sessionId: String,
        transactionId: String,
        transactionType: TransactionType,
        authToken: String,
        authorization: String
    )
            : io.reactivex.l<StrongAuthenticationLoginResult> {
        val dynatraceSession = enterDynatraceAction()

        log.debug("getTransactionResult")

        val request = createBackendRequest()
        val getStrongAuthenticationLoginResultRequest = GetStrongAuthenticationLoginResultRequest()
        getStrongAuthenticationLoginResultRequest.device = authorization
        getStrongAuthenticationLoginResultRequest.transactionId = transactionId
        getStrongAuthenticationLoginResultRequest.transactionType = mapTransactionType(transactionType)
        request.request!![0].getStrongAuthenticationLoginResultRequest = getStrongAuthenticationLoginResultRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseDispatcher(this, 19))
            .compose(applySchedulers<StrongAuthenticationLoginResult>())
            .compose(appendDynatrace<StrongAuthenticationLoginResult>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * Has the same request shape as getStrongAuthenticationLoginResult, minus the device field:
     * only the transaction id and the mapped transaction type are sent. A BackendResponseSelector
     * built with 4 yields the StrongAuthenticationResult.
     */
    override fun getStrongAuthenticationResult(sessionId: String, transactionId: String,
                                               transactionType: TransactionType,
                                               authToken: String)
            : io.reactivex.l<StrongAuthenticationResult> {

        val dynatraceSession = enterDynatraceAction()

        log.debug("getTransactionResult")

        val request = createBackendRequest()
        val getStrongAuthenticationResultRequest = GetStrongAuthenticationResultRequest()
        getStrongAuthenticationResultRequest.transactionId = transactionId
        getStrongAuthenticationResultRequest.transactionType = mapTransactionType(transactionType)
        request.request!![0].getStrongAuthenticationResultRequest = getStrongAuthenticationResultRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseSelector(this, 4))
            .compose(applySchedulers<StrongAuthenticationResult>())
            .compose(appendDynatrace<StrongAuthenticationResult>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * The account number is set on the TemplateRequest after it is attached, but still before
     * post. The BackendResponseRouter built with 22 is passed to map rather than flatMap, as in
     * getTransferStates, login and pauseStandingOrder.
     */
    override fun getTemplates(sessionId: String, accountNumber: String, authToken: String): io.reactivex.l<List<Template>> {

        log.debug("getTemplates")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val templateRequest = TemplateRequest()
        request.request!![0].templateRequest = templateRequest
        templateRequest.accountNumber = accountNumber

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .map(BackendResponseRouter(this, 22))
            .compose(applySchedulers<List<Template>>())
            .compose(appendDynatrace<List<Template>>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * Sends the transaction id and the mapped transaction type in a GetTransactionResultRequest. A
     * BackendResponseDispatcher built with 2 yields the TransactionResult.
     */
    override fun getTransactionResult(sessionId: String, transactionId: String, transactionType: TransactionType,
                                      authToken: String): io.reactivex.l<TransactionResult> {

        log.debug("getTransactionResult")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getTransactionResultRequest = GetTransactionResultRequest()
        getTransactionResultRequest.transactionId = transactionId
        getTransactionResultRequest.transactionType = mapTransactionType(transactionType)
        request.request!![0].getTransactionResultRequest = getTransactionResultRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseDispatcher(this, 2))
            .compose(applySchedulers<TransactionResult>())
            .compose(appendDynatrace<TransactionResult>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * Asks for one page of transfer states for an account. accountNumber, fromRowId and maxRows
     * are written to the TransferStateRequest after it is attached to the envelope, all before
     * post. The BackendResponseSelector built with 17 is passed to map.
     */
    override fun getTransferStates(sessionId: String, accountNumber: String, maxRows: Int, fromRowId: String,
                                   authToken: String): io.reactivex.l<List<Transfer>> {

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val transferStateRequest = TransferStateRequest()
        request.request!![0].transferStateRequest = transferStateRequest

        transferStateRequest.accountNumber = accountNumber
        transferStateRequest.fromRowId = fromRowId
        transferStateRequest.maxRows = maxRows

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .map(BackendResponseSelector(this, 17))
            .compose(applySchedulers<List<Transfer>>())
            .compose(appendDynatrace<List<Transfer>>(dynatraceSession, getRequestSet(request)))
    }


    /**
     * This is the only method that passes null literals to getHeaderMap for both session id and
     * auth token. The user, device id and rooting indicators travel in the LoginRequest body.
     * Credentials are chosen in two steps below, and the reply goes to map with a
     * BackendResponseSelector built with 19.
     */
    override fun login(user: String, password: String, deviceProfile : String, deviceProfileIndex : Int, deviceId: String, rootingIndicators: List<String>): io.reactivex.l<Login> {

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val loginRequest = LoginRequest()

        loginRequest.user = user
        loginRequest.rootingIndicators  = rootingIndicators
        // A given device profile is sent instead of the password.
        if (org.apache.commons.lang3.a_2.v(deviceProfile) != null) {
            // deviceProfileIndex is used only in this branch. When the profile check fails, it is
            // ignored whatever its value.
            loginRequest.userProfileIndex = deviceProfileIndex
            loginRequest.userProfiles = deviceProfile
        } else if (org.apache.commons.lang3.a_2.v(password) != null) {
            loginRequest.password = password
        }
        loginRequest.device = deviceId
        request.request!![0].loginRequest = loginRequest

        return backendInterface.post(request, getHeaderMap(null, dynatraceSession, null))
            .map(BackendResponseSelector(this, 19))
            .compose(applySchedulers<Login>())
            .compose(appendDynatrace<Login>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * Returns the post result directly, typed as Unit, with no response handler between post and
     * applySchedulers. Any reply body is therefore not mapped by this service.
     */
    override fun logout(sessionId: String, authToken: String): l<Unit> {

        log.debug("getTransactionResult")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val logoutRequest = LogoutRequest()
        request.request!![0].logoutRequest = logoutRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .compose(applySchedulers<Unit>())
            .compose(appendDynatrace<Unit>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * standingOrder is declared nullable but forced with !!, so a null throws NullPointerException
     * before any request is built. The mapped standing order, a fixed authentication method name
     * and a Signature whose deviceId is sessionIdentifier go into the
     * SkipNextStandingOrderRequest. sessionIdentifier is separate from sessionId, which goes only
     * into the headers. A BackendResponseSelector built with 13 handles the reply through map.
     */
    override fun pauseStandingOrder(sessionId: String, standingOrder: at.melnemex.mbanking.models.StandingOrder?,
                                    sessionIdentifier: String, authToken: String): io.reactivex.l<String> {
        log.debug("pauseStandingOrder")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()

        val skipNextStandingOrderRequest = SkipNextStandingOrderRequest(mapStandingOrder(standingOrder!!))
        skipNextStandingOrderRequest.standingOrder = mapStandingOrder(standingOrder)
        skipNextStandingOrderRequest.authenticationMethodName = "kobil"
        val signature = Signature()
        signature.deviceId = sessionIdentifier
        skipNextStandingOrderRequest.signature = signature
        request.request!![0].skipNextStandingOrderRequest = skipNextStandingOrderRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .map(BackendResponseSelector(this, 13))
            .compose(applySchedulers<String>())
            .compose(appendDynatrace<String>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * sessionId, authToken and accountIdentifier may be null. The first two go straight into
     * getHeaderMap, and the last into the request. The search uses Search.type, with booking dates
     * as Long values and amount bounds and text as strings, all passed through unchanged along
     * with the paging values.
     */
    @NonNull
    override fun searchStatements(@Nullable sessionId: String?, maxRows: Int, fromRowId: String,
                                  accountNumber: String, bookingDateFrom: Long, bookingDateTo: Long,
                                  amountMin: String, amountMax: String, text: String,
                                  @Nullable authToken: String?, @Nullable accountIdentifier: String?): io.reactivex.l<StatementsData> {

        log.debug("searchStatements")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getStatementsRequest = GetStatementsRequest(
            Search.type, accountNumber, maxRows, fromRowId, bookingDateFrom,
            bookingDateTo, amountMin, amountMax, text, accountIdentifier
        )
        request.request!![0].getStatementsRequest = getStatementsRequest

        getStatementsRequest.accountNumber = accountNumber
        getStatementsRequest.amountMax = amountMax
        getStatementsRequest.amountMin = amountMin
        getStatementsRequest.bookingDateFrom = bookingDateFrom
        getStatementsRequest.bookingDateTo = bookingDateTo
        getStatementsRequest.fromRowId = fromRowId
        getStatementsRequest.maxRows = maxRows
        getStatementsRequest.text = text
        getStatementsRequest.categoryId = accountIdentifier

        // The handler here receives 12, this service and accountNumber but not maxRows, unlike
        // StatementsResponseMapper in getStatements.
        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(androidx.camera.camera2.interop.e(12, this, accountNumber))
            .compose(applySchedulers<StatementsData>())
            .compose(appendDynatrace<StatementsData>(dynatraceSession, getRequestSet(request)))
    }

    /**
     * The result is a String, produced from the reply by a BackendResponseSelector built with 14.
     * firstName, lastName and phoneNumber never reach the log, because the debug message is a
     * fixed literal.
     */
    override fun sendPrivatraOnboarding(sessionId: String, firstName: String, lastName: String, phoneNumber: String, authToken: String): io.reactivex.l<String> {

        log.debug("sendPrivatraOnboarding")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()

        // The onboarding request is built from the three personal fields by
        // mapSendPrivatraOnboardingRequest; session and token go only into the headers.
        request.request!![0].sendPrivatraOnboardingRequest = mapSendPrivatraOnboardingRequest(firstName, lastName, phoneNumber)

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseSelector(this, 14))
            .compose(applySchedulers<String>())
            .compose(appendDynatrace<String>(dynatraceSession, getRequestSet(request)))
    }
}
