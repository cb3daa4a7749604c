/*
 * Turns each call of the BackendService contract into one backend post. A request envelope is
 * created, its first entry gets one typed sub-request, and the envelope is posted with a header
 * map built from the caller's token. Every method except sync follows the same chain. It gets a
 * session value from enterDynatraceAction, posts, and passes the raw response to a
 * BackendResponseSelector, BackendResponseDispatcher or BackendResponseRouter built from this
 * service and an integer. It then composes applySchedulers and, last, appendDynatrace with that
 * session and the request set read back from the same envelope. sync opens no session, builds its
 * headers from null alone, and maps the response with no scheduler or Dynatrace composition.
 */
package at.melnemex.mbanking.services.backend

import android.content.Context

import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.ContactDataAgreement
import at.melnemex.mbanking.models.PushNotificationState
import at.melnemex.mbanking.models.Signature
import at.melnemex.mbanking.models.SyncServiceResponse
import at.melnemex.mbanking.models.TransferData
import at.melnemex.mbanking.models.UpdateContactData
import at.melnemex.mbanking.models.VopResult
import at.melnemex.mbanking.models.eservice.block.BlockCardEdit
import at.melnemex.mbanking.models.eservice.block.BlockCreditCardEdit
import at.melnemex.mbanking.models.eservice.geocontrol.GeoControlEdit
import at.melnemex.mbanking.models.eservice.limit.LimitEdit
import at.melnemex.mbanking.models.eservice.pin.PinReorderEdit
import at.melnemex.mbanking.models.eservice.sharedl.BlockCardOrderResponse
import at.melnemex.mbanking.models.eservice.sharedl.BlockCreditCardOrderResponse
import at.melnemex.mbanking.models.eservice.sharedl.GeoControlOrderResponse
import at.melnemex.mbanking.models.eservice.sharedl.LimitOrderResponse
import at.melnemex.mbanking.models.eservice.sharedl.PinReorderOrderResponse
import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting
import at.melnemex.mbanking.service.request.parameter.SyncServiceParameter
import at.melnemex.mbanking.services.backend.model.BackendInterface
import at.melnemex.mbanking.services.backend.model.requests.DirectDebitReturnRequest
import at.melnemex.mbanking.services.backend.model.requests.SyncRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateAccountBalancePushNotificationSettingRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateAccountTurnoverPushNotificationSettingRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateBigDataSettingsRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateBigDataSettingsResponse
import at.melnemex.mbanking.services.backend.model.requests.UpdateEBoxPushNotificationSettingRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdatePushNotificationRegistrationRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdatePushNotificationSettingRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdatePushNotificationStateRequest
import at.melnemex.mbanking.services.backend.model.requests.VerificationOfPayeeRequest
import org.slf4j.LoggerFactory

import io.reactivex.l

// Backend service that builds backend requests, posts them and maps their responses.
@java.lang.Deprecated
class BackendServiceImpl(
    private val backendInterface: BackendInterface,
    private val context: Context
) : BackendService {

    companion object {
        /**
         * The logger is shared by every instance through the companion object. Only the debug
         * lines below use it, one per method that logs; sendTransfer, the three account and eBox
         * push setting updates, and verifyPayee write no log line.
         */
        private val log = LoggerFactory.getLogger(BackendServiceImpl::class.java)
    }

    /**
     * Posts a transfer and emits the TransferData produced from the backend answer. The optional
     * deviceId goes only into the headers, never into the request body. A null deviceId is handed
     * to getHeaderMap as it is.
     */
    override fun sendTransfer(
        token: String,
        transferData: TransferData,
        deviceId: String?
    ): l<TransferData> {
        // The session is taken before the request is built and is used twice: once in the header
        // map, and again in appendDynatrace at the end of the chain, so both refer to the same
        // action.
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        // Fills only the transfer slot of the first envelope entry. Every method here writes to
        // index 0, so createBackendRequest must return an envelope that already holds at least one
        // entry, or this assignment fails before anything is sent.
        backendRequest.request[0].transferRequest = mapTransferRequest(transferData)
        // The order matters: the response is selected first, then schedulers are applied, and
        // appendDynatrace wraps the result last. getRequestSet reads the same envelope that was
        // just filled, so the reported set matches what was posted.
        return backendInterface.post(backendRequest,
            getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseSelector(this, 16))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }


    /**
     * Sends a direct debit return built field by field from the plain string arguments, and emits
     * a String. The secret goes into the header map in place of a device id, while deviceId is
     * carried only inside the request's Signature.
     */
    override fun sendDirectDebitReturnRequest(
        token: String,
        ownReference: String,
        amount: String,
        currency: String,
        recipient: String,
        recipientAccountIdentifier: String,
        sourceName: String,
        sourceAccountIdentifier: String,
        secret: String,
        deviceId: String
    ): l<String> {
        log.debug("sendDirectDebitReturnRequest")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        val request = DirectDebitReturnRequest()
        // The Signature carries nothing but the device id; it is attached to the request below
        // together with a fixed authentication method name string.
        val sig = Signature()
        sig.deviceId = deviceId
        request.authenticationMethodName= "kobil"
        request.signature = sig
        request.ownReference = ownReference
        request.amount = amount
        request.currency = currency
        request.recipient = recipient
        request.recipientAccountIdentifier = recipientAccountIdentifier
        request.sourceName = sourceName
        request.sourceAccountIdentifier = sourceAccountIdentifier
        // The sub-request is attached only after all its fields are set. Because the envelope
        // holds a reference, setting fields later would still be seen, but this order keeps the
        // request complete at the point of attachment.
        backendRequest.request[0].directDebitReturnRequest = request
        // The header's third argument is the secret, not deviceId. For example, a call with
        // deviceId "A" and secret "S" puts "S" in the headers and "A" in the body signature.
        return backendInterface.post(backendRequest,
            getHeaderMap(token, dynatraceSession, secret))
            .flatMap(BackendResponseDispatcher(this, 18))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }


    /**
     * Asks the backend for changes since the given last-known values, one per content area, and
     * emits a SyncServiceResponse. Each Long is wrapped unchanged in its own SyncServiceParameter,
     * so a caller that passes 0 for lastAtm sends SyncServiceParameter(0) for the atm area.
     */
    override fun sync(
        lastAds: Long,
        lastAtm: Long,
        lastBlockCard: Long,
        lastBranch: Long,
        lastImprintUrl: Long,
        lastHelpAndFeedback: Long
    ): l<SyncServiceResponse> {
        log.debug("sync")
        val backendRequest = createBackendRequest()

        val request = SyncRequest()
        // The SyncRequest is attached before its fields are set. This still works because the
        // envelope keeps a reference to the same object, so the six assignments below are visible
        // when it is posted.
        backendRequest.request[0].syncRequest = request
        request.ads = SyncServiceParameter(lastAds)
        request.atm = SyncServiceParameter(lastAtm)
        request.blockCard = SyncServiceParameter(lastBlockCard)
        request.branch = SyncServiceParameter(lastBranch)
        request.imprintUrl = SyncServiceParameter(lastImprintUrl)
        request.helpAndFeedback = SyncServiceParameter(lastHelpAndFeedback)
        // No token or session is passed, so the headers come from getHeaderMap(null) alone. The
        // response goes through map rather than flatMap, and neither applySchedulers nor
        // appendDynatrace is composed, so the caller gets the result on whatever scheduler the
        // post uses.
        return backendInterface.post(backendRequest, getHeaderMap(null))
            .map(BackendResponseRouter(this, 20))
    }


    /**
     * Sends a renamed or changed authorization device, built by
     * mapUpdateAuthorizationDeviceRequest, and emits the AuthorizationDevice produced from the
     * reply.
     */
    override fun updateAuthorizationDevice(
        token: String,
        device: AuthorizationDevice,
        deviceId: String?
    ): l<AuthorizationDevice> {
        log.debug("updateAuthorizationDevice")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        backendRequest.request[0].updateAuthorizationDeviceNameRequest =
            mapUpdateAuthorizationDeviceRequest(device)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseSelector(this, 0))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Switches device pairing on or off. mapChangeDevicePairingStatusRequest receives active,
     * pairingDeviceId and the FCM token in that order, which differs from this method's parameter
     * order. The outer deviceId is used only for the headers.
     */
    override fun updateDevicePairingAgreement(
        token: String,
        active: Boolean,
        fcmregistrationToken: String,
        pairingDeviceId: String,
        deviceId: String?
    ): l<String> {
        log.debug("updateDevicePairingAgreement")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        backendRequest.request[0].changeDevicePairingStatusRequest =
            mapChangeDevicePairingStatusRequest(active, pairingDeviceId, fcmregistrationToken)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseSelector(this, 1))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Registers a push token with the backend and emits a Boolean. The request also names the push
     * platform, chosen from what the device offers. No device id is sent: the header map gets null
     * as its third argument.
     */
    override fun updatePushNotificationRegistration(
        token: String,
        pushToken: String
    ): l<Boolean> {
        log.debug("updatePushNotificationRegistration")
        val updatePushNotificationRequest = UpdatePushNotificationRegistrationRequest()
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        // HUAWEI_PUSHKIT is chosen only when Google services are missing and Huawei services are
        // present. A device with both, or with neither, reports FIREBASE_ANDROID.
        val platform = if (!ThemeAndFlavorResolver.isGmsAvailable(context) && ThemeAndFlavorResolver.isHuaweiAvailable(
                context
            )
        ) "HUAWEI_PUSHKIT" else "FIREBASE_ANDROID"
        // The push token is stored in the field named fcmToken even when the platform chosen above
        // is HUAWEI_PUSHKIT.
        updatePushNotificationRequest.fcmToken = pushToken
        updatePushNotificationRequest.pushNotificationPlatform = platform
        backendRequest.request[0].updatePushNotificationRegistrationRequest =
            updatePushNotificationRequest
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, null))
            .flatMap(BackendResponseRouter(this, 15))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Turns push notifications on or off for the given push token and emits the resulting
     * PushNotificationState. active is copied directly into the request, so false asks the backend
     * to deactivate.
     */
    override fun updatePushNotificationState(
        token: String,
        pushToken: String,
        active: Boolean,
        deviceId: String?
    ): l<PushNotificationState> {
        log.debug("updatePushNotificationState")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        val updatePushNotificationStateRequest = UpdatePushNotificationStateRequest()
        updatePushNotificationStateRequest.fcmToken = pushToken
        updatePushNotificationStateRequest.active = active
        backendRequest.request[0].updatePushNotificationStateRequest =
            updatePushNotificationStateRequest
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseDispatcher(this, 12))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Despite its name, this sends an account turnover setting. The setting goes through
     * mapAccountTurnoverPushNotificationSetting into an
     * UpdateAccountTurnoverPushNotificationSettingRequest, and the reply is emitted as the
     * abstract setting type.
     */
    override fun updateAccountBalanceTurnoverPushNotificationSetting(
        token: String,
        setting: at.melnemex.mbanking.models.pushnotification.AccountTurnoverPushNotificationSetting,
        deviceId: String?
    ): l<AbstractPushNotificationSetting> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        val updateAccountTurnoverPushNotificationSettingRequest =
            UpdateAccountTurnoverPushNotificationSettingRequest()
        // The request is attached before its setting is filled; the later assignment still reaches
        // the posted envelope because both hold the same object.
        backendRequest.request[0].updateAccountTurnoverPushNotificationSettingRequest =
            updateAccountTurnoverPushNotificationSettingRequest
        updateAccountTurnoverPushNotificationSettingRequest.accountTurnoverPushNotificationSetting =
            mapAccountTurnoverPushNotificationSetting(
                setting
            )
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseRouter(this, 3))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Sends an account balance push setting mapped by mapAccountBalancePushNotificationSetting. It
     * mirrors the turnover method above but fills the balance slot and uses a
     * BackendResponseDispatcher instead of a Router.
     */
    override fun updateAccountBalancePushNotificationSetting(
        token: String,
        setting: at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting,
        deviceId: String?
    ): l<AbstractPushNotificationSetting> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        val updateAccountBalancePushNotificationSettingRequest =
            UpdateAccountBalancePushNotificationSettingRequest()
        backendRequest.request[0].updateAccountBalancePushNotificationSettingRequest =
            updateAccountBalancePushNotificationSettingRequest
        updateAccountBalancePushNotificationSettingRequest.accountBalancePushNotificationSetting =
            mapAccountBalancePushNotificationSetting(
                setting
            )
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseDispatcher(this, 13))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Generic path for any AbstractPushNotificationSetting. mapAbstractPushNotificationSetting
     * converts it, and the result fills the general push setting slot rather than one of the typed
     * account or eBox slots.
     */
    override fun updatePushNotificationSetting(
        token: String,
        setting: AbstractPushNotificationSetting,
        deviceId: String?
    ): l<AbstractPushNotificationSetting> {
        log.debug("updatePushNotificationSetting")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        val updatePushNotificationSettingRequest = UpdatePushNotificationSettingRequest()
        backendRequest.request[0].updatePushNotificationSettingRequest =
            updatePushNotificationSettingRequest
        updatePushNotificationSettingRequest.pushNotificationSetting =
            mapAbstractPushNotificationSetting(setting)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseRouter(this, 10))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Sends an eBox push setting, mapped by mapEboxPushNotificationSetting, in the eBox-specific
     * request slot. The request object is created before the session, but that order has no effect
     * because neither depends on the other.
     */
    override fun updateEBoxPushNotificationSetting(
        token: String,
        setting: at.melnemex.mbanking.models.pushnotification.EBoxPushNotificationSetting,
        deviceId: String?
    ): l<AbstractPushNotificationSetting> {
        val updateEBoxPushNotificationSettingRequest =
            UpdateEBoxPushNotificationSettingRequest()
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        backendRequest.request[0].updateEBoxPushNotificationSettingRequest =
            updateEBoxPushNotificationSettingRequest
        updateEBoxPushNotificationSettingRequest.eBoxPushNotificationSetting =
            mapEboxPushNotificationSetting(setting)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseSelector(this, 11))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Updates the contact data agreement. The two device ids go to different places: deviceId is
     * passed to mapContactDataAgreementRequest for the body, and externalDeviceId goes into the
     * headers.
     */
    override fun updateContactData(
        token: String,
        setting: ContactDataAgreement,
        deviceId: String?,
        externalDeviceId: String?
    ): l<UpdateContactData> {
        log.debug("updateContactData")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        backendRequest.request[0].updateContactDataAgreementRequest =
            mapContactDataAgreementRequest(setting, deviceId)
        // The third header argument is externalDeviceId, so a caller that swaps the two ids sends
        // the wrong one to each place without any error here.
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, externalDeviceId))
            .flatMap(BackendResponseRouter(this, 7))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Same shape as updateContactData, but it fills updateContactDataRequest through
     * mapContactDataRequest and uses a different response handler integer. The same body and
     * header split of the two ids applies.
     */
    override fun updateContactDataSettings(
        token: String,
        setting: ContactDataAgreement,
        deviceId: String?,
        externalDeviceId: String?
    ): l<UpdateContactData> {
        log.debug("updateContactDataSettings")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        backendRequest.request[0].updateContactDataRequest = mapContactDataRequest(setting, deviceId)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, externalDeviceId))
            .flatMap(BackendResponseRouter(this, 19))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Changes an electronic cash card limit and emits a LimitOrderResponse. The secret is passed
     * as the third header argument.
     */
    override fun updateElectronicCashLimit(
        token: String,
        limitEdit: LimitEdit,
        secret: String
    ): l<LimitOrderResponse> {
        log.debug("updateElectronicCashLimit")
        val backendRequest = createBackendRequest()
        val updateLimitElectronicCashRequest = mapElectronicCashLimitRequest(limitEdit)
        backendRequest.request[0].updateLimitElectronicCashRequest =
            updateLimitElectronicCashRequest
        // Here the session is taken after the envelope is filled. Only the session's use in the
        // headers and in appendDynatrace matters, so building the request first changes nothing
        // visible in this method.
        val dynatraceSession = enterDynatraceAction()
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(BackendResponseSelector(this, 20))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Orders a PIN reorder for an electronic cash card from the PinReorderEdit and emits a
     * PinReorderOrderResponse. The secret is sent in the headers, and the session is taken after
     * the request is built.
     */
    override fun updatePinReorderCardState(
        token: String,
        pinReorder: PinReorderEdit,
        secret: String
    ): l<PinReorderOrderResponse> {
        log.debug("updatePinReorderCardState")
        val backendRequest = createBackendRequest()
        val updatePinReorderElectronicCashRequest =
            mapElectronicCashPinReorderRequest(pinReorder)
        backendRequest.request[0].updatePinReorderElectronicCashRequest =
            updatePinReorderElectronicCashRequest
        val dynatraceSession = enterDynatraceAction()
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(BackendResponseRouter(this, 8))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Changes the geo control state of a card from a GeoControlEdit. The session is taken even
     * before the debug log line, unlike most methods here.
     */
    override fun updateGeoControlState(
        token: String,
        geoControlEdit: GeoControlEdit,
        secret: String
    ): l<GeoControlOrderResponse> {
        val dynatraceSession = enterDynatraceAction()
        log.debug("updateGeoControlState")
        val backendRequest = createBackendRequest()
        val updateGeoControlStateRequest = mapGeoControlRequest(geoControlEdit)
        backendRequest.request[0].updateGeoControlStateRequest =
            updateGeoControlStateRequest
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(BackendResponseRouter(this, 26))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Blocks or unblocks an electronic cash card through mapElectronicBlockCardRequest and emits a
     * BlockCardOrderResponse. The secret goes into the headers.
     */
    override fun updateBlockCardState(
        token: String,
        blockCardEdit: BlockCardEdit,
        secret: String
    ): l<BlockCardOrderResponse> {
        log.debug("updateBlockCardState")
        val backendRequest = createBackendRequest()
        val updateBlockElectronicCashRequest = mapElectronicBlockCardRequest(blockCardEdit)
        backendRequest.request[0].updateBlockElectronicCashRequest =
            updateBlockElectronicCashRequest
        val dynatraceSession = enterDynatraceAction()
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(BackendResponseSelector(this, 22))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Credit card counterpart of updateBlockCardState. It uses mapBlockCreditCardRequest and the
     * dedicated credit card request slot, and takes the session before building the request.
     */
    override fun updateBlockCreditCardState(
        token: String,
        blockCreditCardEdit: BlockCreditCardEdit,
        secret: String
    ): l<BlockCreditCardOrderResponse> {
        log.debug("updateBlockCreditCardState")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        val updateBlockCreditCardRequest = mapBlockCreditCardRequest(blockCreditCardEdit)
        backendRequest.request[0].updateBlockCreditCardRequest = updateBlockCreditCardRequest
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(BackendResponseRouter(this, 28))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Records the big data consent flag and emits an UpdateBigDataSettingsResponse. deviceId is
     * placed only in the body Signature, and the secret is placed only in the headers, as in
     * sendDirectDebitReturnRequest.
     */
    override fun updateBigDataSettings(
        token: String,
        deviceId: String,
        agreed: Boolean,
        secret: String
    ): l<UpdateBigDataSettingsResponse> {
        log.debug("updateBigDataSettings")
        val backendRequest = createBackendRequest()
        // A fresh Signature holding only the device id is built per call and is not shared with
        // other requests.
        val signature = Signature()
        signature.deviceId = deviceId
        val updateBigDataSettingsRequest = UpdateBigDataSettingsRequest()
        updateBigDataSettingsRequest.agreed = agreed
        updateBigDataSettingsRequest.authenticationMethodName= "kobil"
        updateBigDataSettingsRequest.signature = signature
        backendRequest.request[0].updateBigDataSettingsRequest = updateBigDataSettingsRequest
        val dynatraceSession = enterDynatraceAction()
        // The session is obtained only here, after the whole request is assembled, and is then
        // used for both headers and tracking.
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(BackendResponseSelector(this, 2))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Sends the eBox agreement flag with the FCM token, mapped by mapUpdateEboxAgreementRequest,
     * and emits a String. deviceId is optional and is used only in the headers.
     */
    override fun updateEboxAgreement(
        token: String,
        agreed: Boolean,
        fcmRegistrationToken: String,
        deviceId: String?
    ): l<String> {
        log.debug("updateEboxAgreement")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        backendRequest.request[0].updateEBoxAgreementRequest = mapUpdateEboxAgreementRequest(agreed, fcmRegistrationToken)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseDispatcher(this, 28))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Same pattern as updateEboxAgreement for the affirmation agreement.
     * mapUpdateAffirmationAgreementRequest receives the flag and the FCM token, and the reply goes
     * through a Dispatcher.
     */
    override fun updateAffirmationAgreement(
        token: String,
        agreed: Boolean,
        fcmRegistrationToken: String,
        deviceId: String?
    ): l<String> {
        log.debug("updateAffirmationAgreement")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        backendRequest.request[0].updateAffirmationAgreementRequest = mapUpdateAffirmationAgreementRequest(agreed, fcmRegistrationToken)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseDispatcher(this, 27))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Sends two consent flags together: agreed, then agreedNetigateSdk, then the token. The mapper
     * receives them in that order, so swapping the two Boolean arguments would change which
     * consent is recorded.
     */
    override fun updateAffirmationNetigateAgreement(
        token: String,
        agreed: Boolean,
        agreedNetigateSdk: Boolean,
        fcmRegistrationToken: String,
        deviceId: String?
    ): l<String> {
        log.debug("updateAffirmationNetigateAgreement")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        backendRequest.request[0].updateAffirmationNetigateAgreementRequest =
            mapUpdateAffirmationNetigateAgreementRequest(
                agreed,
                agreedNetigateSdk,
                fcmRegistrationToken
            )
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseRouter(this, 17))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Big data agreement update built by mapUpdateBigDataAgreementRequest from the flag and the
     * FCM token. Unlike updateBigDataSettings, it takes no secret and no signature, and sends the
     * optional deviceId in the headers.
     */
    override fun updateBigDataAgreement(
        token: String,
        agreed: Boolean,
        fcmRegistrationToken: String,
        deviceId: String?
    ): l<String> {
        log.debug("updateBigDataAgreement")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        backendRequest.request[0].updateBigDataAgreementRequest = mapUpdateBigDataAgreementRequest(agreed, fcmRegistrationToken)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseDispatcher(this, 14))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Sends a changed standing order. mapUpdateStandingOrderRequest combines the order with the
     * FCM token, and the reply is emitted as a String. deviceId goes only into the headers.
     */
    override fun updateStandingOrder(
        token: String,
        standingOrder: at.melnemex.mbanking.models.StandingOrder,
        fcmToken: String,
        deviceId: String?
    ): l<String> {
        log.debug("updateStandingOrder")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        val updateStandingOrderRequest = mapUpdateStandingOrderRequest(standingOrder, fcmToken)
        backendRequest.request[0].updateStandingOrderRequest = updateStandingOrderRequest
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseDispatcher(this, 15))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * Asks the backend to verify the payee of a standing order and emits a VopResult. Here
     * deviceId is non-null, unlike most header ids in this class.
     */
    override fun verifyPayee(
            token: String,
            standingOrder: at.melnemex.mbanking.models.StandingOrder,
            deviceId: String
    ): l<VopResult> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        // The standing order is first converted by mapStandingOrder and then passed to the
        // VerificationOfPayeeRequest constructor, rather than set as a field afterwards as in the
        // other methods.
        val verificationOfPayeeRequest = VerificationOfPayeeRequest(mapStandingOrder(standingOrder))
        backendRequest.request[0].verificationOfPayeeRequest = verificationOfPayeeRequest
        // This chain uses flatMapMaybe rather than flatMap, so the Dispatcher yields a value that
        // may be absent. That allows the verification step to finish with no VopResult.
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
                .flatMapMaybe(BackendResponseDispatcher(this, 24))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    // Throws the given throwable unchanged.
    @Throws(Throwable::class)
    private fun <T : Throwable> Throwable.rethrow(): Nothing {
        // As an extension on Throwable, it is called on the error itself. The Nothing return type
        // tells the compiler that code after a call never runs, so a call can stand where any type
        // is expected.
        throw this
    }
}
