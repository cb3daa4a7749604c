/*
 * Converts between the app's banking models and the request and response objects exchanged with
 * the backend, covering e-service orders, authorization devices, contact data, push notification
 * settings, eBox mailboxes, messages and attachments, and statement categories. Every converter is
 * private and stateless: it builds a fresh target object, copies fields across, and returns it, so
 * the order in which they are called does not matter. Nested data is mapped by list converters
 * that call single-item converters, and some of them also sort or filter. Base64 payloads for
 * documents, QR codes and attachments are decoded into byte arrays here, and epoch-millisecond
 * timestamps become `Date` objects.
 */
package at.melnemex.mbanking.services.backend

import android.graphics.Color
import android.os.Build
import at.melnemex.mbanking.models.AEServiceOrderState
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.AuthorizationDeviceActivationCode
import at.melnemex.mbanking.models.BigDataSettings
import at.melnemex.mbanking.models.BigDataSettingsDocument
import at.melnemex.mbanking.models.BlockCardOrderState
import at.melnemex.mbanking.models.ContactDataAgreement
import at.melnemex.mbanking.models.Document
import at.melnemex.mbanking.models.EBox
import at.melnemex.mbanking.models.EBoxMessage
import at.melnemex.mbanking.models.EBoxMessageAttachment
import at.melnemex.mbanking.models.EBoxMessageAttachmentData
import at.melnemex.mbanking.models.EBoxMessageDetail
import at.melnemex.mbanking.models.EServiceOrderType
import at.melnemex.mbanking.models.EboxStatistic
import at.melnemex.mbanking.models.GeoControlOrderState
import at.melnemex.mbanking.models.LimitOrderState
import at.melnemex.mbanking.models.PinReorderOrderState
import at.melnemex.mbanking.models.PushNotificationSettingType
import at.melnemex.mbanking.models.Signature
import at.melnemex.mbanking.models.eservice.block.BlockCardEdit
import at.melnemex.mbanking.models.eservice.block.BlockCreditCardEdit
import at.melnemex.mbanking.models.eservice.limit.LimitEdit
import at.melnemex.mbanking.models.pfm.StatementCategory
import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting
import at.melnemex.mbanking.services.backend.model.EBoxPushNotificationSetting
import at.melnemex.mbanking.services.backend.model.EServiceOrderState
import at.melnemex.mbanking.services.backend.model.requests.ChangeAuthorizationDeviceStateRequest
import at.melnemex.mbanking.services.backend.model.requests.ChangeDevicePairingStatusRequest
import at.melnemex.mbanking.services.backend.model.requests.CreateAuthorizationDeviceRequest
import at.melnemex.mbanking.services.backend.model.requests.DeleteAuthorizationDeviceRequest
import at.melnemex.mbanking.services.backend.model.requests.DeletePushNotificationSettingRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateBlockCreditCardRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateBlockElectronicCashRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateContactDataRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateLimitElectronicCashRequest
import at.melnemex.mbanking.services.backend.model.responses.PrivatraDocumentResponse
import at.melnemex.mbanking.services.backend.model.responses.Category
import at.melnemex.mbanking.services.backend.model.responses.ChangeAuthorizationDeviceStateResponse
import at.melnemex.mbanking.services.backend.model.responses.CreateAuthorizationDeviceResponse
import at.melnemex.mbanking.services.backend.model.responses.DeleteAuthorizationDeviceResponse
import at.melnemex.mbanking.services.backend.model.responses.GetBigDataSettingsResponse
import at.melnemex.mbanking.services.backend.model.responses.GetEBoxMessageAttachmentResponse
import at.melnemex.mbanking.services.backend.model.responses.GetEBoxStatisticResponse
import org.apache.commons.lang3.StringUtils
import org.slf4j.LoggerFactory
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.Date
import java.util.function.Consumer

/**
 * Annotated as deprecated, so the compiler warns at every place outside this class that refers to
 * it; the converters below behave normally.
 */
@Deprecated("")
class BackendServiceImpl : BackendService {

    companion object {
        private val log = LoggerFactory.getLogger(BackendServiceImpl::class.java)
    }

    /**
     * Adds no fields of its own; everything the block request carries comes from the shared
     * `mapAbstractEServiceRequest` step.
     */
    private fun mapBlockCreditCardRequest(creditCardEdit: BlockCreditCardEdit): UpdateBlockCreditCardRequest {
        val updateBlockCreditCardRequest = UpdateBlockCreditCardRequest()
        mapAbstractEServiceRequest(updateBlockCreditCardRequest, creditCardEdit)
        return updateBlockCreditCardRequest
    }

    /**
     * Builds one `BigDataSettingsDocument` per response document, keeping the response order, and
     * wraps the list with the response's agreed flag; an empty document list gives settings with
     * no documents.
     */
    private fun mapBigDataSettingsResponse(response: GetBigDataSettingsResponse): BigDataSettings {
        val documents = mutableListOf<BigDataSettingsDocument>()
        response.documents.forEach(Consumer {
            val document = BigDataSettingsDocument()

            document.setDocumentName(it.documentName)
            document.setDocumentType(it.documentType)
            document.setUpdatable(it.updatable)

            documents.add(document)
        })
        val settings = BigDataSettings(documents, response.agreed)
        return settings
    }

    /**
     * Produces a `Document` holding the decoded file bytes and its name.
     */
    private fun mapPrivatraDocumentResponse(privatraDocumentResponse: PrivatraDocumentResponse): Document {
        val bDocument = Document()

        // The document arrives as Base64 text; Android's decoder throws `IllegalArgumentException`
        // on malformed input, so a corrupt payload fails the whole mapping.
        val bytes: ByteArray = android.util.Base64.decode(privatraDocumentResponse.document, android.util.Base64.DEFAULT)

        bDocument.setName(String(privatraDocumentResponse.documentName.toByteArray(), StandardCharsets.UTF_8))
        bDocument.setData(bytes)

        return bDocument
    }

    /**
     * Returns null for any order type without a branch below, including codes that `getByCode`
     * does not map to one of the four handled types, so callers must handle the null.
     */
    private fun mapEServiceOrderState(orderState: EServiceOrderState): AEServiceOrderState? {
        val eServiceOrderState: AEServiceOrderState
        // Each branch creates the concrete subtype and copies only the fields that type uses; the
        // common fields are filled once after the `when`.
        when (EServiceOrderType.getByCode(orderState.orderType)) {
            EServiceOrderType.BLOCK_CARD -> {
                val blockCardOrderState = BlockCardOrderState()
                eServiceOrderState = blockCardOrderState
                blockCardOrderState.setReorderCard(orderState.isReorder)
                blockCardOrderState.setValidAddress(orderState.isValidAddress)
            }
            EServiceOrderType.LIMIT -> {
                val limitOrderState = LimitOrderState()
                eServiceOrderState = limitOrderState
                limitOrderState.dailyAtmLimit = orderState.dailyAtmLimit
                limitOrderState.dailyTerminalLimit = orderState.dailyTerminalLimit
                limitOrderState.dailySelfService = orderState.dailySelfServiceLimit
                limitOrderState.currency = orderState.currency
                limitOrderState.dailyOnlineBankingLimitCZ = orderState.dailyOnlineBankingLimitCZ
            }
            EServiceOrderType.GEO_CONTROL -> {
                val geoControlOrderState = GeoControlOrderState()
                eServiceOrderState = geoControlOrderState
                geoControlOrderState.from = orderState.geoControlFrom
                geoControlOrderState.to = orderState.geoControlTo
                geoControlOrderState.inactive = orderState.geoControlInactive
            }
            EServiceOrderType.PIN_REORDER -> {
                val pinReorderOrderState = PinReorderOrderState()
                eServiceOrderState = pinReorderOrderState
                pinReorderOrderState.setValidAddress(orderState.isValidAddress)
            }
            else -> {
                return null
            }
        }

        // These fields are set on every supported subtype, after the branch has picked it.
        eServiceOrderState.accountIdentifier = orderState.accountIdentifier
        eServiceOrderState.initiatorName = orderState.initiatorName
        eServiceOrderState.authorizationMethod = orderState.authorizationMethod
        eServiceOrderState.cardIndex = orderState.cardIndex
        eServiceOrderState.createdAt = orderState.createdAt
        eServiceOrderState.orderType = EServiceOrderType.getByCode(orderState.orderType)
        eServiceOrderState.documentUrl = orderState.documentUrl

        return eServiceOrderState
    }

    /**
     * Drops every state whose type `mapEServiceOrderState` cannot map; for example three input
     * states, one of an unhandled type, give a list of two, in input order.
     */
    private fun mapEServiceOrderStates(orderStates: MutableList<EServiceOrderState>): MutableList<AEServiceOrderState> {
        val serviceOrderStates = mutableListOf<AEServiceOrderState>()
        for (orderState in orderStates) {
            val service = mapEServiceOrderState(orderState)
            if (service != null) {
                serviceOrderStates.add(service)
            }
        }
        return serviceOrderStates
    }

    /**
     * The device state is sent as the enum constant's name; a device whose state is null throws
     * `NullPointerException` here.
     */
    private fun mapChangeAuthorizationDeviceStateRequest(authorizationDevice: AuthorizationDevice): ChangeAuthorizationDeviceStateRequest {
        val changeAuthorizationDeviceStateRequest = ChangeAuthorizationDeviceStateRequest()
        changeAuthorizationDeviceStateRequest.setId(authorizationDevice.id)
        changeAuthorizationDeviceStateRequest.setState(authorizationDevice.state!!.name)
        return changeAuthorizationDeviceStateRequest
    }

    private fun mapChangeAuthorizationDeviceStateResponse(response: ChangeAuthorizationDeviceStateResponse): AuthorizationDevice {
        return mapAuthorizationDevice(response.device)
    }

    /**
     * Builds a check-only request, so the same contact fields can be submitted for checking rather
     * than for a real update.
     */
    private fun mapCheckUpdateContactDataSettings(settings: ContactDataAgreement?): UpdateContactDataRequest {
        val updateMetaDataAgreementRequest = UpdateContactDataRequest()

        updateMetaDataAgreementRequest.setCheckOnly(true)

        // A null `settings` throws `NullPointerException` at this first use, so callers must pass
        // a value despite the nullable parameter type.
        updateMetaDataAgreementRequest.setNotificationEmail(settings!!.notificationEmail)
        updateMetaDataAgreementRequest.setNotificationMobilePhone(settings.notificationMobilePhone)
        updateMetaDataAgreementRequest.setNotificationFirstName(settings.notificationFirstName)
        updateMetaDataAgreementRequest.setNotificationLastName(settings.notificationLastName)
        updateMetaDataAgreementRequest.setNotificationStreet(settings.notificationStreet)
        updateMetaDataAgreementRequest.setNotificationHouseNumber(settings.notificationHouseNumber)
        updateMetaDataAgreementRequest.setNotificationStairs(settings.notificationStairs)
        updateMetaDataAgreementRequest.setNotificationFloor(settings.notificationFloor)
        updateMetaDataAgreementRequest.setNotificationDoor(settings.notificationDoor)
        updateMetaDataAgreementRequest.setNotificationCity(settings.notificationCity)
        updateMetaDataAgreementRequest.setNotificationCountry(settings.notificationCountry)
        updateMetaDataAgreementRequest.setNotificationCountryCode(settings.notificationCountryCode)
        updateMetaDataAgreementRequest.setNotificationZipCode(settings.notificationZipCode)
        updateMetaDataAgreementRequest.setNotificationTitle(settings.notificationTitle)


        return updateMetaDataAgreementRequest
    }

    /**
     * Unlike the check-only variant above, this one passes the authorization id into the shared
     * `mapAbstractContactDataRequest` step.
     */
    private fun mapContactDataRequest(dataAgreement: ContactDataAgreement, authorizationId: String): UpdateContactDataRequest {
        val request = UpdateContactDataRequest()
        mapAbstractContactDataRequest(dataAgreement, authorizationId, request)
        return request
    }

    /**
     * Only the id and the type code identify the setting to delete; a setting with a null type
     * throws `NullPointerException`.
     */
    private fun mapDeletePushNotificationSettingRequest(setting: AbstractPushNotificationSetting): DeletePushNotificationSettingRequest {
        val deletePushNotificationSettingRequest = DeletePushNotificationSettingRequest()
        deletePushNotificationSettingRequest.setNotificationId(setting.notificationId)
        deletePushNotificationSettingRequest.setNotificationType(setting.notificationType!!.code)
        return deletePushNotificationSettingRequest
    }

    /**
     * The type is always set to `EBOX`, whatever the backend object holds, because this converter
     * only handles eBox settings.
     */
    private fun mapBackendEboxPushNotificationSetting(setting: EBoxPushNotificationSetting): AbstractPushNotificationSetting {
        val eBoxPushNotificationSetting = at.melnemex.mbanking.models.pushnotification.EBoxPushNotificationSetting()
        eBoxPushNotificationSetting.isActive = setting.isActive
        eBoxPushNotificationSetting.notificationType = PushNotificationSettingType.EBOX
        eBoxPushNotificationSetting.notificationId = setting.notificationId
        return eBoxPushNotificationSetting
    }

    /**
     * The device id goes into the request's signature, while the account name becomes the device
     * name; the authentication method is a fixed string shared with the pairing request below.
     */
    private fun mapCreateAuthorizationDeviceRequest(accountName: String, deviceId: String): CreateAuthorizationDeviceRequest {
        val request = CreateAuthorizationDeviceRequest()
        val signature = Signature()
        request.setSignature(signature)
        signature.setDeviceId(deviceId)
        request.setAuthenticationMethodName("kobil")
        request.setName(accountName)
        return request
    }

    /**
     * Copies the activation code, transaction reference and delivery flag, and decodes a QR code
     * image only when one is present.
     */
    private fun mapCreateAuthorizationDeviceResponse(response: CreateAuthorizationDeviceResponse): AuthorizationDeviceActivationCode {
        val authorizationDevice = AuthorizationDeviceActivationCode()

        authorizationDevice.setActivationCode(response.activationCode)
        authorizationDevice.setTxReference(response.txReference)
        authorizationDevice.setDeliverQrCodeToSecurityApp(response.deliverQrCodeToSecurityApp)

        // `trimToNull` returns null for null, empty or whitespace-only text, so in those cases the
        // QR code is left unset instead of decoding an empty payload.
        if (StringUtils.trimToNull(response.qrCode) != null) {
            val bytes: ByteArray = android.util.Base64.decode(response.qrCode, android.util.Base64.DEFAULT)
            authorizationDevice.setQrCode(bytes)
        }
        return authorizationDevice
    }

    /**
     * Note the two ids: `deviceAccountKey` becomes the request's device id, while `deviceId` goes
     * only into the signature.
     */
    private fun mapChangeDevicePairingStatusRequest(active: Boolean, deviceId: String, deviceAccountKey: String): ChangeDevicePairingStatusRequest {
        val devicePairingStatusRequest = ChangeDevicePairingStatusRequest()
        devicePairingStatusRequest.setDeviceId(deviceAccountKey)
        // The device name is the manufacturer, brand and model joined by single spaces, taken from
        // the running device, not from the caller.
        devicePairingStatusRequest.setDeviceName(Build.MANUFACTURER + " " + Build.BRAND + " " + Build.MODEL)
        devicePairingStatusRequest.setActive(active)
        devicePairingStatusRequest.setAuthenticationMethodName("kobil")
        val signature = Signature()
        signature.setDeviceId(deviceId)
        devicePairingStatusRequest.setSignature(signature)
        return devicePairingStatusRequest
    }

    /**
     * Only the device id is needed to delete a device.
     */
    private fun mapDeleteAuthorizationDeviceRequest(authorizationDevice: AuthorizationDevice): DeleteAuthorizationDeviceRequest {
        val request = DeleteAuthorizationDeviceRequest()
        request.setId(authorizationDevice.id)
        return request
    }

    /**
     * Returns a new default `AuthorizationDevice`; nothing from the response is copied into it.
     */
    private fun mapDeleteAuthorizationDeviceResponse(response: DeleteAuthorizationDeviceResponse): AuthorizationDevice {
        return AuthorizationDevice()
    }

    /**
     * Reverse of `mapBackendEboxPushNotificationSetting`, but here the type code comes from the
     * model; a null type throws `NullPointerException`.
     */
    private fun mapEboxPushNotificationSetting(setting: at.melnemex.mbanking.models.pushnotification.EBoxPushNotificationSetting): EBoxPushNotificationSetting {
        val pushNotificationSetting = EBoxPushNotificationSetting()
        pushNotificationSetting.isActive = setting.isActive
        pushNotificationSetting.notificationId = setting.notificationId
        pushNotificationSetting.notificationType = setting.notificationType!!.code
        return pushNotificationSetting
    }

    /**
     * Copies the two message counters into the app's statistic model.
     */
    private fun mapEboxStatisticResponse(response: GetEBoxStatisticResponse): EboxStatistic {
        val statistic = EboxStatistic()
        statistic.setImportantMessages(response.importantMessages)
        statistic.setUnreadMessages(response.unreadMessages)

        return statistic
    }

    private fun mapEbox(eBox: at.melnemex.mbanking.services.backend.model.EBox): EBox {
        val resultEBox = EBox()
        resultEBox.setUuid(eBox.getUuid())
        resultEBox.setMarkedSize(eBox.getMarkedSize())
        resultEBox.setMessageSize(eBox.getMessageSize())
        resultEBox.setName(eBox.getName())
        resultEBox.setOptionalName(eBox.getOptionalName())
        resultEBox.setUnreadSize(eBox.getUnreadSize())
        return resultEBox
    }

    /**
     * A null list throws `NullPointerException`; an empty list gives an empty result.
     */
    private fun mapEboxes(eBoxes: MutableList<at.melnemex.mbanking.services.backend.model.EBox>?): MutableList<EBox> {
        return eBoxes!!.map { mapEbox(it) }.toMutableList()
    }

    /**
     * Timestamps are copied only when present, so a missing one keeps the model's default instead
     * of becoming a `Date` at epoch zero.
     */
    private fun mapEboxMessageDetail(eBoxMessageDetailDto: at.melnemex.mbanking.services.backend.model.EBoxMessageDetail): EBoxMessageDetail {
        val eBoxMessageDetail = EBoxMessageDetail()
        eBoxMessageDetail.setUuid(eBoxMessageDetailDto.getUuid())
        eBoxMessageDetail.seteBoxUUID(eBoxMessageDetailDto.geteBoxUUID())
        // The attachment list is filled by `addAll` on the model's existing list, while the next
        // line uses a separate setter that stores only the availability flag.
        eBoxMessageDetail.attachments.addAll(mapEboxMessageAttachments(eBoxMessageDetailDto.getAttachments()))
        eBoxMessageDetail.setAttachments(eBoxMessageDetailDto.isAttachmentsAvailable)
        eBoxMessageDetail.setText(eBoxMessageDetailDto.getText())
        if (eBoxMessageDetailDto.getConfirmedAt() != null) {
            // The backend value is read as epoch milliseconds, so for example 1000 becomes one
            // second after midnight UTC on 1 January 1970.
            eBoxMessageDetail.setConfirmedAt(Date(eBoxMessageDetailDto.getConfirmedAt()!!.toLong()))
        }
        if (eBoxMessageDetailDto.getConfirmUntil() != null) {
            eBoxMessageDetail.setConfirmUntil(Date(eBoxMessageDetailDto.getConfirmUntil()!!.toLong()))
        }
        eBoxMessageDetail.setConfirmRequired(eBoxMessageDetailDto.isConfirmRequired)
        eBoxMessageDetail.setOriginator(eBoxMessageDetailDto.getOriginator())
        if (eBoxMessageDetailDto.getReceivedAt() != null) {
            eBoxMessageDetail.setReceivedAt(Date(eBoxMessageDetailDto.getReceivedAt()!!.toLong()))
        }
        return eBoxMessageDetail
    }

    /**
     * Uses the same null-guarded timestamp conversion as the detail converter, here for five date
     * fields.
     */
    private fun mapEboxMessage(eboxMessage: at.melnemex.mbanking.services.backend.model.EBoxMessage): EBoxMessage {
        val resultEboxMessage = EBoxMessage()
        resultEboxMessage.seteBoxUUID(eboxMessage.geteBoxUUID())
        resultEboxMessage.setUuid(eboxMessage.getUuid())
        resultEboxMessage.setConfirmRequired(eboxMessage.isConfirmRequired)
        resultEboxMessage.setConversations(eboxMessage.getConversations())
        resultEboxMessage.setDeletable(eboxMessage.isDeletable)
        resultEboxMessage.setMarked(eboxMessage.isMarked)
        resultEboxMessage.setSubject(eboxMessage.getSubject())
        if (eboxMessage.getSubstituteDeliveryAt() != null) {
            resultEboxMessage.setSubstituteDeliveryAt(Date(eboxMessage.getSubstituteDeliveryAt()!!.toLong()))
        }
        resultEboxMessage.setAttachments(eboxMessage.isAttachmentsAvailable)
        if (eboxMessage.getConfirmedAt() != null) {
            resultEboxMessage.setConfirmedAt(Date(eboxMessage.getConfirmedAt()!!.toLong()))
        }
        if (eboxMessage.getConfirmUntil() != null) {
            resultEboxMessage.setConfirmUntil(Date(eboxMessage.getConfirmUntil()!!.toLong()))
        }
        resultEboxMessage.setOriginator(eboxMessage.getOriginator())
        if (eboxMessage.getReceivedAt() != null) {
            resultEboxMessage.setReceivedAt(Date(eboxMessage.getReceivedAt()!!.toLong()))
        }
        if (eboxMessage.getReadAt() != null) {
            resultEboxMessage.setReadAt(Date(eboxMessage.getReadAt()!!.toLong()))
        }
        resultEboxMessage.setImportant(eboxMessage.isImportant)
        return resultEboxMessage
    }

    /**
     * Maps each message and sorts the result.
     */
    private fun mapEboxMessages(mailboxMessages: MutableList<at.melnemex.mbanking.services.backend.model.EBoxMessage>): MutableList<EBoxMessage> {
        val resultMessages = mailboxMessages!!.map { mapEboxMessage(it) }.toMutableList()
        // newest messages first
        Collections.sort(resultMessages, compareByDescending<EBoxMessage> { it.receivedAt })
        return resultMessages
    }

    /**
     * Same mapping and ordering rules as `mapEboxMessages`, applied to message details.
     */
    private fun mapEboxMessageDetails(eBoxMessagesDetailDtos: MutableList<at.melnemex.mbanking.services.backend.model.EBoxMessageDetail>): MutableList<EBoxMessageDetail> {
        val resultDetails = eBoxMessagesDetailDtos!!.map { mapEboxMessageDetail(it) }.toMutableList()
        // newest messages first
        Collections.sort(resultDetails, compareByDescending<EBoxMessageDetail> { it.receivedAt })
        return resultDetails
    }


    /**
     * The ATM and terminal limits are always sent; the self-service and CZ online banking limits
     * are sent only when their change flags are set.
     */
    private fun mapElectronicCashLimitRequest(electronicCashRequest: LimitEdit): UpdateLimitElectronicCashRequest {
        val request = UpdateLimitElectronicCashRequest()
        mapAbstractEServiceRequest(request, electronicCashRequest)

        request.setDailyAtmLimit(electronicCashRequest.getLimitAtm().toString())
        // Comparing with `true` treats a null flag as false, so an unset flag leaves that limit
        // out of the request.
        if (true == electronicCashRequest.getChangeSelfServiceLimit()) {
            request.setDailySelfServiceLimit(electronicCashRequest.getLimitFoyer().toString())
        }
        if (true == electronicCashRequest.getChangeOnlineBankingLimitCZ()) {
            request.setDailyOnlineBankingLimitCZ(electronicCashRequest.getLimitOnlineCz().toString())
        }
        request.setDailyTerminalLimit(electronicCashRequest.getLimitCashpoint().toString())
        request.setCurrency(electronicCashRequest.getCurrency())
        request.setPrepareOnly(electronicCashRequest.getPrepareOnly())
        request.setAccountIdentifier(electronicCashRequest.getAccountIdentifier())
        request.setCardNumber(electronicCashRequest.getCardNumber())
        return request
    }

    /**
     * Copies the block, reorder and valid-address choices plus the card number after the shared
     * e-service fields.
     */
    private fun mapElectronicBlockCardRequest(electronicCashRequest: BlockCardEdit): UpdateBlockElectronicCashRequest {
        val request = UpdateBlockElectronicCashRequest()
        mapAbstractEServiceRequest(request, electronicCashRequest)
        request.setBlock(electronicCashRequest.getBlockCard())
        request.setReorder(electronicCashRequest.getOrderCard())
        request.setValidAddress(electronicCashRequest.getOrderValidAddress())
        request.setCardNumber(electronicCashRequest.getCardNumber())
        return request
    }

    /**
     * Decodes the Base64 attachment body and keeps the name, MIME type and extension next to the
     * bytes.
     */
    private fun mapEboxMessageAttachmentData(getEBoxMessageAttachmentResponse: GetEBoxMessageAttachmentResponse): EBoxMessageAttachmentData {
        val eBoxMessageAttachmentData = EBoxMessageAttachmentData()
        // Malformed Base64 makes Android's decoder throw `IllegalArgumentException`, so a corrupt
        // attachment fails this mapping.
        val bytes: ByteArray = android.util.Base64.decode(getEBoxMessageAttachmentResponse.document, android.util.Base64.DEFAULT)
        eBoxMessageAttachmentData.setDocument(bytes)
        eBoxMessageAttachmentData.setDocumentName(getEBoxMessageAttachmentResponse.documentName)
        eBoxMessageAttachmentData.setMimeType(getEBoxMessageAttachmentResponse.mimeType)
        eBoxMessageAttachmentData.setFileExtension(getEBoxMessageAttachmentResponse.fileExtension)
        return eBoxMessageAttachmentData
    }

    /**
     * The UUID is passed to the constructor; the remaining fields are set afterwards.
     */
    private fun mapEboxMessageAttachment(attachment: at.melnemex.mbanking.services.backend.model.EBoxMessageAttachment): EBoxMessageAttachment {
        val eBoxMessageAttachment = EBoxMessageAttachment(attachment.getUuid())

        eBoxMessageAttachment.setDataSize(attachment.getDataSize())
        eBoxMessageAttachment.setName(attachment.getName())
        eBoxMessageAttachment.setSaved(attachment.isSaved)
        eBoxMessageAttachment.setFileExtension(attachment.getFileExtension())
        eBoxMessageAttachment.setMimeType(attachment.getMimeType())

        return eBoxMessageAttachment
    }

    /**
     * A null list throws `NullPointerException`; an empty one gives an empty list.
     */
    private fun mapEboxMessageAttachments(mailboxMessageAttachment: MutableList<at.melnemex.mbanking.services.backend.model.EBoxMessageAttachment>?): MutableList<EBoxMessageAttachment> {
        return mailboxMessageAttachment!!.map { mapEboxMessageAttachment(it) }.toMutableList()
    }

    /**
     * Returns null when the category is null or when its id, name, color or icon ends up null, so
     * callers get either a complete category or none.
     */
    private fun mapCategory(category: Category?) : StatementCategory? {
        if(category == null) return null;
        // `trimToNull` turns blank text into null, so a whitespace-only id or name also drops the
        // category.
        val categoryId = StringUtils.trimToNull(category.categoryId)
        val categoryName =  StringUtils.trimToNull(category.categoryName)
        val hexColor = com.huawei.secure.android.common.ssl.util.c_2.K(category.color)
        // The icon prefix is removed and then added again, so the result is the same whether or
        // not the backend sent it. For example "ic_pfm_category_food" and "food" both become
        // "ic_pfm_category_food", while null, blank or the bare prefix fall back to
        // "ic_pfm_category_other".
        val categoryIcon = category.icon?.removePrefix("ic_pfm_category_")
        val icon = StringUtils.trimToNull(if (StringUtils.trimToNull(categoryIcon) == null) "ic_pfm_category_other" else "ic_pfm_category_" + categoryIcon)

        // `Color.parseColor` throws `IllegalArgumentException` for a string it cannot parse, so a
        // bad color fails the mapping instead of returning null.
        return if(categoryId == null || categoryName == null || hexColor == null || icon == null) null else StatementCategory(categoryId, categoryName, Color.parseColor(com.huawei.secure.android.common.ssl.util.c_2.K(hexColor)), icon)
    }
}
