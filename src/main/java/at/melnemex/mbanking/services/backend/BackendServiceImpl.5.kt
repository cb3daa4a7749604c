/*
 * Translates between the backend's wire types and the app's model objects. The private result
 * methods each take a BackendResponse, ask getResponse for one specific response class, and pass a
 * field, a converted object or a constant to l.just. The one exception is syncResult, which
 * returns its SyncServiceResponse directly. The map methods convert values in both directions: app
 * models become backend requests and settings, and backend objects become app models such as
 * AuthorizationDevice or push notification settings. The companion object exposes two of the
 * private result methods as static entry points.
 */
package at.melnemex.mbanking.services.backend

import at.melnemex.mbanking.models.Adviser
import at.melnemex.mbanking.models.AgreementType
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.models.AuthenticationMethod
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.AuthorizationDeviceState
import at.melnemex.mbanking.models.AuthorizationDevicesUsageType
import at.melnemex.mbanking.models.PushNotificationSettingType
import at.melnemex.mbanking.models.PushNotificationState
import at.melnemex.mbanking.models.Signature
import at.melnemex.mbanking.models.StatementsData
import at.melnemex.mbanking.models.SyncServiceResponse
import at.melnemex.mbanking.models.VopResult
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit
import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting
import at.melnemex.mbanking.services.backend.model.AccountBalancePushNotificationSetting
import at.melnemex.mbanking.services.backend.model.AccountTurnoverPushNotificationSetting
import at.melnemex.mbanking.services.backend.model.AuthorizationDeviceResponse
import at.melnemex.mbanking.services.backend.model.requests.AbstractEServiceRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateBigDataSettingsResponse
import at.melnemex.mbanking.services.backend.model.responses.BackendResponse
import at.melnemex.mbanking.services.backend.model.responses.ChangeDevicePairingStatusResponse
import at.melnemex.mbanking.services.backend.model.responses.DirectDebitReturnResponse
import at.melnemex.mbanking.services.backend.model.responses.GetStatementsResponse
import at.melnemex.mbanking.services.backend.model.responses.SendPrivatraOnboardingResponse
import at.melnemex.mbanking.services.backend.model.responses.SyncResponse
import at.melnemex.mbanking.services.backend.model.responses.TransferResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateAccountBalancePushNotificationSettingResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateAccountTurnoverPushNotificationSettingResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateAffirmationAgreementResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateAffirmationNetigateAgreementResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateAuthorizationDeviceNameResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateBigDataAgreementResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateBlockCreditCardResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateBlockElectronicCashResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateContactDataAgreementResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateContactDataResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateEBoxAgreementResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateEBoxPushNotificationSettingResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateGeoControlStateResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateLimitElectronicCashResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdatePinReorderElectronicCashResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdatePushNotificationRegistrationResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdatePushNotificationSettingResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdatePushNotificationStateResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateStandingOrderResponse
import at.melnemex.mbanking.services.backend.model.responses.VerificationOfPayeeResponse
import io.reactivex.l
import org.apache.commons.lang3.StringUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.ArrayList
import java.util.Date

/**
 * The class is marked with java.lang.Deprecated. Its body declares no fields, so each method shown
 * works only from its arguments, the other members it calls and the companion logger.
 */
@java.lang.Deprecated
public open class BackendServiceImpl() : BackendService {

    /**
     * The token is used only as an argument to mapStatements, together with the raw statement
     * list. The SCA limit is copied unchanged into the StatementsData that is handed on.
     */
    private fun searchStatementsResult(token: String, result: BackendResponse): io.reactivex.p_2<*> {
        val accountResponse = getResponse(result, GetStatementsResponse::class.java)
        val accountStatements = StatementsData()
        accountStatements.setScaLimit(accountResponse.getScaLimit())
        accountStatements.setStatements(mapStatements(token, accountResponse.getStatements()))
        return l.just(accountStatements)
    }

    /**
     * Only the transaction reference of the onboarding response is handed on; every other field of
     * the response is dropped.
     */
    private fun sendPrivatraOnboardingResult(result: BackendResponse): io.reactivex.p_2<*> {
        val onboardingResponse = getResponse(result, SendPrivatraOnboardingResponse::class.java)
        return l.just(onboardingResponse.getTxReference())
    }

    /**
     * Like the onboarding result, only the transaction reference is handed on.
     */
    private fun sendDirectDebitReturnRequestResult(backendResponse: BackendResponse): io.reactivex.p_2<*> {
        val directDebitResponse = getResponse(backendResponse, DirectDebitReturnResponse::class.java)
        return l.just(directDebitResponse.getTxReference())
    }

    /**
     * The whole TransferResponse is converted by mapTransferResponse, not reduced to its
     * transaction reference.
     */
    private fun sendTransferResult(result: BackendResponse): io.reactivex.p_2<*> {
        val transferResponse = getResponse(result, TransferResponse::class.java)
        return l.just(mapTransferResponse(transferResponse))
    }

    /**
     * This is the only result method that returns a plain model object instead of passing it to
     * l.just. Exactly six fields are copied: ads, atm, branch, blockCard, imprintUrl and
     * helpAndFeedback. A new SyncResponse field stays invisible to callers until it is copied
     * here.
     */
    private fun syncResult(result: BackendResponse): SyncServiceResponse {
        val syncResponse = getResponse(result, SyncResponse::class.java)
        val syncServiceResponse = SyncServiceResponse()
        syncServiceResponse.setAds(syncResponse.getAds())
        syncServiceResponse.setAtm(syncResponse.getAtm())
        syncServiceResponse.setBranch(syncResponse.getBranch())
        syncServiceResponse.setBlockCard(syncResponse.getBlockCard())
        syncServiceResponse.setImprintUrl(syncResponse.getImprintUrl())
        syncServiceResponse.setHelpAndFeedback(syncResponse.getHelpAndFeedback())
        return syncServiceResponse
    }

    /**
     * Converts the stored setting back with mapBackendAccountBalancePushNotificationSetting, so
     * the result is always marked active, whatever the backend sent.
     */
    private fun updateAccountBalancePushNotificationSettingResult(result: BackendResponse): io.reactivex.p_2<*> {
        val response = getResponse(result, UpdateAccountBalancePushNotificationSettingResponse::class.java)
        return l.just(mapBackendAccountBalancePushNotificationSetting(response.getAccountBalancePushNotificationSetting()))
    }

    /**
     * Despite the balance-turnover name, this reads the turnover setting and converts it with
     * mapBackendAccountTurnoverPushNotificationSetting.
     */
    private fun updateAccountBalanceTurnoverPushNotificationSettingResult(result: BackendResponse): io.reactivex.p_2<*> {
        val response = getResponse(result, UpdateAccountTurnoverPushNotificationSettingResponse::class.java)
        return l.just(mapBackendAccountTurnoverPushNotificationSetting(response.getAccountTurnoverPushNotificationSetting()))
    }

    /**
     * This method, and the other agreement and standing-order results that follow the same shape,
     * hand on only getTxReference() of their specific response class.
     */
    private fun updateAffirmationAgreementResult(result: BackendResponse): io.reactivex.p_2<*> {

        val response = getResponse(result, UpdateAffirmationAgreementResponse::class.java)
        return l.just(response.getTxReference())
    }

    private fun updateAffirmationNetigateAgreementResult(result: BackendResponse): io.reactivex.p_2<*> {

        val response = getResponse(result, UpdateAffirmationNetigateAgreementResponse::class.java)
        return l.just(response.getTxReference())
    }

    private fun updateAuthorizationDeviceResult(backendResponse: BackendResponse): io.reactivex.p_2<*> {
        val updateResponse = getResponse(backendResponse, UpdateAuthorizationDeviceNameResponse::class.java)
        return l.just(mapUpdateAuthorizationDeviceResponse(updateResponse))
    }

    private fun updateBigDataAgreementResult(result: BackendResponse): io.reactivex.p_2<*> {

        val response = getResponse(result, UpdateBigDataAgreementResponse::class.java)
        return l.just(response.getTxReference())
    }

    /**
     * Unlike the other result methods, the parsed UpdateBigDataSettingsResponse itself is handed
     * on, not a converted model or a single field.
     */
    private fun updateBigDataSettingsResult(result: BackendResponse): io.reactivex.p_2<*> {

        val response = getResponse(result, UpdateBigDataSettingsResponse::class.java)
        return l.just(response)
    }

    /**
     * The response class is UpdateBlockElectronicCashResponse, so this method serves the
     * electronic cash card. The credit card variant below uses its own response class and mapper.
     */
    private fun updateBlockCardStateResult(result: BackendResponse): io.reactivex.p_2<*> {
        val response = getResponse(result, UpdateBlockElectronicCashResponse::class.java)
        return l.just(mapUpdateBlockElectronicCashResponse(response))
    }

    private fun updateBlockCreditCardStateResult(result: BackendResponse): io.reactivex.p_2<*> {
        val response = getResponse(result, UpdateBlockCreditCardResponse::class.java)
        return l.just(mapUpdateBlockCreditCardResponse(response))
    }

    /**
     * This method parses UpdateContactDataAgreementResponse, while updateContactDataSettingsResult
     * parses UpdateContactDataResponse. Both end in mapToVerificationCodes.
     */
    private fun updateContactDataResult(result: BackendResponse): io.reactivex.p_2<*> {

        val response = getResponse(result, UpdateContactDataAgreementResponse::class.java)
        return l.just(mapToVerificationCodes(response))
    }

    private fun updateContactDataSettingsResult(result: BackendResponse): io.reactivex.p_2<*> {

        val response = getResponse(result, UpdateContactDataResponse::class.java)
        return l.just(mapToVerificationCodes(response))
    }

    /**
     * The device pairing result is read as ChangeDevicePairingStatusResponse, and only its
     * transaction reference is kept.
     */
    private fun updateDevicePairingAgreementResult(result: BackendResponse): io.reactivex.p_2<*> {

        val response = getResponse(result, ChangeDevicePairingStatusResponse::class.java)
        return l.just(response.getTxReference())
    }

    private fun updateEBoxAgreementResult(result: BackendResponse): io.reactivex.p_2<*> {

        val response = getResponse(result, UpdateEBoxAgreementResponse::class.java)
        return l.just(response.getTxReference())
    }

    /**
     * The EBox setting goes through its own mapper and is not handled by the balance or turnover
     * converters in this class.
     */
    private fun updateEBoxPushNotificationSettingResult(result: BackendResponse): io.reactivex.p_2<*> {
        val response = getResponse(result, UpdateEBoxPushNotificationSettingResponse::class.java)
        return l.just(mapBackendEboxPushNotificationSetting(response.getEBoxPushNotificationSetting()))
    }

    private fun updateElectronicCashLimitResult(result: BackendResponse): io.reactivex.p_2<*> {
        val response = getResponse(result, UpdateLimitElectronicCashResponse::class.java)
        return l.just(mapUpdateElectronicCashLimitResponse(response))
    }

    /**
     * The whole UpdateGeoControlStateResponse is converted by mapGeoControlResponse.
     */
    private fun updateGeoControlStateResult(result: BackendResponse): io.reactivex.p_2<*> {
        val response = getResponse(result, UpdateGeoControlStateResponse::class.java)
        return l.just(mapGeoControlResponse(response))
    }

    private fun updatePinReorderCardStateResult(result: BackendResponse): io.reactivex.p_2<*> {
        val response = getResponse(result, UpdatePinReorderElectronicCashResponse::class.java)
        return l.just(mapUpdatePinReorderElectronicCashResponse(response))
    }

    /**
     * The parsed response is discarded, so the value handed on is Boolean.TRUE whenever
     * getResponse returns. The call is kept for its own effect of reading the response as the
     * registration type.
     */
    private fun updatePushNotificationRegistrationResult(result: BackendResponse): io.reactivex.p_2<*> {
        getResponse(result, UpdatePushNotificationRegistrationResponse::class.java)
        return l.just(java.lang.Boolean.TRUE)
    }

    private fun updatePushNotificationSettingResult(result: BackendResponse): io.reactivex.p_2<*> {
        val response = getResponse(result, UpdatePushNotificationSettingResponse::class.java)
        return l.just(mapUpdatePushNotificationSettingResponse(response))
    }

    /**
     * Only the info message of the response is used to build the new PushNotificationState.
     */
    private fun updatePushNotificationStateResult(result: BackendResponse): io.reactivex.p_2<*> {
        val response = getResponse(result, UpdatePushNotificationStateResponse::class.java)
        return l.just(PushNotificationState(response.getInfoMessage()))
    }

    private fun updateStandingOrderResult(result: BackendResponse): io.reactivex.p_2<*> {

        val response = getResponse(result, UpdateStandingOrderResponse::class.java)
        return l.just(response.getTxReference())
    }

    /**
     * Unwraps the VopResult held by the response and converts it with mapVopResult.
     */
    private fun toVopResult(result: VerificationOfPayeeResponse): VopResult {
        return mapVopResult(result.getVopResult())
    }

    /**
     * The return type differs from every other result method here. The parsed response is not
     * converted directly. Instead it is wrapped, together with this instance, in a
     * VerificationOfPayeeCallable, which is then passed through c_2 and combined with a_2(27) by
     * b_2.
     */
    private fun verifyPayeeResult(result: BackendResponse): io.reactivex.j_2<*> {
        val verificationOfPayeeResponse = getResponse(result, VerificationOfPayeeResponse::class.java)

        val toVopResultFromResult = VerificationOfPayeeCallable(this, verificationOfPayeeResponse)
        val single = io.reactivex.internal.operators.maybe.c_2(toVopResultFromResult)
        val singleMapper = androidx.compose.ui.graphics.colorspace.a_2(27)
        return io.reactivex.internal.operators.maybe.b_2(0, single, singleMapper)
    }

    /**
     * Fills the shared fields of any AbstractEServiceRequest from the edit model: account number
     * and identifier, card index, card number, authentication method name and transaction
     * reference. It also attaches a new Signature.
     */
    private fun mapAbstractEServiceRequest(request: AbstractEServiceRequest, eServiceEdit: AEServiceEdit) {
        request.setAccountNr(eServiceEdit.getAccountNumber())
        request.setAccountIdentifier(eServiceEdit.getAccountIdentifier())
        request.setCardIndex(eServiceEdit.getCardIndex())

        // The Signature is attached before it is filled. Because the request holds this same
        // object, the TAN and device id set afterwards still reach the request. When neither
        // condition holds, the request carries an empty Signature.
        val signature = Signature()
        request.setSignature(signature)
        // The TAN is copied only when StringUtils.v applied to it gives a non-null value.
        if (StringUtils.v(eServiceEdit.getTan()) != null) {
            signature.setTan(eServiceEdit.getTan())
        }
        // The device id goes into the signature only when StringUtils.d is true for the method
        // name and the literal kobil. Any other method name leaves the device id unset.
        if (StringUtils.d(
                        eServiceEdit.getAuthenticationMethodName(),
                        "kobil")) {
            signature.setDeviceId(eServiceEdit.getAuthenticationDeviceId())
        }
        request.setAuthenticationMethodName(eServiceEdit.getAuthenticationMethodName())
        request.setTxReference(eServiceEdit.getTxReference())
        request.setCardNumber(eServiceEdit.getCardNumber())
    }

    /**
     * Converts an app balance setting into the backend form. Each limit is sent as the string form
     * of its amount, or null when that limit is absent, and active is always sent as true.
     */
    private fun mapAccountBalancePushNotificationSetting(setting: at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting): AccountBalancePushNotificationSetting {
        val backendSetting = AccountBalancePushNotificationSetting()
        backendSetting.setAccountNumber(setting.getAccountNumber())
        backendSetting.setLowerLimit(if (setting.getLowerLimitAmount() != null) setting.getLowerLimitAmount().amount.toString() else null)
        backendSetting.setUpperLimit(if (setting.getUpperLimitAmount() != null) setting.getUpperLimitAmount().amount.toString() else null)
        backendSetting.setActive(true)
        backendSetting.setNotificationId(setting.getNotificationId())
        backendSetting.setNotificationType(setting.getNotificationType().code)
        // The lower limit's currency wins. For example, lower 100 EUR and upper 200 USD send
        // currency EUR for both limits. With only an upper limit of 200 USD, lowerLimit is null
        // and the currency is USD. With no limits at all, the currency is null.
        backendSetting.setCurrency(when {
            setting.getLowerLimitAmount() != null -> setting.getLowerLimitAmount().currencyCode
            setting.getUpperLimitAmount() != null -> setting.getUpperLimitAmount().currencyCode
            else -> null
        })
        return backendSetting
    }

    /**
     * Works the same way as the balance mapper, but with incoming and outgoing limits. Active is
     * again always sent as true.
     */
    private fun mapAccountTurnoverPushNotificationSetting(setting: at.melnemex.mbanking.models.pushnotification.AccountTurnoverPushNotificationSetting): AccountTurnoverPushNotificationSetting {
        val backendSetting = AccountTurnoverPushNotificationSetting()
        backendSetting.setAccountNumber(setting.getAccountNumber())
        backendSetting.setIncomingLimit(if (setting.getIncomingLimitAmount() != null) setting.getIncomingLimitAmount().amount.toString() else null)
        backendSetting.setOutgoingLimit(if (setting.getOutgoingLimitAmount() != null) setting.getOutgoingLimitAmount().amount.toString() else null)
        backendSetting.setActive(true)
        backendSetting.setNotificationId(setting.getNotificationId())
        backendSetting.setNotificationType(setting.getNotificationType().code)

        // Here the outgoing limit's currency wins, the reverse of the lower-before-upper order in
        // the balance mapper. For example, incoming 50 EUR and outgoing 80 CHF send currency CHF.
        backendSetting.setCurrency(when {
            setting.getOutgoingLimitAmount() != null -> setting.getOutgoingLimitAmount().currencyCode
            setting.getIncomingLimitAmount() != null -> setting.getIncomingLimitAmount().currencyCode
            else -> null
        })
        return backendSetting
    }

    /**
     * The arguments are positional: name, telephone, eMail, branchId, image, msBookingUrl.
     * Reordering them would silently swap fields in the app Adviser.
     */
    private fun mapAdviser(adviser: at.melnemex.mbanking.services.backend.model.Adviser): Adviser {
        return Adviser(
                adviser.getName(),
                adviser.getTelephone(),
                adviser.geteMail(),
                adviser.getBranchId(),
                adviser.getImage(),
                adviser.getMsBookingUrl())
    }

    /**
     * Codes for which findByCode returns null are skipped, so the result can be shorter than the
     * input. For example, codes A and X, where X is unknown, give a one-element list. Duplicates
     * are kept, and an empty input gives an empty list.
     */
    private fun mapAgreeementTypes(agreementTypes: List<String>): List<AgreementType> {
        val list = ArrayList<AgreementType>()
        for (s in agreementTypes) {
            val agreementType = AgreementType.findByCode(s)
            agreementType?.let { list.add(agreementType) }
        }
        return list
    }

    /**
     * Only the method name and the TAN length are carried over into the app AuthenticationMethod.
     */
    private fun mapAuthenticationMethod(method: at.melnemex.mbanking.services.backend.model.AuthenticationMethod): AuthenticationMethod {
        val authenticationMethod = AuthenticationMethod()
        authenticationMethod.setMethodName(method.getMethodName())
        authenticationMethod.setTanLength(method.getTanLength())
        return authenticationMethod
    }

    /**
     * The state is looked up by enum constant name and can end up null.
     */
    private fun mapAuthorizationDevice(authorizationDeviceResponse: AuthorizationDeviceResponse): AuthorizationDevice {
        val authorizationDevice = AuthorizationDevice()
        authorizationDevice.id = authorizationDeviceResponse.getId()
        authorizationDevice.name = authorizationDeviceResponse.getName()
        authorizationDevice.state = mapAuthorizationDeviceState(authorizationDeviceResponse.getState())
        authorizationDevice.setDefaultDevice(authorizationDeviceResponse.isDefaultDevice())
        // The backend timestamp is converted with toLong and used as milliseconds since the epoch
        // for java.util.Date. When it is null, lastChangedAt keeps the default of a fresh
        // AuthorizationDevice.
        if (authorizationDeviceResponse.getLastChangedAt() != null) {
            authorizationDevice.lastChangedAt =
                    Date(authorizationDeviceResponse.getLastChangedAt().toLong())
        }
        return authorizationDevice
    }

    /**
     * Walks AuthorizationDeviceState.values() in declaration order and stops at the first constant
     * whose name StringUtils.d matches with the given state. If none matches, the result is null.
     */
    private fun mapAuthorizationDeviceState(state: String?): AuthorizationDeviceState? {
        var authorizationDeviceState: AuthorizationDeviceState? = null
        for (possibleState in AuthorizationDeviceState.values()) {
            if (StringUtils.d(possibleState.name, state)) {
                authorizationDeviceState = possibleState
                break
            }
        }
        return authorizationDeviceState
    }

    private fun mapAuthorizationDeviceUsageType(type: AuthorizationDevicesUsageType): String? {
        // Each app usage type maps to the code of the backend enum constant with the same meaning.
        // Any other subtype throws IllegalArgumentException naming the type, so a new usage type
        // needs its own branch here.
        return when (type) {
            is AuthorizationDevicesUsageType.Management -> at.melnemex.mbanking.services.backend.model.AuthorizationDevicesUsageType.MANAGEMENT.code
            is AuthorizationDevicesUsageType.ScaLogin -> at.melnemex.mbanking.services.backend.model.AuthorizationDevicesUsageType.SCA_LOGIN.code
            is AuthorizationDevicesUsageType.Signing -> at.melnemex.mbanking.services.backend.model.AuthorizationDevicesUsageType.SIGNING.code
            else -> throw IllegalArgumentException("mapAuthorizationDevicesUsageType, unknown type $type")
        }
    }

    /**
     * Builds the app balance setting from the backend one. A limit becomes an Amount only when
     * StringUtils.j holds for its string, and both limits share the backend's single currency
     * field.
     */
    private fun mapBackendAccountBalancePushNotificationSetting(setting: AccountBalancePushNotificationSetting): AbstractPushNotificationSetting {
        val pushNotificationSetting = at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting()
        pushNotificationSetting.setActive(setting.isActive())
        // The account number goes through StringUtils.p with the literal 0 before it is stored.
        pushNotificationSetting.setAccountNumber(StringUtils.p(setting.getAccountNumber(), "0"))
        if (StringUtils.j(setting.getLowerLimit())) {
            pushNotificationSetting.setLowerLimitAmount(Amount(setting.getLowerLimit(), setting.getCurrency()))
        }
        if (StringUtils.j(setting.getUpperLimit())) {
            pushNotificationSetting.setUpperLimitAmount(Amount(setting.getUpperLimit(), setting.getCurrency()))
        }

        // This overwrites the value copied from setting.isActive() above, so the returned setting
        // is always active. The notification type is fixed to ACCOUNT_BALANCE, whatever the
        // backend sent.
        pushNotificationSetting.setActive(true)
        pushNotificationSetting.setNotificationType(PushNotificationSettingType.ACCOUNT_BALANCE)
        pushNotificationSetting.setNotificationId(setting.getNotificationId())
        return pushNotificationSetting
    }

    /**
     * This is the turnover counterpart of the balance converter. Incoming and outgoing limits
     * become Amounts in the backend's single currency, only when StringUtils.j holds for each
     * string.
     */
    private fun mapBackendAccountTurnoverPushNotificationSetting(setting: AccountTurnoverPushNotificationSetting): AbstractPushNotificationSetting {
        val pushNotificationSetting = at.melnemex.mbanking.models.pushnotification.AccountTurnoverPushNotificationSetting()
        pushNotificationSetting.setActive(setting.isActive())
        pushNotificationSetting.setAccountNumber(StringUtils.p(setting.getAccountNumber(), "0"))
        if (StringUtils.j(setting.getIncomingLimit())) {
            pushNotificationSetting.setIncomingLimitAmount(Amount(setting.getIncomingLimit(), setting.getCurrency()))
        }
        if (StringUtils.j(setting.getOutgoingLimit())) {
            pushNotificationSetting.setOutgoingLimitAmount(Amount(setting.getOutgoingLimit(), setting.getCurrency()))
        }

        // As in the balance converter, active is forced to true after being copied, and the type
        // is fixed to ACCOUNT_TURNOVER.
        pushNotificationSetting.setActive(true)
        pushNotificationSetting.setNotificationType(PushNotificationSettingType.ACCOUNT_TURNOVER)
        pushNotificationSetting.setNotificationId(setting.getNotificationId())
        return pushNotificationSetting
    }

    /**
     * The companion holds the class logger. Because a companion object may call private members of
     * its enclosing class, it can forward to the result methods without making them public.
     */
    companion object {
        private val log: Logger = LoggerFactory.getLogger(BackendServiceImpl::class.java)

        // Static entry points that let callback classes run the private result mappers.
        @JvmStatic
        fun onUpdatePushNotificationRegistrationResponse(impl: BackendServiceImpl, response: BackendResponse): io.reactivex.p_2<*> {
            // The response content is not inspected here; the Boolean.TRUE outcome comes from
            // updatePushNotificationRegistrationResult.
            return impl.updatePushNotificationRegistrationResult(response)
        }

        @JvmStatic
        fun onSendTransferResponse(impl: BackendServiceImpl, response: BackendResponse): io.reactivex.p_2<*> {
            // Forwards to sendTransferResult, so callers get the value produced by
            // mapTransferResponse.
            return impl.sendTransferResult(response)
        }
    }
}
