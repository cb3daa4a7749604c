package at.melnemex.mbanking.services.backend

import android.content.Context
import at.melnemex.mbanking.app.MelneMexApp
import at.melnemex.mbanking.business.mapper.MapperContract
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.models.ContactDataAgreement
import at.melnemex.mbanking.models.PushNotificationSettingType
import at.melnemex.mbanking.models.Signature
import at.melnemex.mbanking.models.StandingOrder
import at.melnemex.mbanking.models.StandingOrderEntitlementType
import at.melnemex.mbanking.models.StandingOrderExecutionType
import at.melnemex.mbanking.models.StandingOrderInterval
import at.melnemex.mbanking.models.StandingOrderRemainingCreditType
import at.melnemex.mbanking.models.StandingOrderStatus
import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting
import at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting as AccountBalancePushNotificationSettingModel
import at.melnemex.mbanking.models.pushnotification.AccountTurnoverPushNotificationSetting as AccountTurnoverPushNotificationSettingModel
import at.melnemex.mbanking.models.pushnotification.EBoxPushNotificationSetting as EBoxPushNotificationSettingModel
import at.melnemex.mbanking.service.ContextInformation
import at.melnemex.mbanking.services.backend.model.AccountBalancePushNotificationSetting
import at.melnemex.mbanking.services.backend.model.AccountTurnoverPushNotificationSetting
import at.melnemex.mbanking.services.backend.model.BackendInterface
import at.melnemex.mbanking.services.backend.model.EBoxPushNotificationSetting
import at.melnemex.mbanking.services.backend.model.StandingOrder as StandingOrderModel
import at.melnemex.mbanking.services.backend.model.requests.AbstractUpdateContactDataRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateContactDataAgreementRequest
import at.melnemex.mbanking.services.disposer.DisposerService
import at.melnemex.mbanking.services.settings.SettingsMarker
import com.dynatrace.android.agent.p_2
import com.dynatrace.android.agent.u_2
import java.math.BigDecimal
import java.util.Date
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The implementation of the backend service.
 */
@Deprecated("")
open class BackendServiceImpl(accountMapper: MapperContract, backendInterface: BackendInterface, context: Context,
                              disposerService: DisposerService, globalSettings: SharedPreferencesSettings,
                              bankingSessionService: dagger.Lazy<*>) : BackendService {

    private val disposerService: DisposerService = disposerService
    /**
     * Kept as SettingsMarker but cast back to SharedPreferencesSettings when building headers; the
     * constructor parameter type guarantees that cast succeeds.
     */
    private val globalSettings: SettingsMarker = globalSettings
    private val accountMapper: MapperContract = accountMapper
    private val backendInterface: BackendInterface = backendInterface
    private val bankingSessionService: dagger.Lazy<*> = bankingSessionService
    private val context: Context = context

    companion object {
        private val log: Logger = LoggerFactory.getLogger(BackendServiceImpl::class.java)

        private const val HEADER_KEY_SYSTEMINFO = "X-3BEG-SystemInfo"
        private const val HEADER_KEY_APP = "X-3BEG-App"
        private const val HEADER_KEY_VERSION = "X-3BEG-App-Version"
        private const val HEADER_KEY_PLATFORM = "X-3BEG-App-Platform"
        private const val HEADER_KEY_LANGUAGE = "X-3BEG-App-Language"
        private const val HEADER_KEY_COUNTRIES = "X-3BEG-App-Countries"
        private const val HEADER_KEY_CONTENT_TYPE = "Content-Type"

        private const val DYNATRACE_WEBREQUEST_ACTION = "webrequest"
    }

    private fun mapStandingOrder(standingOrder: StandingOrder): StandingOrderModel {
        val result = StandingOrderModel()

        if (standingOrder.amount != null) {
            // Sent with a dot as the decimal separator, for example 12.50 becomes "12.50". The
            // reverse mapping accepts either a dot or a comma. A null amount leaves the model's
            // default unchanged.
            result.amount = standingOrder.amount?.toString()
        }

        // Unlike most fields, currency is copied only when the a_2.j check accepts it. Otherwise
        // the model keeps its default.
        if (org.apache.commons.lang3.a_2.j(standingOrder.currency)) {
            result.currency = standingOrder.currency
        }

        result.settlementName = standingOrder.settlementName
        result.settlementBankIdentifier = standingOrder.settlementBankIdentifier
        result.settlementAccountIdentifier = standingOrder.settlementAccountIdentifier
        result.recipientAccountIdentifier = standingOrder.recipientAccountIdentifier
        result.recipientAccountIdentifierPrefix = standingOrder.recipientAccountIdentifierPrefix
        result.settlementAccountNumber = standingOrder.settlementAccountNumber

        result.recipientName = standingOrder.recipientName
        result.recipientBankIdentifier = standingOrder.recipientBankIdentifier
        result.remainingCredit = standingOrder.remainingCredit?.code

        result.isDeleteable = standingOrder.isDeleteable
        result.isEditable = standingOrder.isEditable
        result.executions = standingOrder.executions

        if (standingOrder.lastExecution != null) {
            // Dates travel as epoch milliseconds from Date.time, and the reverse mapping rebuilds
            // them with Date(Long). A null date leaves the model field unset.
            result.lastExecution = standingOrder.lastExecution?.time
        }

        if (standingOrder.nextExecution != null) {
            result.nextExecution = standingOrder.nextExecution?.time
        }

        result.paymentReference = standingOrder.paymentReference
        result.standingOrderId = standingOrder.standingOrderId

        if (standingOrder.start != null) {
            result.start = standingOrder.start?.time
        }

        if (standingOrder.stop != null) {
            result.stop = standingOrder.stop?.time
        }

        result.isSuspendable = standingOrder.isSuspendable
        result.isUltimo = standingOrder.isUltimo
        // Precondition: interval must be non-null. Unlike entitlement and state, it has no null
        // check, so a null interval throws NullPointerException.
        result.interval = standingOrder.interval.type

        if (standingOrder.entitlement != null) {
            result.entitlement = standingOrder.entitlement.code
        }

        result.usage = standingOrder.usage

        if (standingOrder.state != null) {
            result.state = standingOrder.state.code
        }

        if (standingOrder.remainingCredit != null) {
            result.remainingCredit = standingOrder.remainingCredit.code
        }

        result.days = standingOrder.days
        result.weekDays = standingOrder.weekDays
        result.months = standingOrder.months
        result.docUrl = standingOrder.docmentUrl
        result.constantSymbol = standingOrder.constantSymbol
        result.variableSymbol = standingOrder.variableSymbol
        result.specificSymbol = standingOrder.specificSymbol
        result.recipientAccountIdentifierPrefix = standingOrder.recipientAccountIdentifierPrefix

        // Precondition: executionType must be non-null, because it is dereferenced without a
        // check.
        result.executionType = standingOrder.executionType.code
        if (standingOrder.vopResult != null) {
            // Only the vopId is carried over from the VoP result, and only when a result exists.
            result.vopId = (standingOrder.vopResult.vopId)
        }

        result.executionTime = standingOrder.executionTime

        return result
    }

    /**
     * Shorthand for the full overload without a Dynatrace tag and without a portal id header.
     */
    private fun getHeaderMap(sessionId: String?): Map<String, String?>? {
        return getHeaderMap(sessionId, null, null)
    }

    /**
     * Builds a fresh header map for each call. The session id, Dynatrace tag and portal id headers
     * are added only when their arguments are non-null; all other headers are always present.
     */
    private fun getHeaderMap(sessionId: String?, session: p_2?, portalId: String?): Map<String, String?>? {
        val headers = HashMap<String, String?>()

        // Precondition: the injected Context must be the MelneMexApp instance, or this cast throws
        // ClassCastException on every request.
        val contextInformation: ContextInformation = (context as MelneMexApp).contextInformation

        headers[HEADER_KEY_CONTENT_TYPE] = "application/json; charset=UTF-8"
        headers[HEADER_KEY_APP] = contextInformation.appName
        headers[HEADER_KEY_PLATFORM] = contextInformation.appPlatform
        headers[HEADER_KEY_VERSION] = contextInformation.appVersion
        headers[HEADER_KEY_LANGUAGE] = contextInformation.osLanguage
        // Falls back to "AT" only when no "country_list" entry is stored; a stored value is sent
        // as it is.
        headers[HEADER_KEY_COUNTRIES] = (globalSettings as SharedPreferencesSettings).preferences.getString("country_list", "AT")
        headers[HEADER_KEY_SYSTEMINFO] = systemInfo

        if (sessionId != null) {
            headers["X-3BEG-SessionId"] = sessionId
        }

        if (session != null) {
            // loads the Dynatrace agent state before the request tag is read
            u_2.a
            headers["x-dynatrace"] = session.b()
        }

        if (portalId != null) {
            headers["X-3BEG-PortalId"] = portalId
        }

        return headers
    }

    /**
     * This variant attaches a Signature whose device id is the given sessionId.
     */
    private fun mapContactDataAgreementRequest(contactDataAgreement: ContactDataAgreement, sessionId: String?): UpdateContactDataAgreementRequest {
        val data = UpdateContactDataAgreementRequest()
        mapAbstractContactDataRequest(contactDataAgreement, sessionId, data)

        return data
    }

    /**
     * This variant sets no Signature on the request.
     */
    private fun mapContactDataAgreementRequest(contactDataAgreement: ContactDataAgreement): UpdateContactDataAgreementRequest {
        val data = UpdateContactDataAgreementRequest()
        mapAbstractContactDataRequest(contactDataAgreement, data)

        return data
    }

    private fun mapAbstractContactDataRequest(contactDataAgreement: ContactDataAgreement, sessionId: String?, data: AbstractUpdateContactDataRequest) {
        data.setNotificationEmail(contactDataAgreement.notificationEmail)
        data.setNotificationMobilePhone(contactDataAgreement.notificationMobilePhone)
        data.setNotificationFirstName(contactDataAgreement.notificationFirstName)
        data.setNotificationLastName(contactDataAgreement.notificationLastName)
        data.setNotificationStreet(contactDataAgreement.notificationStreet)
        data.setNotificationHouseNumber(contactDataAgreement.notificationHouseNumber)
        data.setNotificationStairs(contactDataAgreement.notificationStairs)
        data.setNotificationFloor(contactDataAgreement.notificationFloor)
        data.setNotificationDoor(contactDataAgreement.notificationDoor)
        data.setNotificationCity(contactDataAgreement.notificationCity)
        data.setNotificationCountry(contactDataAgreement.notificationCountry)
        data.setNotificationCountryCode(contactDataAgreement.notificationCountryCode)
        data.setNotificationZipCode(contactDataAgreement.notificationZipCode)
        data.setNotificationTitle(contactDataAgreement.notificationTitle)
        // The authentication method name is fixed for every request and is never taken from
        // contactDataAgreement.
        data.setAuthenticationMethodName("kobil")

        data.setVerificationCodes(mapListVerificationCodeToRequest(contactDataAgreement.verificationCodes))
        data.setCheckOnly(contactDataAgreement.getCheckOnly())

        val signature = Signature()
        // The session id is used as the device id, and it may be null.
        signature.setDeviceId(sessionId)
        data.setSignature(signature)
    }

    /**
     * Copies the same fields as the overload that takes a sessionId, except the signature. A field
     * added to one overload has to be added to the other as well.
     */
    private fun mapAbstractContactDataRequest(contactDataAgreement: ContactDataAgreement, data: AbstractUpdateContactDataRequest) {
        data.setNotificationEmail(contactDataAgreement.notificationEmail)
        data.setNotificationMobilePhone(contactDataAgreement.notificationMobilePhone)
        data.setNotificationFirstName(contactDataAgreement.notificationFirstName)
        data.setNotificationLastName(contactDataAgreement.notificationLastName)
        data.setNotificationStreet(contactDataAgreement.notificationStreet)
        data.setNotificationHouseNumber(contactDataAgreement.notificationHouseNumber)
        data.setNotificationStairs(contactDataAgreement.notificationStairs)
        data.setNotificationFloor(contactDataAgreement.notificationFloor)
        data.setNotificationDoor(contactDataAgreement.notificationDoor)
        data.setNotificationCity(contactDataAgreement.notificationCity)
        data.setNotificationCountry(contactDataAgreement.notificationCountry)
        data.setNotificationCountryCode(contactDataAgreement.notificationCountryCode)
        data.setNotificationZipCode(contactDataAgreement.notificationZipCode)
        data.setNotificationTitle(contactDataAgreement.notificationTitle)
        data.setAuthenticationMethodName("kobil")

        data.setVerificationCodes(mapListVerificationCodeToRequest(contactDataAgreement.verificationCodes))
        data.setCheckOnly(contactDataAgreement.getCheckOnly())
    }

    private fun mapStandingOrder(standingOrderModel: StandingOrderModel): StandingOrder {
        val standingOrder = StandingOrder()
        if (org.apache.commons.lang3.a_2.j(standingOrderModel.amount)) {
            // The backend amount may use a comma as its decimal separator, so it is turned into a
            // dot before parsing; for example "12,50" becomes 12.50. Any other non-numeric text
            // makes the BigDecimal constructor throw NumberFormatException, which is not caught
            // here.
            standingOrder.amount = BigDecimal(standingOrderModel.amount?.replace(",", "."))
        }
        standingOrder.currency = standingOrderModel.currency

        standingOrder.settlementName = standingOrderModel.settlementName
        standingOrder.settlementBankIdentifier = standingOrderModel.settlementBankIdentifier
        standingOrder.settlementAccountIdentifier = standingOrderModel.settlementAccountIdentifier
        standingOrder.recipientAccountIdentifier = standingOrderModel.recipientAccountIdentifier
        standingOrder.recipientAccountIdentifierPrefix = standingOrderModel.recipientAccountIdentifierPrefix
        standingOrder.settlementAccountNumber = standingOrderModel.settlementAccountNumber
        standingOrder.recipientName = standingOrderModel.recipientName
        standingOrder.recipientBankIdentifier = standingOrderModel.recipientBankIdentifier
        standingOrder.remainingCredit = StandingOrderRemainingCreditType.getByCode(standingOrderModel.remainingCredit)
        standingOrder.variableSymbol = standingOrderModel.variableSymbol
        standingOrder.constantSymbol = standingOrderModel.constantSymbol
        standingOrder.specificSymbol = standingOrderModel.specificSymbol

        standingOrder.isDeleteable = standingOrderModel.isDeleteable
        standingOrder.isEditable = standingOrderModel.isEditable
        standingOrder.executions = standingOrderModel.executions
        if (standingOrderModel.lastExecution != null) {
            // The epoch milliseconds from the backend become a Date. The null check above makes
            // the !! safe.
            standingOrder.lastExecution = Date(standingOrderModel.lastExecution!!)
        }
        if (standingOrderModel.nextExecution != null) {
            standingOrder.nextExecution = Date(standingOrderModel.nextExecution!!)
        }
        standingOrder.paymentReference = standingOrderModel.paymentReference
        standingOrder.standingOrderId = standingOrderModel.standingOrderId
        if (standingOrderModel.start != null) {
            standingOrder.start = Date(standingOrderModel.start!!)
        }
        if (standingOrderModel.stop != null) {
            standingOrder.stop = Date(standingOrderModel.stop!!)
        }
        standingOrder.isSuspendable = standingOrderModel.isSuspendable
        standingOrder.isUltimo = standingOrderModel.isUltimo
        // Each code is resolved through its enum's lookup. Whatever that lookup returns for an
        // unknown or null code is stored as it is.
        standingOrder.interval = StandingOrderInterval.findStandingOrderInterval(standingOrderModel.interval)
        standingOrder.entitlement = StandingOrderEntitlementType.findByCode(standingOrderModel.entitlement)
        standingOrder.usage = standingOrderModel.usage
        standingOrder.state = StandingOrderStatus.findByCode(standingOrderModel.state)

        // An order the backend reports as ACTIVE but with no next execution is downgraded to
        // INACTIVE. This must run after the state lookup above, and it tests the raw model field
        // rather than the mapped Date.
        if (StandingOrderStatus.ACTIVE == standingOrder.state && standingOrderModel.nextExecution == null) {
            standingOrder.state = StandingOrderStatus.INACTIVE
        }

        standingOrder.remainingCredit = StandingOrderRemainingCreditType.getByCode(standingOrderModel.remainingCredit)
        standingOrder.days = standingOrderModel.days
        standingOrder.weekDays = standingOrderModel.weekDays
        standingOrder.months = standingOrderModel.months
        standingOrder.docmentUrl = standingOrderModel.docUrl

        standingOrder.executionType = (StandingOrderExecutionType.fromCode(standingOrderModel.executionType))

        return standingOrder
    }

    /**
     * Returns null for any notification type other than the three handled. Each cast assumes the
     * object's subclass matches its notificationType code; a mismatch throws ClassCastException.
     */
    private fun mapAbstractPushNotificationSetting(pushNotificationSetting: AbstractPushNotificationSetting): at.melnemex.mbanking.services.backend.model.AbstractPushNotificationSetting? {
        val type = PushNotificationSettingType.getByCode(pushNotificationSetting.notificationType.code)
        var result: at.melnemex.mbanking.services.backend.model.AbstractPushNotificationSetting? = null

        if (PushNotificationSettingType.EBOX == type) { //E-Box Push Notification settings
            result = mapEboxPushNotificationSetting(pushNotificationSetting as EBoxPushNotificationSettingModel)
        } else if (PushNotificationSettingType.ACCOUNT_TURNOVER == type) { //Turnover Push Notification settings
            result = mapAccountTurnoverPushNotificationSetting(pushNotificationSetting as AccountTurnoverPushNotificationSettingModel)
        } else if (PushNotificationSettingType.ACCOUNT_BALANCE == type) { //Account Balance Push Notification settings
            result = mapAccountBalancePushNotificationSetting(pushNotificationSetting as AccountBalancePushNotificationSettingModel)
        }
        return result
    }

    /**
     * Reverse of the mapping above with the same rule: unhandled types give null, and a subclass
     * that does not match its type code throws ClassCastException.
     */
    private fun mapAbstractPushNotificationSetting(pushNotificationSettingModel: at.melnemex.mbanking.services.backend.model.AbstractPushNotificationSetting): AbstractPushNotificationSetting? {
        val type = PushNotificationSettingType.getByCode(pushNotificationSettingModel.notificationType)
        var result: AbstractPushNotificationSetting? = null

        if (PushNotificationSettingType.EBOX == type) { //E-Box Push Notification settings
            result = mapBackendEboxPushNotificationSetting(pushNotificationSettingModel as EBoxPushNotificationSetting)
        } else if (PushNotificationSettingType.ACCOUNT_TURNOVER == type) { //Turnover Push Notification settings
            result = mapBackendAccountTurnoverPushNotificationSetting(pushNotificationSettingModel as AccountTurnoverPushNotificationSetting)
        } else if (PushNotificationSettingType.ACCOUNT_BALANCE == type) { //Account Balance Push Notification settings
            result = mapBackendAccountBalancePushNotificationSetting(pushNotificationSettingModel as AccountBalancePushNotificationSetting)
        }
        return result
    }
}
