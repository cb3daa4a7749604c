/*
 * Declares the reactive contract for the banking backend, where each call emits its result through
 * an RxJava Observable. Nearly every method takes the session id first, and most also take a
 * portalId last, so callers must keep both for the length of a session. Write operations such as
 * agreement, standing order and onboarding updates take an authorizationDeviceId and emit a plain
 * String. A family of ...Result lookups shares one argument shape of session id, transactionId,
 * TransactionType and portal id, and differs only in the model it emits.
 */
package at.melnemex.mbanking.services.backend

import at.melnemex.mbanking.models.AEServiceOrderState
import at.melnemex.mbanking.models.Adviser
import at.melnemex.mbanking.models.AffirmationAgreement
import at.melnemex.mbanking.models.AffirmationNetigateAgreement
import at.melnemex.mbanking.models.AgreementTransactionResult
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.AuthorizationDeviceActivationCode
import at.melnemex.mbanking.models.AuthorizationDevicesUsageType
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
import at.melnemex.mbanking.models.EncryptedUserData
import at.melnemex.mbanking.models.GetFeaturesServices
import at.melnemex.mbanking.models.GetPersonalFinanceManagerTransactionResult
import at.melnemex.mbanking.models.KycStateData
import at.melnemex.mbanking.models.LimitElectronicCash
import at.melnemex.mbanking.models.Login
import at.melnemex.mbanking.models.PinReorderInfo
import at.melnemex.mbanking.models.PushNotificationConfiguration
import at.melnemex.mbanking.models.PushNotificationState
import at.melnemex.mbanking.models.StandingOrder
import at.melnemex.mbanking.models.StandingOrderResult
import at.melnemex.mbanking.models.StatementDetail
import at.melnemex.mbanking.models.StatementsData
import at.melnemex.mbanking.models.StrongAuthentication
import at.melnemex.mbanking.models.StrongAuthenticationLoginResult
import at.melnemex.mbanking.models.StrongAuthenticationResult
import at.melnemex.mbanking.models.SyncServiceResponse
import at.melnemex.mbanking.models.Template
import at.melnemex.mbanking.models.TransactionResult
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.models.Transfer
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
import at.melnemex.mbanking.models.pfm.PfmInitialization
import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting
import at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting
import at.melnemex.mbanking.models.pushnotification.AccountTurnoverPushNotificationSetting
import at.melnemex.mbanking.models.pushnotification.EBoxPushNotificationSetting
import at.melnemex.mbanking.models.pushnotification.PushNotificationSettings
import at.melnemex.mbanking.services.aem.EShopProductsItem
import at.melnemex.mbanking.services.backend.model.requests.StrongAuthenticationType
import at.melnemex.mbanking.services.backend.model.requests.UpdateBigDataSettingsResponse
import at.melnemex.mbanking.services.backend.model.responses.BackendResponse
import at.melnemex.mbanking.services.backend.model.responses.GetDefaultTransactionResultResponse

import io.reactivex.Observable

import java.util.Date

/**
 * The empty deprecation message gives no replacement, so every use of this interface raises a
 * compiler deprecation warning with no guidance; implementations still compile and run.
 */
@Deprecated("")
interface BackendService {

    /**
     * Emits the generic BackendResponse wrapper rather than a domain model, so callers get only
     * the backend's response envelope.
     */
    fun logout(sessionId: String, portalId: String): Observable<BackendResponse>

    // login

    fun login(user: String, password: String?, userProfiles: String?,
              userProfilIndex: Int, device: String, rootingIndicators: List<String>): Observable<Login>

    /**
     * Unlike most methods there is no separate current portalId here, only the target newPortalId,
     * and the result is a bare String.
     */
    fun changeSubPortal(sessionId: String, newPortalId: String): Observable<String>

    // accounts

    fun getAdviser(sessionId: String, portalId: String): Observable<Adviser>

    // statements

    fun getStatements(sessionId: String, accountNumber: String?,
                      maxRows: Int, fromRowId: String?, portalId: String): Observable<StatementsData>

    /**
     * All six arguments are non-null, so besides the turnover id and account number the caller
     * must already hold the recording application and recording branch values.
     */
    fun getStatementDetail(sessionId: String, turnoverId: String,
                           accountNumber: String, portalId: String, recordingApplication: String, recordingBranch: String): Observable<StatementDetail>

    /**
     * Booking dates are passed as Long values and amount bounds as Strings, all non-null, while
     * lastStatementId, text and categoryId may be null.
     */
    fun searchStatements(sessionId: String, pagingSize: Int,
                         lastStatementId: String?, accountNumber: String, bookingDateFrom: Long,
                         bookingDateTo: Long, amountMin: String,
                         amountMax: String, text: String?, portalId: String, categoryId: String?): Observable<StatementsData>


    /**
     * Templates are requested per account number and arrive as one list in a single emission.
     */
    fun getTemplates(sessionId: String, accountNumber: String, portalId: String): Observable<List<Template>>

    // ebox
    fun confirmEboxMessage(sessionId: String, messageUuid: String,
                           eBoxConfirmType: String, portalId: String): Observable<EBoxMessage>

    // transfers
    fun getTransferStates(sessionId: String, accountNumber: String, rows: Int, fromRowId: String?,
                          portalId: String): Observable<List<Transfer>>

    /**
     * The emitted type is Any, so callers get no typed value to read back from the IBAN check.
     */
    fun checkIban(sessionId: String, iban: String, portalId: String): Observable<Any>

    /**
     * Like checkIban this emits Any; it needs the account number together with the BIC.
     */
    fun checkBankIdentifier(sessionId: String, bic: String,
                            accountNumber: String, portalId: String): Observable<Any>

    // authorization-devices
    fun getAuthorizationDevices(sessionId: String, usageType: AuthorizationDevicesUsageType,
                                portalId: String): Observable<List<AuthorizationDevice>>


    /**
     * Takes the whole AuthorizationDevice rather than an id, and emits an AuthorizationDevice
     * back.
     */
    fun deleteAuthorizationDevice(sessionId: String, authorizationDevice: AuthorizationDevice,
                                  portalId: String): Observable<AuthorizationDevice>

    /**
     * Needs both a display name and an authorizationDeviceId, and emits an activation code model
     * instead of a String.
     */
    fun createAuthorizationDevice(sessionId: String, deviceName: String,
                                  authorizationDeviceId: String, portalId: String): Observable<AuthorizationDeviceActivationCode>

    // strong-authentication
    fun getStrongAuthentication(sessionId: String, deviceId: String,
                                strongAuthenticationType: StrongAuthenticationType, portalId: String): Observable<StrongAuthentication>

    // agreements
    fun getContactData(sessionId: String, portalId: String): Observable<ContactDataAgreement>


    // direct-debit-return
    fun sendDirectDebitReturnRequest(sessionId: String, ownReference: String, amount: String,
                                     currency: String, recipient: String, recipientAccountIdentifier: String,
                                     sourceName: String, sourceAccountIdentifier: String,
                                     portalId: String, authorizationDeviceId: String): Observable<String>

    /**
     * This is the first of the ...Result lookups, each keyed by transactionId plus TransactionType
     * within a session and portal.
     */
    fun getDirectDebitReturnTransactionResult(sessionId: String, transactionId: String,
                                              transactionType: TransactionType, portalId: String): Observable<DirectDebitReturnTransactionResult>

    /**
     * Same argument shape as the direct debit lookup, but it emits an AgreementTransactionResult
     * for contact data agreements.
     */
    fun getContactDataAgreementResult(sessionId: String,
                                      transactionId: String, transactionType: TransactionType, portalId: String): Observable<AgreementTransactionResult>


    // strong-authentications

    fun getStrongAuthenticationLoginResult(sessionId: String, transactionId: String, transactionType: TransactionType,
                                           portalId: String, devicePairingKey: String): Observable<StrongAuthenticationLoginResult>


    /**
     * Unlike getStrongAuthenticationLoginResult this lookup needs no devicePairingKey.
     */
    fun getStrongAuthenticationResult(sessionId: String, transactionId: String,
                                      transactionType: TransactionType, portalId: String): Observable<StrongAuthenticationResult>

    /**
     * The generic TransactionResult variant of the result lookups.
     */
    fun getTransactionResult(sessionId: String, transactionId: String, transactionType: TransactionType,
                             portalId: String): Observable<TransactionResult>
    /**
     * Argument order differs from most methods here: portalId comes before devicePairingKey rather
     * than last.
     */
    fun getDevicePairingSetting(sessionId: String, portalId: String, devicePairingKey: String): Observable<DevicePairingSetting>

    /**
     * Emits the backend response type GetDefaultTransactionResultResponse directly rather than a
     * model from the models package.
     */
    fun getDefaultTransactionResultRequest(sessionId: String, transactionId: String, transactionType: TransactionType,
                                                      portalId: String): Observable<GetDefaultTransactionResultResponse>
    /**
     * Send a transfer to the backend
     */
    fun sendTransfer(sessionId: String,
                     data: TransferData, portalId: String): Observable<TransferData>


    /**
     * Read side of the big data agreement; the update below takes the agreed flag.
     */
    fun getBigDataAgreement(sessionId: String, portalId: String): Observable<BigDataAgreement>
    /**
     * authorizationDeviceId is nullable here, unlike updateEboxAgreement and
     * updateAffirmationAgreement, which require it.
     */
    fun updateBigDataAgreement(sessionId: String, isAgreed: Boolean, authorizationDeviceId: String?, portalId: String): Observable<String>

    /**
     * Read side of the big data settings; the update below emits a dedicated response type rather
     * than a String.
     */
    fun getBigDataSettings(sessionId: String, portalId: String): Observable<BigDataSettings>

    /**
     * One of the few methods whose portalId may be null, and deviceId may be null as well.
     */
    fun updateBigDataSettings(sessionId: String, deviceId: String?, agreed: Boolean, portalId: String?): Observable<UpdateBigDataSettingsResponse>

    /**
     * Both disposer and pin are nullable; session and portal ids are required.
     */
    fun getEncryptedUserData(sessionId: String, disposer: String?, pin: String?, portalId: String): Observable<EncryptedUserData>

    /**
     * Emits the KYC state for the session's portal in a single model.
     */
    fun getKycState(sessionId: String, portalId: String): Observable<KycStateData>;

    /**
     * Emits the same element type, ElectronicCashAccount, as getEServiceOrderStateAccountList.
     */
    fun getElectronicCashAccounts(sessionId: String, portalId: String): Observable<List<ElectronicCashAccount>>


    // ---------------------------------- E Services ------------------------------------//
    // geo-control
    fun updateGeoControlState(sessionId: String, edit: GeoControlEdit, portalId: String?): Observable<GeoControlOrderResponse>;


    //  -------------------------------------Electronic Cash---------------------------------------------------------- //

    fun getEServiceOrderStateAccountList(sessionId: String, portalId: String): Observable<List<ElectronicCashAccount>>;
    // select orderState(eService) AccountList-Index from RequestData List<OrderState>>
    fun getEServiceOrderStates(sessionId: String,
                               accountNumber: String, cardIndex: String, portalId: String): Observable<List<AEServiceOrderState>>

    // BlockCard
    fun getBlockElectronicCash(sessionId: String, accountNumber: String?, cardIndex: String?, portalId: String): Observable<BlockCardInfo>

    /**
     * The block card read above accepts a null account number and card index; this write instead
     * takes a BlockCardEdit and emits an order response.
     */
    fun updateBlockCardState(sessionId: String, edit: BlockCardEdit, portalId: String): Observable<BlockCardOrderResponse>

    // Block Credit Card

    fun getBlockCreditCard(sessionId: String, accountNumber: String, cardIndex: String, portalId: String): Observable<BlockCreditCardInfo>

    /**
     * Unlike the debit card read, getBlockCreditCard needs a non-null account number and card
     * index; this write takes a BlockCreditCardEdit.
     */
    fun updateBlockCreditCardState(sessionId: String, edit: BlockCreditCardEdit, portalId: String): Observable<BlockCreditCardOrderResponse>

    // Limit

    fun getElectronicCashLimit(sessionId: String, accountNumber: String, cardIndex: String, portalId: String): Observable<LimitElectronicCash>

    /**
     * Takes the same LimitEdit as the update below, plus a documentType string, and emits one
     * Document.
     */
    fun getElectronicCashLimitDocuments(sessionId: String, edit: LimitEdit, documentType: String, portalId: String): Observable<Document>
    /**
     * Submits the LimitEdit and emits a LimitOrderResponse; the read above needs a non-null
     * account number and card index.
     */
    fun updateElectronicCashLimit(sessionId: String, edit: LimitEdit, portalId: String): Observable<LimitOrderResponse>

    // Pin Reorder

    fun getPinReorderElectronicCash(sessionId: String, accountNumber: String?, cardIndex: String?, portalId: String): Observable<PinReorderInfo>
    /**
     * The pin reorder read accepts a null account number and card index; this write takes a
     * PinReorderEdit and emits its order response.
     */
    fun updatePinReorderCardState(sessionId: String, edit: PinReorderEdit, portalId: String): Observable<PinReorderOrderResponse>

    // -------------------------------------  End of Electronic Cash ------------------------------------//


    fun getCreditCardAccounts(sessionId: String, portalId: String?): Observable<List<CreditCardAccount>>

    /**
     * Returns the e-shop products for the given portal
     * @param sessionId
     * @param portalId
     */
    fun getEShopProducts(sessionId: String, portalId: String): Observable<List<EShopProductsItem>>

    /**
     * Emits all eboxes for the portal as one list.
     */
    fun getEboxes(sessionId: String, portalId: String): Observable<List<EBox>>

    /**
     * The ebox uuid and both date bounds are nullable Long or String values, while searchString
     * must be non-null.
     */
    fun getEBoxMessages(sessionId: String,
                        eBoxUuid: String?, fromDate: Long?, toDate: Long?,
                        searchString: String, portalId: String): Observable<List<EBoxMessage>>

    /**
     * Emits a Boolean rather than the deleted message.
     */
    fun deleteEboxMessage(sessionId: String, messageUuid: String, portalId: String): Observable<Boolean>

    /**
     * The attachment is addressed by its own uuid, not by the uuid of its message.
     */
    fun getEboxMessageAttachment(sessionId: String, attachmentUuid: String, portalId: String): Observable<EBoxMessageAttachmentData>

    /**
     * Read side of the ebox agreement.
     */
    fun getEboxAgreement(sessionId: String, portalId: String): Observable<EboxAgreement>

    /**
     * authorizationDeviceId is non-null here, unlike updateBigDataAgreement.
     */
    fun updateEboxAgreement(sessionId: String, isAgreed: Boolean,
                            authorizationDeviceId: String, portalId: String): Observable<String>

    /**
     * Emits the conversation as a list of message details for one message uuid.
     */
    fun getEboxMessageConversation(sessionId: String, messageUuid: String, portalId: String): Observable<List<EBoxMessageDetail>>

    /**
     * Emits all standing orders for the portal as one list.
     */
    fun getStandingOrders(sessionId: String, portalId: String): Observable<List<StandingOrder>>

    /**
     * Result lookup with the shared four-argument shape, emitting a StandingOrderResult.
     */
    fun getStandingOrderResult(sessionId: String, transactionId: String, transactionType: TransactionType, portalId: String): Observable<StandingOrderResult>


    /**
     * update, pause and delete share one signature: the whole StandingOrder, a required
     * authorizationDeviceId, and a String result.
     */
    fun updateStandingOrder(sessionId: String, standingOrder: StandingOrder,
                            authorizationDeviceId: String, portalId: String): Observable<String>

    /**
     * Same argument shape as updateStandingOrder.
     */
    fun pauseStandingOrder(sessionId: String, standingOrder: StandingOrder,
                           authorizationDeviceId: String, portalId: String): Observable<String>

    /**
     * Same argument shape as updateStandingOrder.
     */
    fun deleteStandingOrder(sessionId: String, standingOrder: StandingOrder,
                            authorizationDeviceId: String, portalId: String): Observable<String>

    /**
     * Read side of the affirmation agreement.
     */
    fun getAffirmationAgreement(sessionId: String, portalId: String): Observable<AffirmationAgreement>

    /**
     * Takes a single agreed flag and requires a non-null authorizationDeviceId.
     */
    fun updateAffirmationAgreement(sessionId: String, isAgreed: Boolean,
                                   authorizationDeviceId: String, portalId: String): Observable<String>

    /**
     * Read side of the Netigate affirmation agreement.
     */
    fun getAffirmationNetigateAgreement(sessionId: String, portalId: String): Observable<AffirmationNetigateAgreement>
    /**
     * Email and telephone consent are separate flags, and authorizationDeviceId may be null here.
     */
    fun updateAffirmationNetigateAgreement(sessionId: String, isEmailAgreed: Boolean,
                                           isTelephoneAgreed: Boolean, authorizationDeviceId: String?, portalId: String): Observable<String>

    /**
     * Sends the privatra onboarding request
     */
    fun sendPrivatraOnboarding(sessionId: String, accountIdentifier: String,
                               bcRequestToken: String, authorizationDeviceId: String, portalId: String): Observable<String>

    /**
     * Updates the fcm token on the backend
     */
    fun updatePushNotificationRegistration(sessionId: String, fcmToken: String?): Observable<Boolean>

    /**
     * fetches the configuration for push notifications
     */
    fun getPushNotificationConfiguration(sessionId: String, portalId: String): Observable<PushNotificationConfiguration>

    /**
     * The fcmToken may be null; the enabled flag is passed together with the portal and the new
     * state is emitted.
     */
    fun updatePushNotificationState(sessionId: String, fcmToken: String?, enabled: Boolean, portalId: String): Observable<PushNotificationState>

    /**
     * Emits the Privatra onboarding data for the portal.
     */
    fun getPrivatraOnboarding(sessionId: String, portalId: String): Observable<PrivatraOnboardingData>

    /**
     * Emits one Document selected by the documentType string.
     */
    fun getPrivatraOnboardingDocuments(sessionId: String, documentType: String, portalId: String): Observable<Document>

    /**
     * Unlike the other result lookups this one emits only a Boolean.
     */
    fun getPrivatraOnboardingResult(sessionId: String, transactionId: String, transactionType: TransactionType, portalId: String): Observable<Boolean>

    /**
     * The check methods take only the ContactDataAgreement, with no authorizationDeviceId, and
     * emit UpdateContactData.
     */
    fun checkUpdatedContactDataAgreement(
            sessionId: String,
            contactDataAgreement: ContactDataAgreement,
            portalId: String): Observable<UpdateContactData>

    /**
     * Same shape as checkUpdatedContactDataAgreement, for the settings variant.
     */
    fun checkUpdatedContactDataSetting(
            sessionId: String,
            contactDataAgreement: ContactDataAgreement,
            portalId: String): Observable<UpdateContactData>

    /**
     * Adds a required authorizationDeviceId to the arguments of the matching check method.
     */
    fun updateContactData(sessionId: String,
                          contactDataAgreement: ContactDataAgreement,
                          authorizationDeviceId: String, portalId: String): Observable<UpdateContactData>

    /**
     * The portal parameter is named selectedSubportalId here but sits in the same position as
     * portalId in updateContactData.
     */
    fun updateContactDataSettings(sessionId: String,
                                  contactDataAgreement: ContactDataAgreement,
                                  authorizationDeviceId: String, selectedSubportalId: String): Observable<UpdateContactData>

    /**
     * Result lookup with the shared four-argument shape, emitting a ContactDataTransactionResult.
     */
    fun getContactDataTransactionResult(
            sessionId: String,
            transactionId: String, transactionType: TransactionType, portalId: String): Observable<ContactDataTransactionResult>

    /**
     * The fcmToken may be null; the settings arrive as one PushNotificationSettings object.
     */
    fun getPushNotificationSettings(sessionId: String, fcmToken: String?, portalId: String): Observable<PushNotificationSettings>

    /**
     * The generic update emits a nullable setting, while the typed variants below emit a non-null
     * AbstractPushNotificationSetting.
     */
    fun updatePushNotificationSetting(sessionId: String, abstractPushNotificationSetting: AbstractPushNotificationSetting, portalId: String): Observable<AbstractPushNotificationSetting?>

    /**
     * Typed update for ebox notifications.
     */
    fun updateEBoxPushNotificationSetting(sessionId: String, setting: EBoxPushNotificationSetting, portalId: String): Observable<AbstractPushNotificationSetting>

    /**
     * Typed update taking an AccountTurnoverPushNotificationSetting.
     */
    fun updateAccountBalanceTurnoverPushNotificationSetting(sessionId: String, setting: AccountTurnoverPushNotificationSetting, portalId: String): Observable<AbstractPushNotificationSetting>

    /**
     * Typed update taking an AccountBalancePushNotificationSetting.
     */
    fun updateAccountBalancePushNotificationSetting(sessionId: String, setting: AccountBalancePushNotificationSetting, portalId: String): Observable<AbstractPushNotificationSetting>

    /**
     * Takes the whole setting object to delete and emits a setting back.
     */
    fun deletePushNotificationSetting(sessionId: String, setting: AbstractPushNotificationSetting, portalId: String): Observable<AbstractPushNotificationSetting>

    /**
     * Emits the initial PFM data for the portal.
     */
    fun getPfmInitializationData(sessionId: String, portalId: String): Observable<PfmInitialization>

    /**
     * Result lookup with the shared four-argument shape for PFM transactions.
     */
    fun getPersonalFinanceManagerTransactionResult(sessionId: String, transactionId: String, transactionType: TransactionType, portalId: String): Observable<GetPersonalFinanceManagerTransactionResult>

    /**
     * Argument order differs from the rest of the interface: the activate flag comes first, the
     * session id second, and the portal is passed as subPortalId; documents is a list of strings.
     */
    fun activatePersonalFinanceManager(activate: Boolean, sessionId: String, subPortalId: String, authorizationDeviceId: String, documents: List<String>): Observable<String>

    /**
     * Takes a StandingOrder rather than separate payee fields and emits a VopResult.
     */
    fun verifyPayee(sessionId: String, standingOrder: StandingOrder, portalId: String): Observable<VopResult>

    /**
     * Result lookup with the shared four-argument shape, emitting a
     * CreateAuthorizationDeviceTransactionResult.
     */
    fun getCreateAuthorizationDeviceTransactionResult(sessionId: String, transactionId: String, transactionType: TransactionType, portalId: String): Observable<CreateAuthorizationDeviceTransactionResult>

    /**
     * Nearly every argument is nullable and the result is Observable<*>, so callers get no typed payload
     * back and must not rely on one.
     */
    fun changeStatementCategory(sessionId: String, portalId: String?, statementId: String?, accountNumber: String?, categoryId: String?, isAlwaysUseCategory: Boolean, bookingDate: Date?): Observable<*>

    /**
     * Both devicePairingKey and authorizationDeviceId may be null; only the session id, the flag
     * and portalId are required.
     */
    fun updateDevicePairingAgreement(sessionId: String, isAgreed: Boolean, devicePairingKey: String?, authorizationDeviceId: String?, portalId: String): Observable<String>

    /**
     * Emits ebox statistics for the portal.
     */
    fun getEboxStatistic(sessionId: String, portalId: String): Observable<EboxStatistic>

    /**
     * Requires a non-null device and emits the device back.
     */
    fun changeAuthorizationDeviceState(sessionId: String, device: AuthorizationDevice, portalId: String): Observable<AuthorizationDevice>

    /**
     * Unlike changeAuthorizationDeviceState, the device argument here may be null.
     */
    fun updateAuthorizationDevice(sessionId: String, device: AuthorizationDevice?, portalId: String): Observable<AuthorizationDevice>

    /**
     * Emits the feature services available for the portal.
     */
    fun getFeatureList(sessionId: String, portalId: String): Observable<GetFeaturesServices>

    /**
     * The only call with neither a session id nor a portal id; it takes six Long timestamps in a
     * fixed order, one per synced content kind, so callers must pass them positionally.
     */
    fun sync(adTimestamp: Long, atmTimestamp: Long, blockCardTimestamp: Long, branchTimestamp: Long, imprintTimestamp: Long, helpAndFeedbackTimestamp: Long): Observable<SyncServiceResponse>

}
