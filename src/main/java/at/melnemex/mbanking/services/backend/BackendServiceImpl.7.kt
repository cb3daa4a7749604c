/*
 * Converts between the backend's wire objects and the app's model objects. Most private functions
 * create a fresh target object, copy fields across one by one and return it. A few go from app
 * edits to backend requests: PIN reorder, geo control, limit documents and verification codes. The
 * rest turn backend responses into models such as card block data, limits, login data, features
 * and documents. The list mappers for errors, authorization devices, e-shop items and push
 * settings loop over their input and hand each element to a single-item mapper, so the output
 * keeps the input's order and size; the only instance state is the account mapper used for
 * onboarding accounts.
 */
package at.melnemex.mbanking.services.backend

import android.util.Base64
import at.melnemex.mbanking.business.mapper.AccountMapperImpl
import at.melnemex.mbanking.business.mapper.MapperContract
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.models.AppFeature
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.BlockCardInfo
import at.melnemex.mbanking.models.BlockCreditCardInfo
import at.melnemex.mbanking.models.PrivaTraDocument
import at.melnemex.mbanking.models.PrivatraOnboardingData
import at.melnemex.mbanking.models.ContactDataAgreement
import at.melnemex.mbanking.models.CreateAuthorizationDeviceTransactionResult
import at.melnemex.mbanking.models.DirectDebitReturnTransactionResult
import at.melnemex.mbanking.models.Document
import at.melnemex.mbanking.models.ElectronicCashContractDocument
import at.melnemex.mbanking.models.EncryptedUserData
import at.melnemex.mbanking.models.GeoControlStatus
import at.melnemex.mbanking.models.GetFeaturesServices
import at.melnemex.mbanking.models.KycStateData
import at.melnemex.mbanking.models.LimitElectronicCash
import at.melnemex.mbanking.models.LimitElectronicCashStatus
import at.melnemex.mbanking.models.Login
import at.melnemex.mbanking.models.PinReorderInfo
import at.melnemex.mbanking.models.PushNotificationConfiguration
import at.melnemex.mbanking.models.StandingOrderResult
import at.melnemex.mbanking.models.StandingOrderStatus
import at.melnemex.mbanking.models.TransactionResult
import at.melnemex.mbanking.models.TransferState
import at.melnemex.mbanking.models.eservice.geocontrol.GeoControlEdit
import at.melnemex.mbanking.models.eservice.limit.LimitEdit
import at.melnemex.mbanking.models.eservice.pin.PinReorderEdit
import at.melnemex.mbanking.models.eservice.sharedl.GeoControlOrderResponse
import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting
import at.melnemex.mbanking.model.VerificationCode
import at.melnemex.mbanking.services.aem.EShopProductsItem
import at.melnemex.mbanking.services.backend.model.AuthorizationDeviceResponse
import at.melnemex.mbanking.services.backend.model.requests.GetCreateAuthorizationDeviceResultResponse
import at.melnemex.mbanking.services.backend.model.requests.LimitElectronicCashDocumentRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateGeoControlStateRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdatePinReorderElectronicCashRequest
import at.melnemex.mbanking.services.backend.model.requests.VerificationCodeRequest
import at.melnemex.mbanking.services.backend.model.responses.EncryptUserDataResponse
import at.melnemex.mbanking.services.backend.model.responses.GetBlockCreditCardResponse
import at.melnemex.mbanking.services.backend.model.responses.GetBlockElectronicCashResponse
import at.melnemex.mbanking.services.backend.model.responses.GetPrivatraOnboardingResponse
import at.melnemex.mbanking.services.backend.model.responses.GetContactDataAgreementResponse
import at.melnemex.mbanking.services.backend.model.responses.GetDirectDebitReturnResultResponse
import at.melnemex.mbanking.services.backend.model.responses.GetEShopProductsItemResponse
import at.melnemex.mbanking.services.backend.model.responses.GetFeaturesResponse
import at.melnemex.mbanking.services.backend.model.responses.GetKycStateResponse
import at.melnemex.mbanking.services.backend.model.responses.GetLimitElectronicCashResponse
import at.melnemex.mbanking.services.backend.model.responses.GetPinReorderElectronicCashResponse
import at.melnemex.mbanking.services.backend.model.responses.GetPushNotificationSettingsResponse
import at.melnemex.mbanking.services.backend.model.responses.GetPushNotificationTypeConfigurationResponse
import at.melnemex.mbanking.services.backend.model.responses.GetStandingOrderResultResponse
import at.melnemex.mbanking.services.backend.model.responses.GetTransactionResultResponse
import at.melnemex.mbanking.services.backend.model.responses.LimitElectronicCashDocumentResponse
import at.melnemex.mbanking.services.backend.model.responses.LoginResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateGeoControlStateResponse
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Date

/**
 * Implements BackendService and is declared open, but every function it declares here is private,
 * so a subclass cannot override any of these mappers; the companion's logger is likewise private
 * to this class.
 */
@Deprecated("Legacy backend service")
open class BackendServiceImpl : BackendService {

    /**
     * This is lateinit, so it must be assigned before mapGetPrivatraOnboardingResponse runs.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var accountMapper: MapperContract

    /**
     * The shared e-service fields are handed to mapAbstractEServiceRequest before validAddress is
     * set. The return type is nullable, but a new request object is returned on every call.
     */
    private fun mapElectronicCashPinReorderRequest(edit: PinReorderEdit): UpdatePinReorderElectronicCashRequest? {
        val request = UpdatePinReorderElectronicCashRequest()
        mapAbstractEServiceRequest(request, edit)
        request.validAddress = edit.validAddress
        return request
    }

    /**
     * Only encryptedData is carried over; the result is a new EncryptedUserData, never null.
     */
    private fun mapEncryptedUserData(response: EncryptUserDataResponse): EncryptedUserData? {
        val data = EncryptedUserData()
        data.encryptedData = response.encryptedData
        return data
    }

    /**
     * Builds the app-side Error from the backend error's id and description; no other fields are
     * carried over.
     */
    private fun mapError(error: at.melnemex.mbanking.services.backend.model.Error): at.melnemex.mbanking.models.Error {
        return at.melnemex.mbanking.models.Error(error.errorId, error.errorDescription)
    }

    /**
     * Each backend error becomes one app error at the same position, so three inputs give three
     * outputs in order. An empty input gives an empty list, not null.
     */
    private fun mapErrors(errors: List<at.melnemex.mbanking.services.backend.model.Error>): MutableList<at.melnemex.mbanking.models.Error?>? {
        val errorList: MutableList<at.melnemex.mbanking.models.Error?> = ArrayList()
        for (error in errors) {
            errorList.add(mapError(error))
        }
        return errorList
    }

    /**
     * The from/to window is sent only when the status is INACTIVE. For any other status both are
     * cleared to null, whatever dates the edit holds.
     */
    private fun mapGeoControlRequest(edit: GeoControlEdit): UpdateGeoControlStateRequest? {
        val request = UpdateGeoControlStateRequest()
        mapAbstractEServiceRequest(request, edit)
        request.status = edit.status
        // A null edit.status compares unequal to INACTIVE here, so it takes the else branch and
        // sends no dates.
        if (GeoControlStatus.INACTIVE == edit.status) {
            // from and to are read through Date.getTime, so the request carries epoch
            // milliseconds. Both dates must be present when the status is INACTIVE, or this
            // dereference fails.
            request.from = edit.from.time
            request.to = edit.to.time
        } else {
            request.from = null
            request.to = null
        }
        return request
    }

    /**
     * Copies only the transaction reference and the order document URL into a new
     * GeoControlOrderResponse.
     */
    private fun mapGeoControlResponse(response: UpdateGeoControlStateResponse): GeoControlOrderResponse? {
        val geoControlOrderResponse = GeoControlOrderResponse()
        geoControlOrderResponse.txReference = response.txReference
        geoControlOrderResponse.orderDocumentUrl = response.orderDocumentUrl
        return geoControlOrderResponse
    }

    /**
     * Each device response goes through mapAuthorizationDevice and is appended in order; an empty
     * input gives an empty list.
     */
    private fun mapGetAuthorizationDevicesResponse(authorizationDeviceResponses: List<AuthorizationDeviceResponse>): List<AuthorizationDevice> {
        val returnObj = ArrayList<AuthorizationDevice>()
        for (res in authorizationDeviceResponses) {
            returnObj.add(mapAuthorizationDevice(res))
        }
        return returnObj
    }

    /**
     * Copies owner, address, block and validAddress. Unlike the electronic-cash variant below,
     * there is no reorder field to copy.
     */
    private fun mapGetBlockCreditCardResponse(response: GetBlockCreditCardResponse): BlockCreditCardInfo? {
        val info = BlockCreditCardInfo()
        info.ownername = response.ownerName
        info.street = response.street
        info.city = response.city
        info.block = response.block
        info.zipCode = response.zipCode
        info.validAddress = response.validAddress
        return info
    }

    /**
     * Mirrors the credit-card block mapping and additionally copies the reorder flag from the
     * response.
     */
    private fun mapGetBlockElectronicCashResponse(response: GetBlockElectronicCashResponse): BlockCardInfo? {
        val info = BlockCardInfo()
        info.ownername = response.ownerName
        info.street = response.street
        info.zipCode = response.zipCode
        info.city = response.city
        info.block = response.block
        info.reorder = response.reorder
        info.validAddress = response.validAddress
        return info
    }

    /**
     * Accounts are delegated to the account mapper and documents are rebuilt here.
     */
    private fun mapGetPrivatraOnboardingResponse(response: GetPrivatraOnboardingResponse): PrivatraOnboardingData? {
        val data = PrivatraOnboardingData()
        // The cast requires accountMapper to be an AccountMapperImpl. Any other MapperContract
        // implementation makes this line throw ClassCastException.
        data.accounts = (accountMapper as AccountMapperImpl).mapAccounts(response.accounts)
        val documents = ArrayList<PrivaTraDocument>()
        // Only the name and type of each onboarding document are kept; the output list follows the
        // response's document order.
        for (bcDoc in response.documents) {
            val doc = PrivaTraDocument()
            doc.name = bcDoc.name
            doc.type = bcDoc.type
            documents.add(doc)
        }
        data.documents = documents
        return data
    }

    /**
     * Every notification contact field, plus the legal form, is copied field by field from the
     * response into a new ContactDataAgreement.
     */
    private fun mapGetContactDataAgreementResponse(response: GetContactDataAgreementResponse): ContactDataAgreement? {
        val contactDataAgreement = ContactDataAgreement()
        contactDataAgreement.notificationEmail = response.notificationEmail
        contactDataAgreement.notificationMobilePhone = response.notificationMobilePhone
        contactDataAgreement.legalForm = response.legalForm
        contactDataAgreement.notificationCity = response.notificationCity
        contactDataAgreement.notificationCountry = response.notificationCountry
        contactDataAgreement.notificationCountryCode = response.notificationCountryCode
        contactDataAgreement.notificationDoor = response.notificationDoor
        contactDataAgreement.notificationFirstName = response.notificationFirstName
        contactDataAgreement.notificationLastName = response.notificationLastName
        contactDataAgreement.notificationFloor = response.notificationFloor
        contactDataAgreement.notificationHouseNumber = response.notificationHouseNumber
        contactDataAgreement.notificationStairs = response.notificationStairs
        contactDataAgreement.notificationStreet = response.notificationStreet
        contactDataAgreement.notificationTitle = response.notificationTitle
        contactDataAgreement.notificationZipCode = response.notificationZipCode
        contactDataAgreement.notificationTitle = response.notificationTitle
        return contactDataAgreement
    }

    /**
     * Copies the activation code and delivery flag, and adds a decoded QR code image when one is
     * present.
     */
    private fun mapGetCreateAuthorizationDeviceResultResponse(response: GetCreateAuthorizationDeviceResultResponse): CreateAuthorizationDeviceTransactionResult? {
        val createAuthorizationDeviceTransactionResult = CreateAuthorizationDeviceTransactionResult()
        createAuthorizationDeviceTransactionResult.activationCode = response.activationCode
        createAuthorizationDeviceTransactionResult.deliverQrCodeToSecurityApp = response.deliverQrCodeToSecurityApp
        // The decode runs only when a_2.v returns non-null for the QR string. Otherwise qrCode
        // keeps whatever the new result object starts with.
        if (org.apache.commons.lang3.a_2.v(response.qrCode) != null) {
            // The response holds the QR code as Base64 text, and decoding with Base64.DEFAULT
            // yields the raw bytes. Android's Base64.decode throws IllegalArgumentException on
            // malformed input, and nothing here catches it.
            createAuthorizationDeviceTransactionResult.qrCode = Base64.decode(response.qrCode, Base64.DEFAULT)
        }
        return createAuthorizationDeviceTransactionResult
    }

    /**
     * Only the return status is carried over into the transaction result.
     */
    private fun mapGetDirectDebitReturnResultResponse(response: GetDirectDebitReturnResultResponse): DirectDebitReturnTransactionResult? {
        val directDebitReturnTransactionResult = DirectDebitReturnTransactionResult()
        directDebitReturnTransactionResult.directDebitReturnStatus = response.directDebitReturnStatus
        return directDebitReturnTransactionResult
    }

    /**
     * Reads every field into a local first, then fills a new EShopProductsItem. The mobile-phone
     * flag goes through its setter, while the other flags use property syntax.
     */
    private fun mapGetEShopProducts(response: GetEShopProductsItemResponse): EShopProductsItem {
        val eShopProductsItemId = response.id
        val headline = response.headline
        val imageUrl = response.imageUrl
        val eshopText = response.body
        val orderButtonURL = response.link
        val addressExists = response.addressExists
        val addressFromAT = response.addressFromAT
        val mailExists = response.mailExists
        val mobilePhoneNumberExists = response.mobilephonenumberExists
        val ofAge = response.ofAge
        val eshopEnabled = response.eshopEnabled
        val eShopProductsItem = EShopProductsItem()
        eShopProductsItem.eshopProductId = eShopProductsItemId
        eShopProductsItem.headline = headline
        eShopProductsItem.imageUrl = imageUrl
        eShopProductsItem.body = eshopText
        eShopProductsItem.link = orderButtonURL
        eShopProductsItem.isAddressExists = addressExists
        eShopProductsItem.isAddressFromAT = addressFromAT
        eShopProductsItem.isMailExists = mailExists
        eShopProductsItem.setMobilePhoneNumberExists(mobilePhoneNumberExists)
        eShopProductsItem.ofAge = ofAge
        eShopProductsItem.eshopEnabled = eshopEnabled
        return eShopProductsItem
    }

    /**
     * Each item response is mapped by mapGetEShopProducts and appended, so the output keeps the
     * response order.
     */
    private fun mapGetEShopProductsResponse(responses: List<GetEShopProductsItemResponse>): List<EShopProductsItem> {
        val returnObj = ArrayList<EShopProductsItem>()
        for (res in responses) {
            returnObj.add(mapGetEShopProducts(res))
        }
        return returnObj
    }

    /**
     * Keeps only features that are present and have a code the app recognises. For example, [null,
     * known code, unrecognised code] yields a list with one AppFeature. The banking URL is passed
     * through unchanged.
     */
    private fun mapGetFeaturesResponse(response: GetFeaturesResponse): GetFeaturesServices? {
        val availableFeaturesTypes = ArrayList<AppFeature>()
        for (feature in response.availableFeatureTypes) {
            if (feature == null) {
                continue
            }
            // feature codes the app does not know are skipped
            val appFeature = AppFeature.findByCode(feature.code)
            if (appFeature == null) {
                continue
            }
            availableFeaturesTypes.add(appFeature)
        }
        return GetFeaturesServices(availableFeaturesTypes, response.bankingUrl)
    }

    /**
     * Builds a limit model whose amounts all share the response's currency.
     */
    private fun mapGetLimitElectronicCashResponse(getLimitElectronicCashResponse: GetLimitElectronicCashResponse): LimitElectronicCash? {
        val limitElectronicCash = LimitElectronicCash()
        // The status is looked up from the response's limit status code with
        // LimitElectronicCashStatus.getByCode.
        limitElectronicCash.status = LimitElectronicCashStatus.getByCode(getLimitElectronicCashResponse.limitStatus)
        // Each limit value goes through a_2.c with "0" as the second argument, and the result is
        // cast to String before building an Amount. A non-String result would make the cast throw
        // ClassCastException. The same pattern repeats for every limit below.
        limitElectronicCash.dailyAtmLimit = Amount(org.apache.commons.lang3.a_2.c(getLimitElectronicCashResponse.dailyAtmLimit, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.dailySelfServiceLimit = Amount(org.apache.commons.lang3.a_2.c(getLimitElectronicCashResponse.dailySelfServiceLimit, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.dailyTerminalLimit = Amount(org.apache.commons.lang3.a_2.c(getLimitElectronicCashResponse.dailyTerminalLimit, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.minimumDailyAtmLimit = Amount(org.apache.commons.lang3.a_2.c(getLimitElectronicCashResponse.minimumDailyAtmLimit, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.maximumDailyAtmLimit = Amount(org.apache.commons.lang3.a_2.c(getLimitElectronicCashResponse.maximumDailyAtmLimit, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.minimumDailyTerminalLimit = Amount(org.apache.commons.lang3.a_2.c(getLimitElectronicCashResponse.minimumDailyTerminalLimit, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.maximumDailyTerminalLimit = Amount(org.apache.commons.lang3.a_2.c(getLimitElectronicCashResponse.maximumDailyTerminalLimit, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.minimumDailySelfServiceLimit = Amount(org.apache.commons.lang3.a_2.c(getLimitElectronicCashResponse.minimumDailySelfServiceLimit, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.maximumDailySelfServiceLimit = Amount(org.apache.commons.lang3.a_2.c(getLimitElectronicCashResponse.maximumDailySelfServiceLimit, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.maximumDailyOnlineBankingLimitCZ = Amount(org.apache.commons.lang3.a_2.c(getLimitElectronicCashResponse.maximumDailyOnlineBankingLimitCZ, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.minimumDailyOnlineBankingLimitCZ = Amount(org.apache.commons.lang3.a_2.c(getLimitElectronicCashResponse.minimumDailyOnlineBankingLimitCZ, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.dailyOnlineBankingLimitCZ = Amount(org.apache.commons.lang3.a_2.c(getLimitElectronicCashResponse.dailyOnlineBankingLimitCZ, "0") as String, getLimitElectronicCashResponse.currency)
        // The two change flags are copied as-is. They say whether the online-banking CZ limit and
        // the self-service limit may be changed.
        limitElectronicCash.isChangeOnlineBankingLimitCZ = getLimitElectronicCashResponse.changeOnlineBankingLimitCZ
        limitElectronicCash.isChangeSelfServiceLimit = getLimitElectronicCashResponse.changeSelfServiceLimit
        // A missing step becomes 0. For example, step null gives 0 and step 5 gives 5.
        if (getLimitElectronicCashResponse.step != null) {
            limitElectronicCash.step = getLimitElectronicCashResponse.step
        } else {
            limitElectronicCash.step = 0
        }
        limitElectronicCash.currency = getLimitElectronicCashResponse.currency
        // map the contract document references to contract documents
        if (getLimitElectronicCashResponse.limitElectronicCashContractDocuments != null) {
            for (contractDocument in getLimitElectronicCashResponse.limitElectronicCashContractDocuments) {
                val document = ElectronicCashContractDocument(contractDocument.type, contractDocument.name, false)
                limitElectronicCash.documents.add(document)
            }
        }
        return limitElectronicCash
    }

    /**
     * Only the owner name and postal address are copied; the response's other fields are not
     * mapped here.
     */
    private fun mapGetPinReorderElectronicCashResponse(response: GetPinReorderElectronicCashResponse): PinReorderInfo? {
        val info = PinReorderInfo()
        info.ownername = response.ownerName
        info.street = response.street
        info.zipCode = response.zipCode
        info.city = response.city
        return info
    }

    /**
     * Each backend setting is converted by mapAbstractPushNotificationSetting and kept in order;
     * the result list may hold nulls only if that converter returns them.
     */
    private fun mapGetPushNotificationSettingsResponse(response: GetPushNotificationSettingsResponse): MutableList<AbstractPushNotificationSetting?>? {
        val settings: MutableList<AbstractPushNotificationSetting?> = ArrayList()
        for (setting in response.pushNotificationSettings) {
            settings.add(mapAbstractPushNotificationSetting(setting))
        }
        return settings
    }

    /**
     * The standing-order status code is resolved with StandingOrderStatus.findByCode and paired
     * with the document URL.
     */
    private fun mapGetStandingOrderResultResponse(response: GetStandingOrderResultResponse): StandingOrderResult? {
        return StandingOrderResult(response.transactionDocumentUrl,
                StandingOrderStatus.findByCode(response.standingOrderStatus))
    }

    /**
     * The document URL is always copied over.
     */
    private fun mapGetTransactionResultResponse(response: GetTransactionResultResponse): TransactionResult? {
        val transferResult = TransactionResult()
        transferResult.transactionDocumentUrl = response.transactionDocumentUrl
        // findByCode runs only for a non-null transfer state. When the state is null,
        // transferState stays at the TransactionResult default.
        if (response.transferState != null) {
            transferResult.transferState = TransferState.findByCode(response.transferState)
        }
        return transferResult
    }

    /**
     * Copies the blocking flag and KYC state type, and wraps validUntil in a new Date.
     */
    private fun mapKycStateData(response: GetKycStateResponse): KycStateData? {
        val data = KycStateData()
        data.isTransactionBlocked = response.isTransactionBlocked
        data.kycStateType = response.kycStateType
        data.validUntil = Date(response.validUntil)
        return data
    }

    /**
     * The documentType is always set on the request.
     */
    private fun mapLimitElectronicCashDocumentRequest(edit: LimitEdit, documentType: String): LimitElectronicCashDocumentRequest? {
        val request = LimitElectronicCashDocumentRequest()
        // documentReference is filled from the edit's pre-contract reference only when a_2.d
        // accepts documentType together with "preContract". For any other type the reference stays
        // unset.
        if (org.apache.commons.lang3.a_2.d(documentType, "preContract")) {
            request.documentReference = edit.preContractReference
        }
        request.documentType = documentType
        return request
    }

    /**
     * Turns the Base64 document payload into bytes and carries over the document name.
     */
    @Throws(Exception::class)
    private fun mapLimitElectronicCashDocumentResponse(limitElectronicCashDocumentResponse: LimitElectronicCashDocumentResponse): Document? {
        val document = Document()
        // Decoding can throw IllegalArgumentException for malformed Base64. It is not caught here
        // and reaches the caller, as the @Throws annotation allows.
        val encodedFile = Base64.decode(limitElectronicCashDocumentResponse.document, Base64.DEFAULT)
        // The name is encoded with the platform default charset and decoded again as UTF-8. When
        // both charsets are UTF-8, the name comes back unchanged.
        document.name = String(limitElectronicCashDocumentResponse.documentName.toByteArray(Charset.defaultCharset()), StandardCharsets.UTF_8)
        document.data = encodedFile
        return document
    }

    /**
     * Hands the same list to addVerificationCodeToRequest once per code in input order. The
     * returned list holds exactly what that helper appends.
     */
    private fun mapListVerificationCodeToRequest(verificationCodes: List<VerificationCode>): MutableList<VerificationCodeRequest> {
        val codes: MutableList<VerificationCodeRequest> = ArrayList()
        verificationCodes.forEach { verificationCode: VerificationCode -> addVerificationCodeToRequest(codes, verificationCode) }
        return codes
    }

    /**
     * Builds login data whose session id comes from the caller's parameter, not from the response.
     */
    private fun mapLoginResponse(sessionId: String, response: LoginResponse): Login? {
        val loginData = Login()
        loginData.sessionId = sessionId
        loginData.isScaRequired = response.isScaRequired
        // When SCA is required, the authentication method, country list, pop-up, portal flag,
        // timeout and agreement types are all skipped. Only the session id, SCA flag, sub-portals
        // and roojoom id are filled.
        if (!response.isScaRequired) {
            loginData.authenticationMethod = mapAuthenticationMethod(response.authenticationMethod)
            loginData.countryList = response.countryList
            loginData.setPopUpMessage(response.popUpMessage)
            loginData.hasPortal = response.hasPortal
            loginData.sessionTimeoutInMinutes = response.sessionTimeoutInMinutes
            // Agreement types are mapped only when present; otherwise the Login default is left in
            // place.
            if (response.agreementTypes != null) {
                loginData.setAgreementTypes(mapAgreeementTypes(response.agreementTypes))
            }
        }
        // The list is cleared before the mapped portals are added, so it ends up holding exactly
        // what mapSubPortals returns. This happens whether or not SCA is required.
        loginData.subPortals.clear()
        loginData.subPortals.addAll(mapSubPortals(response.subPortals))
        loginData.setRoojoomId(response.roojoomId)
        return loginData
    }

    /**
     * Copies the available notification types and the notification accounts as received, with no
     * filtering.
     */
    private fun mapPushNotificationConfiguration(response: GetPushNotificationTypeConfigurationResponse): PushNotificationConfiguration? {
        val notificationConfiguration = PushNotificationConfiguration()
        notificationConfiguration.availablePushNotificationTypes = response.availablePushNotificationTypes
        notificationConfiguration.pushNotificationAccounts = response.pushNotificationAccounts
        return notificationConfiguration
    }

    companion object {
        /**
         * A single logger shared by all instances and tied to BackendServiceImpl's class name.
         */
        private val log: Logger = LoggerFactory.getLogger(BackendServiceImpl::class.java)
    }
}
