/*
 * Holds one optional slot per request kind in a flat bag of 113 private fields, each with a getter
 * that hands back the stored object and a setter that replaces it. No slot is filled when an
 * instance is created, so a getter returns null until its setter has run, and no code here checks
 * that exactly one slot, or any slot at all, is set. The slots are independent: writing one never
 * reads or clears another, so the only state is the set of references a caller has put in. Two
 * readers reach the contact-data agreement slot, and the e-service order-state slot uses accessors
 * spelled with a lower-case e after get and set.
 */
package at.melnemex.mbanking.services.backend.model.requests;

import at.melnemex.mbanking.business.networking.models.req.GetCostTransparencyDocumentRequest;
import at.melnemex.mbanking.business.networking.models.req.GetInvestmentOrderChangeRequest;
import at.melnemex.mbanking.business.networking.models.req.GetInvestmentOrderInvoiceDocumentRequest;
import at.melnemex.mbanking.business.networking.models.req.GetInvestmentOrderResultRequest;
import at.melnemex.mbanking.business.networking.models.req.GetInvestorProfileDocumentRequest;
import at.melnemex.mbanking.business.networking.models.req.GetInvestorProfileRequest;
import at.melnemex.mbanking.business.networking.models.req.GetOrderBookDetailDocumentRequest;
import at.melnemex.mbanking.business.networking.models.req.GetOrderBookRequest;
import at.melnemex.mbanking.business.networking.models.req.GetPriipDocumentRequest;
import at.melnemex.mbanking.business.networking.models.req.GetSecuritiesRequest;
import at.melnemex.mbanking.business.networking.models.req.PrepareInvestmentOrderRequest;
import at.melnemex.mbanking.business.networking.models.req.RenewInvestorProfileDocumentRequest;
import at.melnemex.mbanking.business.networking.models.req.SendInvestmentOrderRequest;
import at.melnemex.mbanking.business.networking.models.req.VerifyInvestmentOrderRequest;

/**
 * Declares no constructor, so only the implicit no-argument one exists and every slot begins as
 * null. With no equals, hashCode or toString override, two instances holding equal contents still
 * compare by identity. Nothing is synchronized, so threads that share one instance have to
 * coordinate their own reads and writes.
 */
public class Request {

    /**
     * None of the fields below has an initializer, so null is what a reader sees for any slot that
     * was never set. Each field is written only by its own setter and read only by its own getter,
     * except the contact-data agreement slot, which has two readers.
     */
    private AdviserRequest adviserRequest;
    /**
     * Independent of the slot above: setting both leaves both in place, because no setter here
     * clears or checks any other field.
     */
    private BalanceRequest balanceRequest;
    /**
     * Its accessors follow the field order near the top of the getter and setter lists, not
     * alphabetical order, so find them by searching for the field name.
     */
    private PrivatraDocumentRequest privatraDocumentRequest;
    private ChangeAuthorizationDeviceStateRequest changeAuthorizationDeviceStateRequest;
    private ChangeDevicePairingStatusRequest changeDevicePairingStatusRequest;
    private ChangeStatementCategoryRequest changeStatementCategoryRequest;
    private ChangeSubPortalRequest changeSubPortalRequest;
    private CheckBankIdentifierRequest checkBankIdentifierRequest;
    private CheckIbanRequest checkIbanRequest;
    private ConfirmEBoxMessageRequest confirmEBoxMessageRequest;
    private ConverterExchangeRateRequest converterExchangeRateRequest;
    private CountryExchangeRateRequest countryExchangeRateRequest;
    private CreateAuthorizationDeviceRequest createAuthorizationDeviceRequest;
    private DeleteAuthorizationDeviceRequest deleteAuthorizationDeviceRequest;
    private DeleteEBoxMessageRequest deleteEBoxMessageRequest;
    private DeleteOrderRecipientRequest deleteOrderRecipientRequest;
    private DeletePushNotificationSettingRequest deletePushNotificationSettingRequest;
    private DeleteStandingOrderRequest deleteStandingOrderRequest;
    private DirectDebitReturnRequest directDebitReturnRequest;
    /**
     * This slot's accessors are geteServiceOrderStateRequest and seteServiceOrderStateRequest.
     * They sit after all other pairs rather than in field order, and no method spelled
     * getEServiceOrderStateRequest exists.
     */
    private EServiceOrderStateRequest eServiceOrderStateRequest;
    private EncryptUserDataRequest encryptUserDataRequest;
    /**
     * From this field on, many names begin with get, so their accessors carry a doubled prefix
     * such as getGetAccountsRequest and setGetAccountsRequest.
     */
    private GetAccountsRequest getAccountsRequest;
    private GetAffirmationAgreementRequest getAffirmationAgreementRequest;
    private GetAffirmationNetigateAgreementRequest getAffirmationNetigateAgreementRequest;
    private GetAgreementResultRequest getAgreementResultRequest;
    private GetAuthorizationDevicesRequest getAuthorizationDevicesRequest;
    private GetBigDataAgreementRequest getBigDataAgreementRequest;
    private GetBigDataSettingsRequest getBigDataSettingsRequest;
    private GetBlockCreditCardRequest getBlockCreditCardRequest;
    private GetBlockElectronicCashRequest getBlockElectronicCashRequest;
    private GetPrivatraOnboardingRequest getPrivatraOnboardingRequest;
    private GetPrivatraOnboardingResultRequest getPrivatraOnboardingResultRequest;
    /**
     * Read by two methods, getGetContactDataAgreementRequest and GetContactDataAgreementRequest,
     * which return the same reference, so a change through either setter is seen by both.
     */
    private GetContactDataAgreementRequest getContactDataAgreementRequest;
    private GetContactDataResultRequest getContactDataResultRequest;
    /**
     * One of 14 slots whose type is brought in by an explicit import from the networking models
     * package. Every other field type must resolve from this class's own package, since the file
     * has no wildcard import.
     */
    private GetCostTransparencyDocumentRequest getCostTransparencyDocumentRequest;
    private GetCreateAuthorizationDeviceResultRequest getCreateAuthorizationDeviceResultRequest;
    private GetCreditCardAccountsRequest getCreditCardAccountsRequest;
    private GetDefaultTransactionResultRequest getDefaultTransactionResultRequest;
    private GetDevicePairingSettingRequest getDevicePairingSettingRequest;
    private GetDirectDebitReturnResultRequest getDirectDebitReturnResultRequest;
    private GetEBoxAgreementRequest getEBoxAgreementRequest;
    private GetEBoxMessageAttachmentRequest getEBoxMessageAttachmentRequest;
    private GetEBoxMessageConversationRequest getEBoxMessageConversationRequest;
    private GetEBoxMessagesRequest getEBoxMessagesRequest;
    private GetEBoxStatisticRequest getEBoxStatisticRequest;
    private GetEBoxesRequest getEBoxesRequest;
    private GetEServiceOrderStateAccountListRequest getEServiceOrderStateAccountListRequest;
    private GetEShopProductsRequest getEShopProductsRequest;
    private GetElectronicCashAccountsRequest getElectronicCashAccountsRequest;
    private GetFeaturesRequest getFeaturesRequest;
    /**
     * This and the next four slots are typed from the imported networking models package, so
     * moving those classes means changing the imports rather than this field list.
     */
    private GetInvestmentOrderChangeRequest getInvestmentOrderChangeRequest;
    private GetInvestmentOrderInvoiceDocumentRequest getInvestmentOrderInvoiceDocumentRequest;
    private GetInvestmentOrderResultRequest getInvestmentOrderResultRequest;
    private GetInvestorProfileDocumentRequest getInvestorProfileDocumentRequest;
    private GetInvestorProfileRequest getInvestorProfileRequest;
    private GetKycStateRequest getKycStateRequest;
    private GetLimitElectronicCashRequest getLimitElectronicCashRequest;
    /**
     * This slot and the next are also typed from the imported networking models package, unlike
     * the neighbouring slots around them.
     */
    private GetOrderBookDetailDocumentRequest getOrderBookDetailDocumentRequest;
    private GetOrderBookRequest getOrderBookRequest;
    private GetPersonalFinanceManagerResultRequest getPersonalFinanceManagerResultRequest;
    private GetPfmInitializationDataRequest getPfmInitializationDataRequest;
    private GetPinReorderElectronicCashRequest getPinReorderElectronicCashRequest;
    /**
     * Typed from the imported networking models package, like the securities slot three lines
     * below.
     */
    private GetPriipDocumentRequest getPriipDocumentRequest;
    private GetPushNotificationSettingsRequest getPushNotificationSettingsRequest;
    private GetPushNotificationTypeConfigurationRequest getPushNotificationTypeConfigurationRequest;
    private GetSecuritiesRequest getSecuritiesRequest;
    private GetStandingOrderResultRequest getStandingOrderResultRequest;
    private GetStandingOrdersRequest getStandingOrdersRequest;
    private GetStatementDetailRequest getStatementDetailRequest;
    private GetStatementsRequest getStatementsRequest;
    private GetStrongAuthenticationLoginResultRequest getStrongAuthenticationLoginResultRequest;
    private GetStrongAuthenticationResultRequest getStrongAuthenticationResultRequest;
    private GetTransactionResultRequest getTransactionResultRequest;
    private LimitElectronicCashDocumentRequest limitElectronicCashDocumentRequest;
    /**
     * The login and logout slots are separate fields, so one instance can hold both at once; no
     * code here prevents that or orders them.
     */
    private LoginRequest loginRequest;
    private LogoutRequest logoutRequest;
    private OrderRecipientRequest orderRecipientRequest;
    /**
     * This slot, the renew slot after it, the send slot at the end of the block and the verify
     * slot on the last field line use imported types, completing the set of 14.
     */
    private PrepareInvestmentOrderRequest prepareInvestmentOrderRequest;
    private RenewInvestorProfileDocumentRequest renewInvestorProfileDocumentRequest;
    private SaveOrderRecipientRequest saveOrderRecipientRequest;
    private SearchSecuritiesRequest searchSecuritiesRequest;
    private SendPrivatraOnboardingRequest sendPrivatraOnboardingRequest;
    private SendInvestmentOrderRequest sendInvestmentOrderRequest;
    private SkipNextStandingOrderRequest skipNextStandingOrderRequest;
    /**
     * Kept apart from the two strong-authentication result slots above; filling this one leaves
     * those untouched.
     */
    private StrongAuthenticationRequest strongAuthenticationRequest;
    private SyncRequest syncRequest;
    private TemplateRequest templateRequest;
    private TransferRequest transferRequest;
    private TransferStateRequest transferStateRequest;
    private UpdateAccountBalancePushNotificationSettingRequest updateAccountBalancePushNotificationSettingRequest;
    private UpdateAccountConfigurationRequest updateAccountConfigurationRequest;
    private UpdateAccountTurnoverPushNotificationSettingRequest updateAccountTurnoverPushNotificationSettingRequest;
    /**
     * Has a read-side counterpart slot in getAffirmationAgreementRequest; the two fields are
     * stored separately and never copied into each other.
     */
    private UpdateAffirmationAgreementRequest updateAffirmationAgreementRequest;
    private UpdateAffirmationNetigateAgreementRequest updateAffirmationNetigateAgreementRequest;
    private UpdateAuthorizationDeviceNameRequest updateAuthorizationDeviceNameRequest;
    private UpdateBigDataAgreementRequest updateBigDataAgreementRequest;
    private UpdateBigDataSettingsRequest updateBigDataSettingsRequest;
    private UpdateBlockCreditCardRequest updateBlockCreditCardRequest;
    private UpdateBlockElectronicCashRequest updateBlockElectronicCashRequest;
    private UpdateContactDataAgreementRequest updateContactDataAgreementRequest;
    private UpdateContactDataRequest updateContactDataRequest;
    private UpdateEBoxAgreementRequest updateEBoxAgreementRequest;
    private UpdateEBoxPushNotificationSettingRequest updateEBoxPushNotificationSettingRequest;
    private UpdateGeoControlStateRequest updateGeoControlStateRequest;
    private UpdateLimitElectronicCashRequest updateLimitElectronicCashRequest;
    private UpdatePfmActivationRequest updatePfmActivationRequest;
    private UpdatePinReorderElectronicCashRequest updatePinReorderElectronicCashRequest;
    private UpdatePushNotificationRegistrationRequest updatePushNotificationRegistrationRequest;
    private UpdatePushNotificationSettingRequest updatePushNotificationSettingRequest;
    private UpdatePushNotificationStateRequest updatePushNotificationStateRequest;
    private UpdateStandingOrderRequest updateStandingOrderRequest;
    private VerificationOfPayeeRequest verificationOfPayeeRequest;
    /**
     * Last field declared; like the others it stays null until its setter,
     * setVerifyInvestmentOrderRequest, runs.
     */
    private VerifyInvestmentOrderRequest verifyInvestmentOrderRequest;

    /**
     * Returns the stored reference itself, not a copy, so a caller that changes the returned
     * object changes what this Request holds. The result is null until setAdviserRequest has been
     * called.
     */
    public AdviserRequest getAdviserRequest() {
        return adviserRequest;
    }

    /**
     * No lazy creation happens here: an unset slot gives null, so callers must check before
     * dereferencing.
     */
    public BalanceRequest getBalanceRequest() {
        return balanceRequest;
    }

    /**
     * Returns whatever setPrivatraDocumentRequest last stored, including null if that call passed
     * null.
     */
    public PrivatraDocumentRequest getPrivatraDocumentRequest() {
        return privatraDocumentRequest;
    }

    /**
     * Plain read with no side effect, so calling it any number of times, in any order with the
     * other getters, gives the same reference until the setter runs again.
     */
    public ChangeAuthorizationDeviceStateRequest getChangeAuthorizationDeviceStateRequest() {
        return changeAuthorizationDeviceStateRequest;
    }

    public ChangeDevicePairingStatusRequest getChangeDevicePairingStatusRequest() {
        return changeDevicePairingStatusRequest;
    }

    /**
     * Null unless setChangeStatementCategoryRequest has been called on this same instance; values
     * are never shared between instances by this class.
     */
    public ChangeStatementCategoryRequest getChangeStatementCategoryRequest() {
        return changeStatementCategoryRequest;
    }

    public ChangeSubPortalRequest getChangeSubPortalRequest() {
        return changeSubPortalRequest;
    }

    /**
     * Returns the live stored object; checks on its contents, if any, happen outside this class.
     */
    public CheckBankIdentifierRequest getCheckBankIdentifierRequest() {
        return checkBankIdentifierRequest;
    }

    public CheckIbanRequest getCheckIbanRequest() {
        return checkIbanRequest;
    }

    /**
     * Reads the confirm slot only; the delete slot for the same message kind is a separate field
     * with its own getter further down.
     */
    public ConfirmEBoxMessageRequest getConfirmEBoxMessageRequest() {
        return confirmEBoxMessageRequest;
    }

    public ConverterExchangeRateRequest getConverterExchangeRateRequest() {
        return converterExchangeRateRequest;
    }

    /**
     * Separate from the converter exchange-rate slot above, so each of the two may be null on its
     * own.
     */
    public CountryExchangeRateRequest getCountryExchangeRateRequest() {
        return countryExchangeRateRequest;
    }

    public CreateAuthorizationDeviceRequest getCreateAuthorizationDeviceRequest() {
        return createAuthorizationDeviceRequest;
    }

    /**
     * Returns null when no delete-device request was stored, and setting the create-device slot
     * does not change that.
     */
    public DeleteAuthorizationDeviceRequest getDeleteAuthorizationDeviceRequest() {
        return deleteAuthorizationDeviceRequest;
    }

    public DeleteEBoxMessageRequest getDeleteEBoxMessageRequest() {
        return deleteEBoxMessageRequest;
    }

    public DeleteOrderRecipientRequest getDeleteOrderRecipientRequest() {
        return deleteOrderRecipientRequest;
    }

    /**
     * Reads only the delete slot; the matching get and update push-notification slots are fields
     * of their own.
     */
    public DeletePushNotificationSettingRequest getDeletePushNotificationSettingRequest() {
        return deletePushNotificationSettingRequest;
    }

    public DeleteStandingOrderRequest getDeleteStandingOrderRequest() {
        return deleteStandingOrderRequest;
    }

    /**
     * Returns the stored object unchanged; this class has no conversion or defaulting on any read.
     */
    public DirectDebitReturnRequest getDirectDebitReturnRequest() {
        return directDebitReturnRequest;
    }

    /**
     * Follows directly after the direct-debit reader because the e-service order-state reader was
     * placed at the end of the class instead of here.
     */
    public EncryptUserDataRequest getEncryptUserDataRequest() {
        return encryptUserDataRequest;
    }

    /**
     * The doubled Get comes from the field itself being named getAccountsRequest; the accessor
     * prefix is simply put in front of the field name.
     */
    public GetAccountsRequest getGetAccountsRequest() {
        return getAccountsRequest;
    }

    public GetAffirmationAgreementRequest getGetAffirmationAgreementRequest() {
        return getAffirmationAgreementRequest;
    }

    /**
     * Reads a slot separate from the plain affirmation-agreement one above; both may be set, one
     * or neither.
     */
    public GetAffirmationNetigateAgreementRequest getGetAffirmationNetigateAgreementRequest() {
        return getAffirmationNetigateAgreementRequest;
    }

    public GetAgreementResultRequest getGetAgreementResultRequest() {
        return getAgreementResultRequest;
    }

    /**
     * Null until setGetAuthorizationDevicesRequest runs, whatever the state of the other
     * authorization-device slots.
     */
    public GetAuthorizationDevicesRequest getGetAuthorizationDevicesRequest() {
        return getAuthorizationDevicesRequest;
    }

    public GetBigDataAgreementRequest getGetBigDataAgreementRequest() {
        return getBigDataAgreementRequest;
    }

    /**
     * Returns the stored reference, so a caller that wants an independent copy has to make one
     * itself.
     */
    public GetBigDataSettingsRequest getGetBigDataSettingsRequest() {
        return getBigDataSettingsRequest;
    }

    public GetBlockCreditCardRequest getGetBlockCreditCardRequest() {
        return getBlockCreditCardRequest;
    }

    /**
     * Reads the get-side electronic-cash block slot; the update-side slot of the same kind is read
     * by getUpdateBlockElectronicCashRequest.
     */
    public GetBlockElectronicCashRequest getGetBlockElectronicCashRequest() {
        return getBlockElectronicCashRequest;
    }

    public GetPrivatraOnboardingRequest getGetPrivatraOnboardingRequest() {
        return getPrivatraOnboardingRequest;
    }

    /**
     * Distinct from the onboarding slot read just above, so a result request can be present while
     * that one is null.
     */
    public GetPrivatraOnboardingResultRequest getGetPrivatraOnboardingResultRequest() {
        return getPrivatraOnboardingResultRequest;
    }

    /**
     * Same field as the capital-G reader GetContactDataAgreementRequest near the end of the class;
     * either accessor may be used and both give an identical reference.
     */
    public GetContactDataAgreementRequest getGetContactDataAgreementRequest() {
        return getContactDataAgreementRequest;
    }

    public GetContactDataResultRequest getGetContactDataResultRequest() {
        return getContactDataResultRequest;
    }

    /**
     * Its type is imported from the networking models package rather than resolved from this
     * class's own package.
     */
    public GetCostTransparencyDocumentRequest getGetCostTransparencyDocumentRequest() {
        return getCostTransparencyDocumentRequest;
    }

    public GetCreateAuthorizationDeviceResultRequest getGetCreateAuthorizationDeviceResultRequest() {
        return getCreateAuthorizationDeviceResultRequest;
    }

    /**
     * Returns null until its setter stores a value; the other account-list slots do not feed this
     * one.
     */
    public GetCreditCardAccountsRequest getGetCreditCardAccountsRequest() {
        return getCreditCardAccountsRequest;
    }

    public GetDefaultTransactionResultRequest getGetDefaultTransactionResultRequest() {
        return getDefaultTransactionResultRequest;
    }

    /**
     * Reads only the pairing-setting slot, not the change-pairing-status slot declared earlier.
     */
    public GetDevicePairingSettingRequest getGetDevicePairingSettingRequest() {
        return getDevicePairingSettingRequest;
    }

    public GetDirectDebitReturnResultRequest getGetDirectDebitReturnResultRequest() {
        return getDirectDebitReturnResultRequest;
    }

    /**
     * Returns the stored agreement request for the e-box slot, separate from the update agreement
     * slot near the end.
     */
    public GetEBoxAgreementRequest getGetEBoxAgreementRequest() {
        return getEBoxAgreementRequest;
    }

    public GetEBoxMessageAttachmentRequest getGetEBoxMessageAttachmentRequest() {
        return getEBoxMessageAttachmentRequest;
    }

    /**
     * Plain field read; the attachment and messages slots next to it are independent references.
     */
    public GetEBoxMessageConversationRequest getGetEBoxMessageConversationRequest() {
        return getEBoxMessageConversationRequest;
    }

    public GetEBoxMessagesRequest getGetEBoxMessagesRequest() {
        return getEBoxMessagesRequest;
    }

    /**
     * No caching or computation: the value returned is whatever the setter last stored.
     */
    public GetEBoxStatisticRequest getGetEBoxStatisticRequest() {
        return getEBoxStatisticRequest;
    }

    public GetEBoxesRequest getGetEBoxesRequest() {
        return getEBoxesRequest;
    }

    /**
     * Not related through code to the e-service order-state slot; the two have no shared storage.
     */
    public GetEServiceOrderStateAccountListRequest getGetEServiceOrderStateAccountListRequest() {
        return getEServiceOrderStateAccountListRequest;
    }

    public GetEShopProductsRequest getGetEShopProductsRequest() {
        return getEShopProductsRequest;
    }

    /**
     * Null until setGetElectronicCashAccountsRequest runs on this instance.
     */
    public GetElectronicCashAccountsRequest getGetElectronicCashAccountsRequest() {
        return getElectronicCashAccountsRequest;
    }

    public GetFeaturesRequest getGetFeaturesRequest() {
        return getFeaturesRequest;
    }

    /**
     * This reader and the next four return slots whose types come from the imported networking
     * models package.
     */
    public GetInvestmentOrderChangeRequest getGetInvestmentOrderChangeRequest() {
        return getInvestmentOrderChangeRequest;
    }

    public GetInvestmentOrderInvoiceDocumentRequest getGetInvestmentOrderInvoiceDocumentRequest() {
        return getInvestmentOrderInvoiceDocumentRequest;
    }

    /**
     * Returns the stored investment-order result request as is, with no copy taken.
     */
    public GetInvestmentOrderResultRequest getGetInvestmentOrderResultRequest() {
        return getInvestmentOrderResultRequest;
    }

    public GetInvestorProfileDocumentRequest getGetInvestorProfileDocumentRequest() {
        return getInvestorProfileDocumentRequest;
    }

    /**
     * Distinct from the investor-profile document slot read just above; either may be null.
     */
    public GetInvestorProfileRequest getGetInvestorProfileRequest() {
        return getInvestorProfileRequest;
    }

    public GetKycStateRequest getGetKycStateRequest() {
        return getKycStateRequest;
    }

    /**
     * Reads the get-side electronic-cash limit slot; the document and update limit slots are
     * separate fields.
     */
    public GetLimitElectronicCashRequest getGetLimitElectronicCashRequest() {
        return getLimitElectronicCashRequest;
    }

    public GetOrderBookDetailDocumentRequest getGetOrderBookDetailDocumentRequest() {
        return getOrderBookDetailDocumentRequest;
    }

    /**
     * Its type is imported, like the order-book detail document reader before it.
     */
    public GetOrderBookRequest getGetOrderBookRequest() {
        return getOrderBookRequest;
    }

    public GetPersonalFinanceManagerResultRequest getGetPersonalFinanceManagerResultRequest() {
        return getPersonalFinanceManagerResultRequest;
    }

    /**
     * Returns null until the matching setter is called; nothing initialises it as a side effect of
     * other setters.
     */
    public GetPfmInitializationDataRequest getGetPfmInitializationDataRequest() {
        return getPfmInitializationDataRequest;
    }

    public GetPinReorderElectronicCashRequest getGetPinReorderElectronicCashRequest() {
        return getPinReorderElectronicCashRequest;
    }

    /**
     * Returns the stored document request reference, whose type comes from the imported networking
     * models package.
     */
    public GetPriipDocumentRequest getGetPriipDocumentRequest() {
        return getPriipDocumentRequest;
    }

    public GetPushNotificationSettingsRequest getGetPushNotificationSettingsRequest() {
        return getPushNotificationSettingsRequest;
    }

    /**
     * Separate from the push-notification settings slot above, so setting one leaves the other
     * null.
     */
    public GetPushNotificationTypeConfigurationRequest getGetPushNotificationTypeConfigurationRequest() {
        return getPushNotificationTypeConfigurationRequest;
    }

    public GetSecuritiesRequest getGetSecuritiesRequest() {
        return getSecuritiesRequest;
    }

    /**
     * Reads only the result slot; the standing-orders list slot and the update, delete and skip
     * slots are all separate fields.
     */
    public GetStandingOrderResultRequest getGetStandingOrderResultRequest() {
        return getStandingOrderResultRequest;
    }

    public GetStandingOrdersRequest getGetStandingOrdersRequest() {
        return getStandingOrdersRequest;
    }

    /**
     * The detail and list statement slots are independent, so both getters may return different
     * objects or null.
     */
    public GetStatementDetailRequest getGetStatementDetailRequest() {
        return getStatementDetailRequest;
    }

    public GetStatementsRequest getGetStatementsRequest() {
        return getStatementsRequest;
    }

    /**
     * Reads the login-result slot, kept apart from the general strong-authentication result slot
     * read next.
     */
    public GetStrongAuthenticationLoginResultRequest getGetStrongAuthenticationLoginResultRequest() {
        return getStrongAuthenticationLoginResultRequest;
    }

    public GetStrongAuthenticationResultRequest getGetStrongAuthenticationResultRequest() {
        return getStrongAuthenticationResultRequest;
    }

    /**
     * Separate from the default transaction result slot read earlier in the list.
     */
    public GetTransactionResultRequest getGetTransactionResultRequest() {
        return getTransactionResultRequest;
    }

    /**
     * No doubled prefix here because the field name starts with limit, not get.
     */
    public LimitElectronicCashDocumentRequest getLimitElectronicCashDocumentRequest() {
        return limitElectronicCashDocumentRequest;
    }

    /**
     * Returns the stored login request, or null if the setter was never called or was passed null.
     */
    public LoginRequest getLoginRequest() {
        return loginRequest;
    }

    public LogoutRequest getLogoutRequest() {
        return logoutRequest;
    }

    /**
     * Reads the order-recipient slot; the save and delete recipient slots are separate fields.
     */
    public OrderRecipientRequest getOrderRecipientRequest() {
        return orderRecipientRequest;
    }

    public PrepareInvestmentOrderRequest getPrepareInvestmentOrderRequest() {
        return prepareInvestmentOrderRequest;
    }

    /**
     * Its type is one of the 14 imported from the networking models package.
     */
    public RenewInvestorProfileDocumentRequest getRenewInvestorProfileDocumentRequest() {
        return renewInvestorProfileDocumentRequest;
    }

    public SaveOrderRecipientRequest getSaveOrderRecipientRequest() {
        return saveOrderRecipientRequest;
    }

    /**
     * Separate from the get-securities slot, which also exists on this class, so both may be set
     * at the same time.
     */
    public SearchSecuritiesRequest getSearchSecuritiesRequest() {
        return searchSecuritiesRequest;
    }

    public SendPrivatraOnboardingRequest getSendPrivatraOnboardingRequest() {
        return sendPrivatraOnboardingRequest;
    }

    /**
     * Returns the stored send request for an investment order; the prepare and verify slots are
     * read by their own getters.
     */
    public SendInvestmentOrderRequest getSendInvestmentOrderRequest() {
        return sendInvestmentOrderRequest;
    }

    public SkipNextStandingOrderRequest getSkipNextStandingOrderRequest() {
        return skipNextStandingOrderRequest;
    }

    /**
     * Returns the slot stored by setStrongAuthenticationRequest, independent of both
     * strong-authentication result slots.
     */
    public StrongAuthenticationRequest getStrongAuthenticationRequest() {
        return strongAuthenticationRequest;
    }

    public SyncRequest getSyncRequest() {
        return syncRequest;
    }

    /**
     * Plain read; the returned template request is the same object the caller passed in.
     */
    public TemplateRequest getTemplateRequest() {
        return templateRequest;
    }

    public TransferRequest getTransferRequest() {
        return transferRequest;
    }

    /**
     * Separate from the transfer slot read above; nothing links the two values.
     */
    public TransferStateRequest getTransferStateRequest() {
        return transferStateRequest;
    }

    public UpdateAccountBalancePushNotificationSettingRequest getUpdateAccountBalancePushNotificationSettingRequest() {
        return updateAccountBalancePushNotificationSettingRequest;
    }

    /**
     * Null until setUpdateAccountConfigurationRequest is called.
     */
    public UpdateAccountConfigurationRequest getUpdateAccountConfigurationRequest() {
        return updateAccountConfigurationRequest;
    }

    public UpdateAccountTurnoverPushNotificationSettingRequest getUpdateAccountTurnoverPushNotificationSettingRequest() {
        return updateAccountTurnoverPushNotificationSettingRequest;
    }

    /**
     * Reads only the update side; the get side is read by getGetAffirmationAgreementRequest.
     */
    public UpdateAffirmationAgreementRequest getUpdateAffirmationAgreementRequest() {
        return updateAffirmationAgreementRequest;
    }

    public UpdateAffirmationNetigateAgreementRequest getUpdateAffirmationNetigateAgreementRequest() {
        return updateAffirmationNetigateAgreementRequest;
    }

    /**
     * Returns null when unset, whatever the other authorization-device slots hold.
     */
    public UpdateAuthorizationDeviceNameRequest getUpdateAuthorizationDeviceNameRequest() {
        return updateAuthorizationDeviceNameRequest;
    }

    public UpdateBigDataAgreementRequest getUpdateBigDataAgreementRequest() {
        return updateBigDataAgreementRequest;
    }

    /**
     * Update-side counterpart of getGetBigDataSettingsRequest, stored in its own field.
     */
    public UpdateBigDataSettingsRequest getUpdateBigDataSettingsRequest() {
        return updateBigDataSettingsRequest;
    }

    public UpdateBlockCreditCardRequest getUpdateBlockCreditCardRequest() {
        return updateBlockCreditCardRequest;
    }

    /**
     * Reads the update-side block slot; the get-side slot of the same kind is separate.
     */
    public UpdateBlockElectronicCashRequest getUpdateBlockElectronicCashRequest() {
        return updateBlockElectronicCashRequest;
    }

    public UpdateContactDataAgreementRequest getUpdateContactDataAgreementRequest() {
        return updateContactDataAgreementRequest;
    }

    /**
     * Independent of the contact-data agreement slot, which has two readers of its own.
     */
    public UpdateContactDataRequest getUpdateContactDataRequest() {
        return updateContactDataRequest;
    }

    public UpdateEBoxAgreementRequest getUpdateEBoxAgreementRequest() {
        return updateEBoxAgreementRequest;
    }

    /**
     * Reads the e-box push-notification slot only; the account-balance and account-turnover push
     * slots are their own fields.
     */
    public UpdateEBoxPushNotificationSettingRequest getUpdateEBoxPushNotificationSettingRequest() {
        return updateEBoxPushNotificationSettingRequest;
    }

    public UpdateGeoControlStateRequest getUpdateGeoControlStateRequest() {
        return updateGeoControlStateRequest;
    }

    /**
     * Update-side limit slot, distinct from both the get-side and document limit slots.
     */
    public UpdateLimitElectronicCashRequest getUpdateLimitElectronicCashRequest() {
        return updateLimitElectronicCashRequest;
    }

    public UpdatePfmActivationRequest getUpdatePfmActivationRequest() {
        return updatePfmActivationRequest;
    }

    /**
     * Returns the update-side PIN reorder slot, separate from
     * getGetPinReorderElectronicCashRequest.
     */
    public UpdatePinReorderElectronicCashRequest getUpdatePinReorderElectronicCashRequest() {
        return updatePinReorderElectronicCashRequest;
    }

    public UpdatePushNotificationRegistrationRequest getUpdatePushNotificationRegistrationRequest() {
        return updatePushNotificationRegistrationRequest;
    }

    /**
     * Reads the general push-notification setting slot, not the registration or state slots next
     * to it.
     */
    public UpdatePushNotificationSettingRequest getUpdatePushNotificationSettingRequest() {
        return updatePushNotificationSettingRequest;
    }

    public UpdatePushNotificationStateRequest getUpdatePushNotificationStateRequest() {
        return updatePushNotificationStateRequest;
    }

    /**
     * Returns the update slot for standing orders; the skip and delete slots are read by their own
     * getters.
     */
    public UpdateStandingOrderRequest getUpdateStandingOrderRequest() {
        return updateStandingOrderRequest;
    }

    /**
     * Plain read of the payee-verification slot, null until its setter has run.
     */
    public VerificationOfPayeeRequest getVerificationOfPayeeRequest() {
        return verificationOfPayeeRequest;
    }

    /**
     * Last of the getters kept in field order; its type is imported from the networking models
     * package.
     */
    public VerifyInvestmentOrderRequest getVerifyInvestmentOrderRequest() {
        return verifyInvestmentOrderRequest;
    }

    /**
     * Only reader of eServiceOrderStateRequest; the name keeps the field's lower-case e after the
     * get prefix and sits after all other getters.
     */
    public EServiceOrderStateRequest geteServiceOrderStateRequest() {
        return eServiceOrderStateRequest;
    }

    /**
     * Second reader of getContactDataAgreementRequest, returning exactly what
     * getGetContactDataAgreementRequest returns. Java allows a method to share its name with the
     * type GetContactDataAgreementRequest because methods and types are looked up in separate
     * namespaces.
     */
    public GetContactDataAgreementRequest GetContactDataAgreementRequest() {
        return getContactDataAgreementRequest;
    }

    /**
     * Stores the given reference as is, with no copy and no null check. A second call replaces the
     * first value, and passing null empties the slot again.
     */
    public void setAdviserRequest(AdviserRequest adviserRequest) {
        this.adviserRequest = adviserRequest;
    }

    /**
     * Overwrites only this slot; every other field keeps its value.
     */
    public void setBalanceRequest(BalanceRequest balanceRequest) {
        this.balanceRequest = balanceRequest;
    }

    public void setPrivatraDocumentRequest(PrivatraDocumentRequest privatraDocumentRequest) {
        this.privatraDocumentRequest = privatraDocumentRequest;
    }

    /**
     * Accepts null, which puts the slot back in its unset state as seen by the getter.
     */
    public void setChangeAuthorizationDeviceStateRequest(ChangeAuthorizationDeviceStateRequest changeAuthorizationDeviceStateRequest) {
        this.changeAuthorizationDeviceStateRequest = changeAuthorizationDeviceStateRequest;
    }

    public void setChangeDevicePairingStatusRequest(ChangeDevicePairingStatusRequest changeDevicePairingStatusRequest) {
        this.changeDevicePairingStatusRequest = changeDevicePairingStatusRequest;
    }

    /**
     * The caller keeps its own reference to the object passed in, so later changes made through it
     * show up in this Request.
     */
    public void setChangeStatementCategoryRequest(ChangeStatementCategoryRequest changeStatementCategoryRequest) {
        this.changeStatementCategoryRequest = changeStatementCategoryRequest;
    }

    public void setChangeSubPortalRequest(ChangeSubPortalRequest changeSubPortalRequest) {
        this.changeSubPortalRequest = changeSubPortalRequest;
    }

    /**
     * No validation of the bank identifier request happens here; the object is stored as given.
     */
    public void setCheckBankIdentifierRequest(CheckBankIdentifierRequest checkBankIdentifierRequest) {
        this.checkBankIdentifierRequest = checkBankIdentifierRequest;
    }

    public void setCheckIbanRequest(CheckIbanRequest checkIbanRequest) {
        this.checkIbanRequest = checkIbanRequest;
    }

    /**
     * Writes only the confirm slot; storing a delete request for e-box messages needs its own
     * setter.
     */
    public void setConfirmEBoxMessageRequest(ConfirmEBoxMessageRequest confirmEBoxMessageRequest) {
        this.confirmEBoxMessageRequest = confirmEBoxMessageRequest;
    }

    public void setConverterExchangeRateRequest(ConverterExchangeRateRequest converterExchangeRateRequest) {
        this.converterExchangeRateRequest = converterExchangeRateRequest;
    }

    /**
     * Leaves the converter exchange-rate slot unchanged, so both kinds may be held together.
     */
    public void setCountryExchangeRateRequest(CountryExchangeRateRequest countryExchangeRateRequest) {
        this.countryExchangeRateRequest = countryExchangeRateRequest;
    }

    public void setCreateAuthorizationDeviceRequest(CreateAuthorizationDeviceRequest createAuthorizationDeviceRequest) {
        this.createAuthorizationDeviceRequest = createAuthorizationDeviceRequest;
    }

    /**
     * Stored independently of the create-device slot, so an instance can hold both create and
     * delete device requests.
     */
    public void setDeleteAuthorizationDeviceRequest(DeleteAuthorizationDeviceRequest deleteAuthorizationDeviceRequest) {
        this.deleteAuthorizationDeviceRequest = deleteAuthorizationDeviceRequest;
    }

    public void setDeleteEBoxMessageRequest(DeleteEBoxMessageRequest deleteEBoxMessageRequest) {
        this.deleteEBoxMessageRequest = deleteEBoxMessageRequest;
    }

    /**
     * Overwrites the delete-recipient slot only; the save and order recipient slots stay as they
     * were.
     */
    public void setDeleteOrderRecipientRequest(DeleteOrderRecipientRequest deleteOrderRecipientRequest) {
        this.deleteOrderRecipientRequest = deleteOrderRecipientRequest;
    }

    public void setDeletePushNotificationSettingRequest(DeletePushNotificationSettingRequest deletePushNotificationSettingRequest) {
        this.deletePushNotificationSettingRequest = deletePushNotificationSettingRequest;
    }

    /**
     * Replaces any previously stored delete request for standing orders, dropping the old
     * reference from this instance.
     */
    public void setDeleteStandingOrderRequest(DeleteStandingOrderRequest deleteStandingOrderRequest) {
        this.deleteStandingOrderRequest = deleteStandingOrderRequest;
    }

    public void setDirectDebitReturnRequest(DirectDebitReturnRequest directDebitReturnRequest) {
        this.directDebitReturnRequest = directDebitReturnRequest;
    }

    /**
     * Stored as is; this class applies no encryption or transformation to the object passed in.
     */
    public void setEncryptUserDataRequest(EncryptUserDataRequest encryptUserDataRequest) {
        this.encryptUserDataRequest = encryptUserDataRequest;
    }

    /**
     * Uses the doubled prefix because the field is named getAccountsRequest; the setter name is
     * set plus that field name with a capital G.
     */
    public void setGetAccountsRequest(GetAccountsRequest getAccountsRequest) {
        this.getAccountsRequest = getAccountsRequest;
    }

    public void setGetAffirmationAgreementRequest(GetAffirmationAgreementRequest getAffirmationAgreementRequest) {
        this.getAffirmationAgreementRequest = getAffirmationAgreementRequest;
    }

    /**
     * Writes the Netigate agreement slot only, leaving the plain affirmation agreement slot
     * untouched.
     */
    public void setGetAffirmationNetigateAgreementRequest(GetAffirmationNetigateAgreementRequest getAffirmationNetigateAgreementRequest) {
        this.getAffirmationNetigateAgreementRequest = getAffirmationNetigateAgreementRequest;
    }

    public void setGetAgreementResultRequest(GetAgreementResultRequest getAgreementResultRequest) {
        this.getAgreementResultRequest = getAgreementResultRequest;
    }

    /**
     * Accepts any value including null, and a repeated call keeps only the latest reference.
     */
    public void setGetAuthorizationDevicesRequest(GetAuthorizationDevicesRequest getAuthorizationDevicesRequest) {
        this.getAuthorizationDevicesRequest = getAuthorizationDevicesRequest;
    }

    public void setGetBigDataAgreementRequest(GetBigDataAgreementRequest getBigDataAgreementRequest) {
        this.getBigDataAgreementRequest = getBigDataAgreementRequest;
    }

    /**
     * Writes the get-side settings slot; the update-side settings slot is set separately.
     */
    public void setGetBigDataSettingsRequest(GetBigDataSettingsRequest getBigDataSettingsRequest) {
        this.getBigDataSettingsRequest = getBigDataSettingsRequest;
    }

    public void setGetBlockCreditCardRequest(GetBlockCreditCardRequest getBlockCreditCardRequest) {
        this.getBlockCreditCardRequest = getBlockCreditCardRequest;
    }

    /**
     * Stores the get-side block request; the update-side block slot keeps its own value.
     */
    public void setGetBlockElectronicCashRequest(GetBlockElectronicCashRequest getBlockElectronicCashRequest) {
        this.getBlockElectronicCashRequest = getBlockElectronicCashRequest;
    }

    public void setGetPrivatraOnboardingRequest(GetPrivatraOnboardingRequest getPrivatraOnboardingRequest) {
        this.getPrivatraOnboardingRequest = getPrivatraOnboardingRequest;
    }

    /**
     * Independent of setGetPrivatraOnboardingRequest; each onboarding slot is written by its own
     * setter only.
     */
    public void setGetPrivatraOnboardingResultRequest(GetPrivatraOnboardingResultRequest getPrivatraOnboardingResultRequest) {
        this.getPrivatraOnboardingResultRequest = getPrivatraOnboardingResultRequest;
    }

    /**
     * The single writer for the contact-data agreement slot, so both of its readers see the value
     * stored here.
     */
    public void setGetContactDataAgreementRequest(GetContactDataAgreementRequest getContactDataAgreementRequest) {
        this.getContactDataAgreementRequest = getContactDataAgreementRequest;
    }

    public void setGetContactDataResultRequest(GetContactDataResultRequest getContactDataResultRequest) {
        this.getContactDataResultRequest = getContactDataResultRequest;
    }

    /**
     * The parameter type is imported from the networking models package, so callers pass that
     * class rather than one from this package.
     */
    public void setGetCostTransparencyDocumentRequest(GetCostTransparencyDocumentRequest getCostTransparencyDocumentRequest) {
        this.getCostTransparencyDocumentRequest = getCostTransparencyDocumentRequest;
    }

    public void setGetCreateAuthorizationDeviceResultRequest(GetCreateAuthorizationDeviceResultRequest getCreateAuthorizationDeviceResultRequest) {
        this.getCreateAuthorizationDeviceResultRequest = getCreateAuthorizationDeviceResultRequest;
    }

    /**
     * Plain assignment; setting this does not fill or reset any other account-list slot.
     */
    public void setGetCreditCardAccountsRequest(GetCreditCardAccountsRequest getCreditCardAccountsRequest) {
        this.getCreditCardAccountsRequest = getCreditCardAccountsRequest;
    }

    public void setGetDefaultTransactionResultRequest(GetDefaultTransactionResultRequest getDefaultTransactionResultRequest) {
        this.getDefaultTransactionResultRequest = getDefaultTransactionResultRequest;
    }

    /**
     * Writes the pairing-setting slot, not the pairing-status slot written by
     * setChangeDevicePairingStatusRequest.
     */
    public void setGetDevicePairingSettingRequest(GetDevicePairingSettingRequest getDevicePairingSettingRequest) {
        this.getDevicePairingSettingRequest = getDevicePairingSettingRequest;
    }

    public void setGetDirectDebitReturnResultRequest(GetDirectDebitReturnResultRequest getDirectDebitReturnResultRequest) {
        this.getDirectDebitReturnResultRequest = getDirectDebitReturnResultRequest;
    }

    /**
     * Overwrites the get-side e-box agreement slot; the update-side slot is written by
     * setUpdateEBoxAgreementRequest.
     */
    public void setGetEBoxAgreementRequest(GetEBoxAgreementRequest getEBoxAgreementRequest) {
        this.getEBoxAgreementRequest = getEBoxAgreementRequest;
    }

    public void setGetEBoxMessageAttachmentRequest(GetEBoxMessageAttachmentRequest getEBoxMessageAttachmentRequest) {
        this.getEBoxMessageAttachmentRequest = getEBoxMessageAttachmentRequest;
    }

    /**
     * Stores the conversation request without touching the attachment or message-list slots.
     */
    public void setGetEBoxMessageConversationRequest(GetEBoxMessageConversationRequest getEBoxMessageConversationRequest) {
        this.getEBoxMessageConversationRequest = getEBoxMessageConversationRequest;
    }

    public void setGetEBoxMessagesRequest(GetEBoxMessagesRequest getEBoxMessagesRequest) {
        this.getEBoxMessagesRequest = getEBoxMessagesRequest;
    }

    /**
     * Replaces the statistic slot only; null clears it.
     */
    public void setGetEBoxStatisticRequest(GetEBoxStatisticRequest getEBoxStatisticRequest) {
        this.getEBoxStatisticRequest = getEBoxStatisticRequest;
    }

    public void setGetEBoxesRequest(GetEBoxesRequest getEBoxesRequest) {
        this.getEBoxesRequest = getEBoxesRequest;
    }

    /**
     * No relation through code to the e-service order-state slot, which is written only by
     * seteServiceOrderStateRequest.
     */
    public void setGetEServiceOrderStateAccountListRequest(GetEServiceOrderStateAccountListRequest getEServiceOrderStateAccountListRequest) {
        this.getEServiceOrderStateAccountListRequest = getEServiceOrderStateAccountListRequest;
    }

    public void setGetEShopProductsRequest(GetEShopProductsRequest getEShopProductsRequest) {
        this.getEShopProductsRequest = getEShopProductsRequest;
    }

    /**
     * Stored as given, with no copy and no check.
     */
    public void setGetElectronicCashAccountsRequest(GetElectronicCashAccountsRequest getElectronicCashAccountsRequest) {
        this.getElectronicCashAccountsRequest = getElectronicCashAccountsRequest;
    }

    public void setGetFeaturesRequest(GetFeaturesRequest getFeaturesRequest) {
        this.getFeaturesRequest = getFeaturesRequest;
    }

    /**
     * This setter and the next four take types imported from the networking models package.
     */
    public void setGetInvestmentOrderChangeRequest(GetInvestmentOrderChangeRequest getInvestmentOrderChangeRequest) {
        this.getInvestmentOrderChangeRequest = getInvestmentOrderChangeRequest;
    }

    public void setGetInvestmentOrderInvoiceDocumentRequest(GetInvestmentOrderInvoiceDocumentRequest getInvestmentOrderInvoiceDocumentRequest) {
        this.getInvestmentOrderInvoiceDocumentRequest = getInvestmentOrderInvoiceDocumentRequest;
    }

    /**
     * Replaces any earlier result request; the prepare, send and verify slots keep their values.
     */
    public void setGetInvestmentOrderResultRequest(GetInvestmentOrderResultRequest getInvestmentOrderResultRequest) {
        this.getInvestmentOrderResultRequest = getInvestmentOrderResultRequest;
    }

    public void setGetInvestorProfileDocumentRequest(GetInvestorProfileDocumentRequest getInvestorProfileDocumentRequest) {
        this.getInvestorProfileDocumentRequest = getInvestorProfileDocumentRequest;
    }

    /**
     * Separate from the investor-profile document slot, which has its own setter above.
     */
    public void setGetInvestorProfileRequest(GetInvestorProfileRequest getInvestorProfileRequest) {
        this.getInvestorProfileRequest = getInvestorProfileRequest;
    }

    public void setGetKycStateRequest(GetKycStateRequest getKycStateRequest) {
        this.getKycStateRequest = getKycStateRequest;
    }

    /**
     * Writes the get-side limit slot only; the document and update limit slots are untouched.
     */
    public void setGetLimitElectronicCashRequest(GetLimitElectronicCashRequest getLimitElectronicCashRequest) {
        this.getLimitElectronicCashRequest = getLimitElectronicCashRequest;
    }

    public void setGetOrderBookDetailDocumentRequest(GetOrderBookDetailDocumentRequest getOrderBookDetailDocumentRequest) {
        this.getOrderBookDetailDocumentRequest = getOrderBookDetailDocumentRequest;
    }

    /**
     * Takes an imported type, like the detail document setter before it.
     */
    public void setGetOrderBookRequest(GetOrderBookRequest getOrderBookRequest) {
        this.getOrderBookRequest = getOrderBookRequest;
    }

    public void setGetPersonalFinanceManagerResultRequest(GetPersonalFinanceManagerResultRequest getPersonalFinanceManagerResultRequest) {
        this.getPersonalFinanceManagerResultRequest = getPersonalFinanceManagerResultRequest;
    }

    /**
     * Plain assignment with no side effects on other slots.
     */
    public void setGetPfmInitializationDataRequest(GetPfmInitializationDataRequest getPfmInitializationDataRequest) {
        this.getPfmInitializationDataRequest = getPfmInitializationDataRequest;
    }

    public void setGetPinReorderElectronicCashRequest(GetPinReorderElectronicCashRequest getPinReorderElectronicCashRequest) {
        this.getPinReorderElectronicCashRequest = getPinReorderElectronicCashRequest;
    }

    /**
     * The parameter type comes from the imported networking models package.
     */
    public void setGetPriipDocumentRequest(GetPriipDocumentRequest getPriipDocumentRequest) {
        this.getPriipDocumentRequest = getPriipDocumentRequest;
    }

    public void setGetPushNotificationSettingsRequest(GetPushNotificationSettingsRequest getPushNotificationSettingsRequest) {
        this.getPushNotificationSettingsRequest = getPushNotificationSettingsRequest;
    }

    /**
     * Writes the type-configuration slot, independent of the push-notification settings slot.
     */
    public void setGetPushNotificationTypeConfigurationRequest(GetPushNotificationTypeConfigurationRequest getPushNotificationTypeConfigurationRequest) {
        this.getPushNotificationTypeConfigurationRequest = getPushNotificationTypeConfigurationRequest;
    }

    public void setGetSecuritiesRequest(GetSecuritiesRequest getSecuritiesRequest) {
        this.getSecuritiesRequest = getSecuritiesRequest;
    }

    /**
     * Overwrites only the result slot for standing orders.
     */
    public void setGetStandingOrderResultRequest(GetStandingOrderResultRequest getStandingOrderResultRequest) {
        this.getStandingOrderResultRequest = getStandingOrderResultRequest;
    }

    public void setGetStandingOrdersRequest(GetStandingOrdersRequest getStandingOrdersRequest) {
        this.getStandingOrdersRequest = getStandingOrdersRequest;
    }

    /**
     * The detail and list statement slots are written separately, so either may be set without the
     * other.
     */
    public void setGetStatementDetailRequest(GetStatementDetailRequest getStatementDetailRequest) {
        this.getStatementDetailRequest = getStatementDetailRequest;
    }

    public void setGetStatementsRequest(GetStatementsRequest getStatementsRequest) {
        this.getStatementsRequest = getStatementsRequest;
    }

    /**
     * Writes the login-result slot, leaving the general strong-authentication result slot as it
     * was.
     */
    public void setGetStrongAuthenticationLoginResultRequest(GetStrongAuthenticationLoginResultRequest getStrongAuthenticationLoginResultRequest) {
        this.getStrongAuthenticationLoginResultRequest = getStrongAuthenticationLoginResultRequest;
    }

    public void setGetStrongAuthenticationResultRequest(GetStrongAuthenticationResultRequest getStrongAuthenticationResultRequest) {
        this.getStrongAuthenticationResultRequest = getStrongAuthenticationResultRequest;
    }

    /**
     * Independent of the default transaction result slot set earlier.
     */
    public void setGetTransactionResultRequest(GetTransactionResultRequest getTransactionResultRequest) {
        this.getTransactionResultRequest = getTransactionResultRequest;
    }

    public void setLimitElectronicCashDocumentRequest(LimitElectronicCashDocumentRequest limitElectronicCashDocumentRequest) {
        this.limitElectronicCashDocumentRequest = limitElectronicCashDocumentRequest;
    }

    /**
     * Stores the login request reference as given; the logout slot keeps its own value, so both
     * may be set at once.
     */
    public void setLoginRequest(LoginRequest loginRequest) {
        this.loginRequest = loginRequest;
    }

    public void setLogoutRequest(LogoutRequest logoutRequest) {
        this.logoutRequest = logoutRequest;
    }

    /**
     * Writes the order-recipient slot only; the save and delete recipient slots have their own
     * setters.
     */
    public void setOrderRecipientRequest(OrderRecipientRequest orderRecipientRequest) {
        this.orderRecipientRequest = orderRecipientRequest;
    }

    public void setPrepareInvestmentOrderRequest(PrepareInvestmentOrderRequest prepareInvestmentOrderRequest) {
        this.prepareInvestmentOrderRequest = prepareInvestmentOrderRequest;
    }

    /**
     * Takes an imported type; replacing the value drops only this slot's earlier reference.
     */
    public void setRenewInvestorProfileDocumentRequest(RenewInvestorProfileDocumentRequest renewInvestorProfileDocumentRequest) {
        this.renewInvestorProfileDocumentRequest = renewInvestorProfileDocumentRequest;
    }

    public void setSaveOrderRecipientRequest(SaveOrderRecipientRequest saveOrderRecipientRequest) {
        this.saveOrderRecipientRequest = saveOrderRecipientRequest;
    }

    /**
     * Independent of the get-securities slot, so both may be set together.
     */
    public void setSearchSecuritiesRequest(SearchSecuritiesRequest searchSecuritiesRequest) {
        this.searchSecuritiesRequest = searchSecuritiesRequest;
    }

    public void setSendPrivatraOnboardingRequest(SendPrivatraOnboardingRequest sendPrivatraOnboardingRequest) {
        this.sendPrivatraOnboardingRequest = sendPrivatraOnboardingRequest;
    }

    /**
     * Writes the send slot; nothing here requires the prepare or verify slot to have been set
     * first.
     */
    public void setSendInvestmentOrderRequest(SendInvestmentOrderRequest sendInvestmentOrderRequest) {
        this.sendInvestmentOrderRequest = sendInvestmentOrderRequest;
    }

    public void setSkipNextStandingOrderRequest(SkipNextStandingOrderRequest skipNextStandingOrderRequest) {
        this.skipNextStandingOrderRequest = skipNextStandingOrderRequest;
    }

    /**
     * Writes the strong-authentication slot without clearing either of its result slots.
     */
    public void setStrongAuthenticationRequest(StrongAuthenticationRequest strongAuthenticationRequest) {
        this.strongAuthenticationRequest = strongAuthenticationRequest;
    }

    public void setSyncRequest(SyncRequest syncRequest) {
        this.syncRequest = syncRequest;
    }

    public void setTemplateRequest(TemplateRequest templateRequest) {
        this.templateRequest = templateRequest;
    }

    /**
     * Replaces the transfer slot only; the transfer-state slot stays as it was.
     */
    public void setTransferRequest(TransferRequest transferRequest) {
        this.transferRequest = transferRequest;
    }

    public void setTransferStateRequest(TransferStateRequest transferStateRequest) {
        this.transferStateRequest = transferStateRequest;
    }

    public void setUpdateAccountBalancePushNotificationSettingRequest(UpdateAccountBalancePushNotificationSettingRequest updateAccountBalancePushNotificationSettingRequest) {
        this.updateAccountBalancePushNotificationSettingRequest = updateAccountBalancePushNotificationSettingRequest;
    }

    /**
     * Stored as given; the account configuration object is not checked or copied.
     */
    public void setUpdateAccountConfigurationRequest(UpdateAccountConfigurationRequest updateAccountConfigurationRequest) {
        this.updateAccountConfigurationRequest = updateAccountConfigurationRequest;
    }

    public void setUpdateAccountTurnoverPushNotificationSettingRequest(UpdateAccountTurnoverPushNotificationSettingRequest updateAccountTurnoverPushNotificationSettingRequest) {
        this.updateAccountTurnoverPushNotificationSettingRequest = updateAccountTurnoverPushNotificationSettingRequest;
    }

    public void setUpdateAffirmationAgreementRequest(UpdateAffirmationAgreementRequest updateAffirmationAgreementRequest) {
        this.updateAffirmationAgreementRequest = updateAffirmationAgreementRequest;
    }

    /**
     * Update-side Netigate agreement slot, independent of the get-side slot.
     */
    public void setUpdateAffirmationNetigateAgreementRequest(UpdateAffirmationNetigateAgreementRequest updateAffirmationNetigateAgreementRequest) {
        this.updateAffirmationNetigateAgreementRequest = updateAffirmationNetigateAgreementRequest;
    }

    public void setUpdateAuthorizationDeviceNameRequest(UpdateAuthorizationDeviceNameRequest updateAuthorizationDeviceNameRequest) {
        this.updateAuthorizationDeviceNameRequest = updateAuthorizationDeviceNameRequest;
    }

    public void setUpdateBigDataAgreementRequest(UpdateBigDataAgreementRequest updateBigDataAgreementRequest) {
        this.updateBigDataAgreementRequest = updateBigDataAgreementRequest;
    }

    /**
     * Writes only the update-side settings slot; the agreement slots have their own setters.
     */
    public void setUpdateBigDataSettingsRequest(UpdateBigDataSettingsRequest updateBigDataSettingsRequest) {
        this.updateBigDataSettingsRequest = updateBigDataSettingsRequest;
    }

    public void setUpdateBlockCreditCardRequest(UpdateBlockCreditCardRequest updateBlockCreditCardRequest) {
        this.updateBlockCreditCardRequest = updateBlockCreditCardRequest;
    }

    public void setUpdateBlockElectronicCashRequest(UpdateBlockElectronicCashRequest updateBlockElectronicCashRequest) {
        this.updateBlockElectronicCashRequest = updateBlockElectronicCashRequest;
    }

    /**
     * Writes the update-side agreement slot, which is separate from the contact-data agreement
     * slot with two readers.
     */
    public void setUpdateContactDataAgreementRequest(UpdateContactDataAgreementRequest updateContactDataAgreementRequest) {
        this.updateContactDataAgreementRequest = updateContactDataAgreementRequest;
    }

    public void setUpdateContactDataRequest(UpdateContactDataRequest updateContactDataRequest) {
        this.updateContactDataRequest = updateContactDataRequest;
    }

    public void setUpdateEBoxAgreementRequest(UpdateEBoxAgreementRequest updateEBoxAgreementRequest) {
        this.updateEBoxAgreementRequest = updateEBoxAgreementRequest;
    }

    public void setUpdateEBoxPushNotificationSettingRequest(UpdateEBoxPushNotificationSettingRequest updateEBoxPushNotificationSettingRequest) {
        this.updateEBoxPushNotificationSettingRequest = updateEBoxPushNotificationSettingRequest;
    }

    /**
     * Plain assignment with no checks on the object passed in.
     */
    public void setUpdateGeoControlStateRequest(UpdateGeoControlStateRequest updateGeoControlStateRequest) {
        this.updateGeoControlStateRequest = updateGeoControlStateRequest;
    }

    public void setUpdateLimitElectronicCashRequest(UpdateLimitElectronicCashRequest updateLimitElectronicCashRequest) {
        this.updateLimitElectronicCashRequest = updateLimitElectronicCashRequest;
    }

    public void setUpdatePfmActivationRequest(UpdatePfmActivationRequest updatePfmActivationRequest) {
        this.updatePfmActivationRequest = updatePfmActivationRequest;
    }

    /**
     * Update-side PIN reorder slot, distinct from setGetPinReorderElectronicCashRequest.
     */
    public void setUpdatePinReorderElectronicCashRequest(UpdatePinReorderElectronicCashRequest updatePinReorderElectronicCashRequest) {
        this.updatePinReorderElectronicCashRequest = updatePinReorderElectronicCashRequest;
    }

    public void setUpdatePushNotificationRegistrationRequest(UpdatePushNotificationRegistrationRequest updatePushNotificationRegistrationRequest) {
        this.updatePushNotificationRegistrationRequest = updatePushNotificationRegistrationRequest;
    }

    public void setUpdatePushNotificationSettingRequest(UpdatePushNotificationSettingRequest updatePushNotificationSettingRequest) {
        this.updatePushNotificationSettingRequest = updatePushNotificationSettingRequest;
    }

    /**
     * Writes only the push-notification state slot; the registration and setting slots are set
     * separately.
     */
    public void setUpdatePushNotificationStateRequest(UpdatePushNotificationStateRequest updatePushNotificationStateRequest) {
        this.updatePushNotificationStateRequest = updatePushNotificationStateRequest;
    }

    public void setUpdateStandingOrderRequest(UpdateStandingOrderRequest updateStandingOrderRequest) {
        this.updateStandingOrderRequest = updateStandingOrderRequest;
    }

    /**
     * Replaces the payee-verification slot; null clears it.
     */
    public void setVerificationOfPayeeRequest(VerificationOfPayeeRequest verificationOfPayeeRequest) {
        this.verificationOfPayeeRequest = verificationOfPayeeRequest;
    }

    /**
     * Takes an imported type; it is the last setter kept in field order.
     */
    public void setVerifyInvestmentOrderRequest(VerifyInvestmentOrderRequest verifyInvestmentOrderRequest) {
        this.verifyInvestmentOrderRequest = verifyInvestmentOrderRequest;
    }

    /**
     * Pairs with geteServiceOrderStateRequest and keeps the same lower-case e. Like every setter
     * here it overwrites without checks, and it is the last accessor in the class.
     */
    public void seteServiceOrderStateRequest(EServiceOrderStateRequest eServiceOrderStateRequest) {
        this.eServiceOrderStateRequest = eServiceOrderStateRequest;
    }
}
