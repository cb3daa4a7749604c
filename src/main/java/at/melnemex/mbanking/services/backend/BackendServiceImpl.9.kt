/*
 * Implements BackendService by turning each call into one backend request and posting it through
 * backendInterface. Every overriding method except changeSubPortal follows one pattern: it takes a
 * value from enterDynatraceAction, builds a request with createBackendRequest, and stores one
 * typed request object in the first element of getRequest(). It then posts with a header map built
 * from token, that value and secret. The post result goes through an operation-specific dispatcher
 * or router, then through applySchedulers, and last through appendDynatrace with the same value
 * and getRequestSet of the request. The value and the request are created afresh for each call, so
 * the only state that calls share is backendInterface and the class logger.
 */
package at.melnemex.mbanking.services.backend

import at.melnemex.mbanking.model.VerificationCode
import at.melnemex.mbanking.models.Adviser
import at.melnemex.mbanking.models.AffirmationAgreement
import at.melnemex.mbanking.models.AffirmationNetigateAgreement
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.AuthorizationDeviceActivationCode
import at.melnemex.mbanking.models.AuthorizationDevicesUsageType
import at.melnemex.mbanking.models.ContactDataAgreement
import at.melnemex.mbanking.models.EBoxMessage
import at.melnemex.mbanking.models.Signature
import at.melnemex.mbanking.models.UpdateContactData
import at.melnemex.mbanking.models.VopResult
import at.melnemex.mbanking.models.VopResultType
import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting
import at.melnemex.mbanking.services.backend.model.BackendInterface
import at.melnemex.mbanking.services.backend.model.requests.AdviserRequest
import at.melnemex.mbanking.services.backend.model.requests.ChangeStatementCategoryRequest
import at.melnemex.mbanking.services.backend.model.requests.ChangeSubPortalRequest
import at.melnemex.mbanking.services.backend.model.requests.CheckBankIdentifierRequest
import at.melnemex.mbanking.services.backend.model.requests.CheckIbanRequest
import at.melnemex.mbanking.services.backend.model.requests.ConfirmEBoxMessageRequest
import at.melnemex.mbanking.services.backend.model.requests.DeleteEBoxMessageRequest
import at.melnemex.mbanking.services.backend.model.requests.DeleteStandingOrderRequest
import at.melnemex.mbanking.services.backend.model.requests.GetAffirmationAgreementRequest
import at.melnemex.mbanking.services.backend.model.requests.GetAffirmationNetigateAgreementRequest
import at.melnemex.mbanking.services.backend.model.requests.GetAuthorizationDevicesRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdatePfmActivationRequest
import at.melnemex.mbanking.services.backend.model.requests.VerificationCodeRequest
import io.reactivex.l
import org.slf4j.LoggerFactory
import java.util.Date

/**
 * Each public method builds its request and header map inside the call, so an instance keeps
 * nothing between calls beyond the backendInterface it was constructed with.
 */
@Deprecated("")
class BackendServiceImpl(private val backendInterface: BackendInterface) : BackendService {

    companion object {
        /**
         * One logger for the class, held in the companion so all instances share it.
         */
        private val log = LoggerFactory.getLogger(BackendServiceImpl::class.java)

    }

    /**
     * Copies the code as is, but sends the type through its value property, so the request carries
     * that value rather than the type object.
     */
    private fun mapVerificationCodeToRequest(verificationCode: VerificationCode): VerificationCodeRequest {
        return VerificationCodeRequest(verificationCode.code, verificationCode.type.value)
    }

    /**
     * Turns the response model into the domain VopResult: null gives null, otherwise the raw
     * result code is looked up with VopResultType.getByCode and matchedName, serviceAvailable and
     * uuid are copied in that order. Both VopResult types share a simple name, so the parameter
     * type is fully qualified.
     */
    private fun mapVopResult(result: at.melnemex.mbanking.services.backend.model.responses.VopResult?): VopResult? {

        return result?.let {
            VopResult(
                VopResultType.getByCode(it.result),
                it.matchedName,
                it.serviceAvailable,
                it.uuid,
            )
        }
    }

    override fun activatePersonalFinanceManager(
        active: Boolean,
        token: String,
        secret: String,
        deviceId: String,
        documents: List<String>,
    ): l<String> {
        // The value is taken before the request is built, because the same value goes into the
        // header map and, at the end of the chain, into appendDynatrace.
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        val updatePfmActivationRequest = UpdatePfmActivationRequest()
        updatePfmActivationRequest.active = active
        // ArrayList(documents) copies the caller's list, so changes made to that list after this
        // call do not reach the request.
        updatePfmActivationRequest.documents = ArrayList(documents)

        // Only deviceId is set on the signature, and the authentication method name is a fixed
        // string; deleteStandingOrder uses the same pair.
        val signature = Signature()
        signature.deviceId = deviceId
        updatePfmActivationRequest.authenticationMethodName = "kobil"
        updatePfmActivationRequest.signature = signature

        // Index 0 requires createBackendRequest to return at least one request element; with an
        // empty one this index access throws.
        backendRequest.getRequest()[0].updatePfmActivationRequest =
            updatePfmActivationRequest

        // getPersonalFinanceManagerTransactionResultDispatcher receives the raw post result; this
        // method's signature types its output as String.
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(getPersonalFinanceManagerTransactionResultDispatcher)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }


    /**
     * The whole device goes to mapChangeAuthorizationDeviceStateRequest, which picks the fields to
     * send; this method chooses none itself. The router's result is returned as an
     * AuthorizationDevice.
     */
    override fun changeAuthorizationDeviceState(
        token: String,
        device: AuthorizationDevice,
        secret: String,
    ): l<AuthorizationDevice> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        backendRequest.getRequest()[0].changeAuthorizationDeviceStateRequest =
            mapChangeAuthorizationDeviceStateRequest(device)

        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(getChangeAuthorizationDeviceStateTransactionResultRouter)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * The return type is l<*>, so callers get no typed result from
     * getChangeStatementCategoryTransactionResultRouter.
     */
    override fun changeStatementCategory(
        token: String,
        secret: String,
        accountId: String,
        categoryId: String,
        categoryName: String,
        enabled: Boolean,
        date: Date
    ): l<*> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        // Arguments are positional in the constructor's order: account id, category id, category
        // name, enabled flag, timestamp. Swapping the two string ids would still compile.
        // date.time is java.util.Date milliseconds since the Unix epoch; for example, new Date(0)
        // is sent as 0.
        backendRequest.getRequest()[0].changeStatementCategoryRequest = ChangeStatementCategoryRequest(
            accountId,
            categoryId,
            categoryName,
            enabled,
            date.time
        )
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(getChangeStatementCategoryTransactionResultRouter)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * The request object is built before enterDynatraceAction is called; here that order has no
     * effect, because the value is used only for the header map.
     */
    override fun changeSubPortal(token: String, secondToken: String): l<String> {
        val backendRequest = createBackendRequest()
        val changeSubPortalRequest = ChangeSubPortalRequest(secondToken)
        val backendResponseDarutabaseAction = enterDynatraceAction()
        backendRequest.getRequest()[0].changeSubPortalRequest = changeSubPortalRequest
        // secondToken fills both the ChangeSubPortalRequest and the third slot of getHeaderMap,
        // the slot other methods fill with secret. The chain ends after changeSubPortalDispatcher;
        // neither applySchedulers nor appendDynatrace is composed here, unlike in the other public
        // methods.
        return backendInterface.post(
            backendRequest, getHeaderMap(
                token,
                backendResponseDarutabaseAction,
                secondToken
            )
        ).flatMap(changeSubPortalDispatcher)
    }

    /**
     * Both identifiers are nullable and are copied as given into bankIdentifier and accountNumber;
     * nothing here checks them before posting. The l<*> return leaves the result untyped for
     * callers.
     */
    override fun checkBankIdentifier(
        token: String,
        bankIdentifier: String?,
        bankAccountNumber: String?,
        secret: String
    ): l<*> {
        val requestData = CheckBankIdentifierRequest()
        requestData.bankIdentifier = bankIdentifier
        requestData.accountNumber = bankAccountNumber
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        // setCheckBankIdentifierRequest is the Java setter form of the property assignment the
        // other methods use; both set the same slot on element 0.
        backendRequest.getRequest().get(0).setCheckBankIdentifierRequest(requestData)

        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(checkBankIdentifierResultRouter)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * All three parameters are nullable and pass straight into the request and the header map
     * without checks.
     */
    override fun checkIban(token: String?, iban: String?, secret: String?): l<*> {
        val requestData = CheckIbanRequest()
        requestData.iban = iban
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        backendRequest.getRequest()[0].checkIbanRequest = requestData

        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(checkIbanResultDispatcher)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * The agreement may be null and is handed as is to mapContactDataAgreementRequest. This method
     * fills updateContactDataAgreementRequest with updateContactDataAgreementResultRouter, while
     * checkUpdatedContactDataSetting fills updateContactDataRequest with its own dispatcher,
     * though both take the same parameter types and return UpdateContactData.
     */
    override fun checkUpdatedContactDataAgreement(
        token: String?,
        agreement: ContactDataAgreement?,
        secret: String?
    ): l<UpdateContactData> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        backendRequest.getRequest()[0].updateContactDataAgreementRequest =
            mapContactDataAgreementRequest(agreement)

        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(updateContactDataAgreementResultRouter)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))

    }

    override fun checkUpdatedContactDataSetting(
        token: String?,
        agreement: ContactDataAgreement?,
        secret: String?
    ): l<UpdateContactData> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        // The agreement object is converted by mapCheckUpdateContactDataSettings, not by the
        // mapper used in checkUpdatedContactDataAgreement, so the two calls send different request
        // shapes.
        backendRequest.getRequest()[0].updateContactDataRequest =
            mapCheckUpdateContactDataSettings(agreement)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(checkUpdatedContactDataSettingResultDispatcher)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))

    }

    /**
     * The response goes through map rather than flatMap, and
     * getEboxMessageAfterConfirmationDispatcher's output is typed as a nullable EBoxMessage;
     * deleteEboxMessage and deleteStandingOrder also use map.
     */
    override fun confirmEboxMessage(
        token: String,
        messageUuid: String,
        confirmationType: String,
        secret: String?
    ): l<EBoxMessage?> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        // Only messageUuid and confirmationType are set; both are required non-null parameters of
        // this method.
        val requestData = ConfirmEBoxMessageRequest()
        requestData.messageUuid = messageUuid
        requestData.confirmationType = confirmationType
        backendRequest.getRequest()[0].confirmEBoxMessageRequest = requestData

        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .map(getEboxMessageAfterConfirmationDispatcher)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * name and type go unchanged to mapCreateAuthorizationDeviceRequest; the router's result is an
     * activation code, not the created device.
     */
    override fun createAuthorizationDevice(
        token: String,
        name: String,
        type: String,
        secret: String?
    ): l<AuthorizationDeviceActivationCode> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        backendRequest.getRequest()[0].createAuthorizationDeviceRequest =
            mapCreateAuthorizationDeviceRequest(name, type)

        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(createAuthorizationDeviceTransactionResultRouter)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * The device may be null and reaches mapDeleteAuthorizationDeviceRequest unchanged;
     * deleteAuthorizationDeviceResultDispatcher produces the AuthorizationDevice returned.
     */
    override fun deleteAuthorizationDevice(
        token: String,
        device: AuthorizationDevice?,
        secret: String?
    ): l<AuthorizationDevice> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        backendRequest.getRequest()[0].deleteAuthorizationDeviceRequest =
            mapDeleteAuthorizationDeviceRequest(device)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(deleteAuthorizationDeviceResultDispatcher)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Returns a nullable Boolean from deleteEboxMessageResultDispatcher, applied through map; only
     * the message uuid is sent in the request body.
     */
    override fun deleteEboxMessage(
        token: String?,
        messageUuid: String?,
        secret: String?
    ): l<Boolean?> {

        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        val requestData = DeleteEBoxMessageRequest()
        requestData.messageUuid = messageUuid
        backendRequest.getRequest().get(0).deleteEBoxMessageRequest = requestData

        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .map(deleteEboxMessageResultDispatcher)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * The dispatcher is built for each call from the same setting that was sent, so it has the
     * original setting when forming the result. A null setting reaches both the mapper and the
     * dispatcher.
     */
    override fun deletePushNotificationSetting(
        token: String?,
        setting: AbstractPushNotificationSetting?,
        secret: String?
    ): l<AbstractPushNotificationSetting?> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        backendRequest.getRequest().get(0).deletePushNotificationSettingRequest = mapDeletePushNotificationSettingRequest(setting)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(deletePushNotificationSettingTransactionResultDispatcher(setting))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * The standing order type is fully qualified to the models package and converted by
     * mapStandingOrder before it is placed in the request.
     */
    override fun deleteStandingOrder(
        token: String?,
        standingOrder: at.melnemex.mbanking.models.StandingOrder?,
        deviceId: String?,
        secret: String?
    ): l<String> {

        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        val deleteStandingOrderRequest = DeleteStandingOrderRequest()
        deleteStandingOrderRequest.standingOrder = mapStandingOrder(standingOrder)
        // The fixed method name plus a Signature carrying only deviceId is the same signing setup
        // that activatePersonalFinanceManager uses.
        deleteStandingOrderRequest.authenticationMethodName = "kobil"

        val signature = Signature()
        signature.deviceId = deviceId
        deleteStandingOrderRequest.signature = signature

        backendRequest.getRequest()[0].deleteStandingOrderRequest = deleteStandingOrderRequest

        // deleteStandingOrderTransactionResultRouter is applied with map, and its output is typed
        // as String by this method's signature.
        return backendInterface.post(
            backendRequest,
            getHeaderMap(
                token,
                dynatraceSession,
                secret
            )
        ).map(deleteStandingOrderTransactionResultRouter)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * AdviserRequest is created with no fields set; token and secret reach the backend only
     * through the header map.
     */
    override fun getAdviser(token: String?, secret: String?): l<Adviser?> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        backendRequest.getRequest()[0].adviserRequest = AdviserRequest()
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(getAdviserResultRouter)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * The request object is created before createBackendRequest; it has no fields set, and
     * getAffirmationAgreementLambdaDispatcher turns the response into a non-null
     * AffirmationAgreement type.
     */
    override fun getAffirmationAgreement(
        token: String,
        secret: String?
    ): l<AffirmationAgreement> {
        val dynatraceSession = enterDynatraceAction()
        val getAffirmationAgreementRequest = GetAffirmationAgreementRequest()
        val backendRequest = createBackendRequest()

        backendRequest.getRequest().get(0).getAffirmationAgreementRequest =
            getAffirmationAgreementRequest
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(getAffirmationAgreementLambdaDispatcher)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Same shape as getAffirmationAgreement, but it fills a different request slot and uses a
     * router whose result type is nullable.
     */
    override fun getAffirmationNetigateAgreement(
        token: String,
        secret: String?
    ): l<AffirmationNetigateAgreement?> {
        val dynatraceSession = enterDynatraceAction()
        val getAffirmationNetigateAgreement = GetAffirmationNetigateAgreementRequest()
        val backendRequest = createBackendRequest()

        backendRequest.getRequest()[0].getAffirmationNetigateAgreementRequest =
            getAffirmationNetigateAgreement
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(getAffirmationNetigateAgreementResultRouter)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * usageType may be null and is converted by mapAuthorizationDeviceUsageType before the request
     * is constructed. The signature allows both the returned list and its elements to be null.
     */
    override fun getAuthorizationDevices(
        token: String,
        usageType: AuthorizationDevicesUsageType?,
        secret: String?
    ): l<List<AuthorizationDevice?>?> {

        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        val getAuthorizationDevicesRequest = GetAuthorizationDevicesRequest(
            mapAuthorizationDeviceUsageType(usageType)
        )

        backendRequest.getRequest().get(0).getAuthorizationDevicesRequest =
            getAuthorizationDevicesRequest

        // getAuthorizationDevicesTransactionResultRouter receives the raw post result and supplies
        // the device list.
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(getAuthorizationDevicesTransactionResultRouter)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

}
