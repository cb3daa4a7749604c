/*
 * Acts as a Gson data object for a JSON document with many optional top-level keys: each field
 * holds one nested object, decoded into the field's declared type, and each accessor reads or
 * writes that field directly with no checks. Gson fills private fields by reflection, not through
 * the setters, so a JSON key comes from the field name or its @SerializedName value and never from
 * an accessor name. Any key missing from the payload leaves its field null, and nothing here
 * limits how many fields may be set at once. A few fields have two getters or two setters; those
 * aliases share one field, so the last write wins for all of them.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.business.networking.models.res.GetCostTransparencyDocumentResponse;
import at.melnemex.mbanking.business.networking.models.res.GetInvestmentOrderChangeResponse;
import at.melnemex.mbanking.business.networking.models.res.GetInvestmentOrderInvoiceDocumentResponse;
import at.melnemex.mbanking.business.networking.models.res.GetInvestmentOrderResultResponse;
import at.melnemex.mbanking.business.networking.models.res.GetInvestorProfileDocumentResponse;
import at.melnemex.mbanking.business.networking.models.res.GetInvestorProfileResponse;
import at.melnemex.mbanking.business.networking.models.res.GetOrderBookDetailDocumentResponse;
import at.melnemex.mbanking.business.networking.models.res.GetOrderBookResponse;
import at.melnemex.mbanking.business.networking.models.res.GetPriipDocumentResponse;
import at.melnemex.mbanking.business.networking.models.res.GetSecuritiesResponse;
import at.melnemex.mbanking.business.networking.models.res.PrepareInvestmentOrderResponse;
import at.melnemex.mbanking.business.networking.models.res.RenewInvestorProfileDocumentResponse;
import at.melnemex.mbanking.business.networking.models.res.SearchSecuritiesResponse;
import at.melnemex.mbanking.business.networking.models.res.SendInvestmentOrderResponse;
import at.melnemex.mbanking.business.networking.models.res.VerifyInvestmentOrderResponse;
import at.melnemex.mbanking.services.backend.model.requests.GetPrivatraOnboardingResultResponse;
import at.melnemex.mbanking.services.backend.model.requests.GetCreateAuthorizationDeviceResultResponse;
import at.melnemex.mbanking.services.backend.model.requests.UpdateAccountConfigurationResponse;
import at.melnemex.mbanking.services.backend.model.requests.UpdateBigDataSettingsResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The class declares no constructor, so the implicit public no-argument one is used and every
 * field begins as null until Gson reads its key or a setter runs. Values are only stored and
 * returned, so a caller learns which part of the reply arrived by testing the matching getter for
 * null. Reading an unrelated getter is not an error; it simply returns null. If the object is
 * written back out with a default Gson, null fields are left out of the output.
 */
public class Response {
    /**
     * Unannotated, so under Gson's default identity naming its key is exactly
     * privatraDocumentResponse. Its getter is the first accessor in the class while its setter
     * sits near the end, next to the statement accessors, so a rename has to touch both places.
     */
    private PrivatraDocumentResponse privatraDocumentResponse;
    @SerializedName("eServiceOrderStateAccountListResponse")
    private GetEServiceOrderStateAccountListResponse eServiceOrderStateAccountListResponse;
    /**
     * Pinned to key updateGeoControlStateResponse. Only eight fields carry annotations; for the
     * others the key depends on both the field name and whatever naming policy the Gson instance
     * applies, so these pinned keys are the only ones unaffected by a policy change.
     */
    @SerializedName("updateGeoControlStateResponse")
    private UpdateGeoControlStateResponse updateGeoControlStateResponse;
    /**
     * Pinned to key orderRecipientResponse. Gson refuses a class in which two fields resolve to
     * the same JSON key and throws when building its adapter, so no other field may be named
     * orderRecipientResponse or annotated with that value.
     */
    @SerializedName("orderRecipientResponse")
    private OrderRecipientResponse orderRecipientResponse;
    /**
     * Pinned to key saveOrderRecipientResponse, a separate key from orderRecipientResponse above;
     * a payload holding both fills both fields, and neither getter reflects the other. The related
     * deleteOrderRecipientResponse further down has no annotation.
     */
    @SerializedName("saveOrderRecipientResponse")
    private SaveOrderRecipientResponse saveOrderRecipientResponse;
    /**
     * The JSON key itself starts with "get", which is why the accessors read
     * getGetPrivatraOnboardingResultResponse. Thanks to the annotation, renaming the field here
     * would leave the key unchanged.
     */
    @SerializedName("getPrivatraOnboardingResultResponse")
    private GetPrivatraOnboardingResultResponse getPrivatraOnboardingResultResponse;
    /**
     * Pinned to key loginResponse. Its accessors are split: getLoginResponse follows the Privatra
     * accessors, while setLoginResponse comes only after the IBAN accessors, so look for both when
     * changing the type.
     */
    @SerializedName("loginResponse")
    private LoginResponse loginResponse;
    /**
     * The annotation keeps the get prefix in the key, getAccountsResponse, which is why the
     * accessors double it as getGetAccountsResponse and setGetAccountsResponse. Dropping the
     * annotation would not change the key under default naming, but it would leave the key open to
     * a different naming policy.
     */
    @SerializedName("getAccountsResponse")
    private GetAccountsResponse getAccountsResponse;
    /**
     * Last annotated field. Each field declared after this one has no annotation, so its key is
     * its own name under default naming. Renaming any of them silently stops that key from being
     * read, because Gson skips JSON keys that match no field.
     */
    @SerializedName("getAuthorizationDevicesResponse")
    private GetAuthorizationDevicesResponse getAuthorizationDevicesResponse;
    /**
     * Unannotated, so under the default policy the key is the field name itself,
     * "getPrivatraOnboardingResponse". Dropping the "get" prefix from the field would change the
     * expected key.
     */
    private GetPrivatraOnboardingResponse getPrivatraOnboardingResponse;
    /**
     * Key sendPrivatraOnboardingResponse, separate from getPrivatraOnboardingResponse above and
     * from the onboarding result field. A reply may fill any combination of the three, and each
     * getter reports only its own key.
     */
    private SendPrivatraOnboardingResponse sendPrivatraOnboardingResponse;
    /**
     * The converter and country exchange-rate replies arrive under separate keys,
     * converterExchangeRateResponse and countryExchangeRateResponse, and are stored independently;
     * one being present says nothing about the other.
     */
    private ConverterExchangeRateResponse converterExchangeRateResponse;
    private CountryExchangeRateResponse countryExchangeRateResponse;
    /**
     * A worked case of the naming split: with a Gson built using
     * FieldNamingPolicy.UPPER_CAMEL_CASE, this unannotated field would expect the key
     * CheckIbanResponse, while the annotated loginResponse would still expect loginResponse. With
     * the default policy both keys equal their field names.
     */
    private CheckIbanResponse checkIbanResponse;
    /**
     * This field and the investment fields through getInvestmentOrderChangeResponse use types
     * imported from the business networking res package rather than from this package. Gson
     * decodes the nested object into whatever class the field declares, so swapping one of these
     * imports for a same-named class elsewhere changes the decoded type without any other edit.
     */
    private VerifyInvestmentOrderResponse verifyInvestmentOrderResponse;
    /**
     * Key prepareInvestmentOrderResponse. The verify, prepare and send replies are three separate
     * fields, so one of them being set does not mean the others arrived in the same reply.
     */
    private PrepareInvestmentOrderResponse prepareInvestmentOrderResponse;
    private SendInvestmentOrderResponse sendInvestmentOrderResponse;
    /**
     * Its key carries the get prefix, getCostTransparencyDocumentResponse, because the field name
     * does and no annotation overrides it; the same holds for the other get-prefixed document
     * fields here.
     */
    private GetCostTransparencyDocumentResponse getCostTransparencyDocumentResponse;
    private GetPriipDocumentResponse getPriipDocumentResponse;
    private GetInvestmentOrderInvoiceDocumentResponse getInvestmentOrderInvoiceDocumentResponse;
    private GetInvestorProfileDocumentResponse getInvestorProfileDocumentResponse;
    /**
     * Unlike its neighbours, this document field has no get prefix, so its key is
     * renewInvestorProfileDocumentResponse; renaming it to match the others would change the key
     * Gson looks for.
     */
    private RenewInvestorProfileDocumentResponse renewInvestorProfileDocumentResponse;
    private GetOrderBookDetailDocumentResponse getOrderBookDetailDocumentResponse;
    /**
     * Result and change replies for investment orders are distinct keys,
     * getInvestmentOrderResultResponse and getInvestmentOrderChangeResponse, and each has its own
     * accessor pair.
     */
    private GetInvestmentOrderResultResponse getInvestmentOrderResultResponse;
    private GetInvestmentOrderChangeResponse getInvestmentOrderChangeResponse;
    /**
     * Key getDevicePairingSettingResponse. The pairing status change reply is a different field,
     * changeDevicePairingStatusResponse, declared further down.
     */
    private GetDevicePairingSettingResponse getDevicePairingSettingResponse;
    /**
     * The four get-prefixed electronic-cash fields start here. The matching update replies for
     * limit, block and PIN reorder are separate fields further down, and
     * limitElectronicCashDocumentResponse is another field again, so each read and each write
     * arrives under its own key.
     */
    private GetLimitElectronicCashResponse getLimitElectronicCashResponse;
    private GetPinReorderElectronicCashResponse getPinReorderElectronicCashResponse;
    private GetBlockElectronicCashResponse getBlockElectronicCashResponse;
    private GetElectronicCashAccountsResponse getElectronicCashAccountsResponse;
    /**
     * Contact data spans four fields: this result, the agreement read below, and
     * updateContactDataResponse and updateContactDataAgreementResponse further down. Each decodes
     * only from its own key.
     */
    private GetContactDataResultResponse getContactDataResultResponse;
    private GetContactDataAgreementResponse getContactDataAgreementResponse;
    /**
     * Push notification replies are spread over many fields: the settings read here, plus update,
     * delete, type configuration, state, registration, and the account balance and turnover
     * settings below. None is derived from another, so each must be read through its own getter.
     */
    private GetPushNotificationSettingsResponse getPushNotificationSettingsResponse;
    /**
     * Its type is imported from the requests package, as are the types of
     * getPrivatraOnboardingResultResponse, updateAccountConfigurationResponse and
     * updateBigDataSettingsResponse. The import, not the package of this class, decides which
     * class Gson builds here.
     */
    private GetCreateAuthorizationDeviceResultResponse getCreateAuthorizationDeviceResultResponse;
    private GetAffirmationAgreementResponse getAffirmationAgreementResponse;
    /**
     * Credit card block state is read from getBlockCreditCardResponse, and the block update reply
     * from updateBlockCreditCardResponse further down; the two keys are independent.
     */
    private GetBlockCreditCardResponse getBlockCreditCardResponse;
    private GetCreditCardAccountsResponse getCreditCardAccountsResponse;
    private GetDefaultTransactionResultResponse getDefaultTransactionResultResponse;
    /**
     * Key getAffirmationNetigateAgreementResponse. Its update counterpart is
     * updateAffirmationNetigateAgreementResponse below, and both are distinct from the plain
     * affirmation agreement fields.
     */
    private GetAffirmationNetigateAgreementResponse getAffirmationNetigateAgreementResponse;
    private GetAgreementResultResponse getAgreementResultResponse;
    /**
     * The fields from adviserResponse to logoutResponse have no get prefix in their names, so
     * their keys lack it too; for example, a balance reply must arrive under balanceResponse.
     */
    private AdviserResponse adviserResponse;
    private TransferStateResponse transferStateResponse;
    private BalanceResponse balanceResponse;
    private TransferResponse transferResponse;
    private LogoutResponse logoutResponse;
    /**
     * Both securities fields, searchSecuritiesResponse and getSecuritiesResponse, use types from
     * the business networking res package; a search reply and a securities list arrive under
     * different keys.
     */
    private SearchSecuritiesResponse searchSecuritiesResponse;
    private GetSecuritiesResponse getSecuritiesResponse;
    /**
     * Key getTransactionResultResponse, which is not the same as
     * getDefaultTransactionResultResponse above; a reply under one key leaves the other field
     * null.
     */
    private GetTransactionResultResponse getTransactionResultResponse;
    private GetStandingOrderResultResponse getStandingOrderResultResponse;
    /**
     * Strong authentication replies use three keys: strongAuthenticationResponse here,
     * getStrongAuthenticationResultResponse below and getStrongAuthenticationLoginResultResponse
     * further down. Each getter returns only what arrived under its own key.
     */
    private StrongAuthenticationResponse strongAuthenticationResponse;
    private ChangeDevicePairingStatusResponse changeDevicePairingStatusResponse;
    private GetStrongAuthenticationResultResponse getStrongAuthenticationResultResponse;
    private CheckBankIdentifierResponse checkBankIdentifierResponse;
    private UpdateLimitElectronicCashResponse updateLimitElectronicCashResponse;
    private UpdateAccountBalancePushNotificationSettingResponse updateAccountBalancePushNotificationSettingResponse;
    private UpdateContactDataResponse updateContactDataResponse;
    private UpdateContactDataAgreementResponse updateContactDataAgreementResponse;
    private UpdateAffirmationAgreementResponse updateAffirmationAgreementResponse;
    private UpdateBlockCreditCardResponse updateBlockCreditCardResponse;
    /**
     * Unlike orderRecipientResponse and saveOrderRecipientResponse, this field is unannotated, so
     * its key follows the naming policy of the Gson instance; under default naming it is
     * deleteOrderRecipientResponse.
     */
    private DeleteOrderRecipientResponse deleteOrderRecipientResponse;
    private UpdateAccountTurnoverPushNotificationSettingResponse updateAccountTurnoverPushNotificationSettingResponse;
    private UpdatePushNotificationSettingResponse updatePushNotificationSettingResponse;
    private DeletePushNotificationSettingResponse deletePushNotificationSettingResponse;
    private UpdateBlockElectronicCashResponse updateBlockElectronicCashResponse;
    private UpdateAffirmationNetigateAgreementResponse updateAffirmationNetigateAgreementResponse;
    /**
     * Its setter appears before its getter, and the two are far apart in the class: the setter
     * sits beside the Netigate update accessors and the getter after the authorization device name
     * accessors.
     */
    private UpdatePinReorderElectronicCashResponse updatePinReorderElectronicCashResponse;
    /**
     * Direct debit return uses two keys, getDirectDebitReturnResultResponse and
     * directDebitReturnResponse, each stored on its own.
     */
    private GetDirectDebitReturnResultResponse getDirectDebitReturnResultResponse;
    private DirectDebitReturnResponse directDebitReturnResponse;
    /**
     * Unannotated, so its key is eServiceOrderStateResponse. It has two getter and setter pairs
     * that differ only in whether the e after get or set is capitalised, and all of them read or
     * write this one field.
     */
    private EServiceOrderStateResponse eServiceOrderStateResponse;
    /**
     * Authorization device replies are spread over several keys: this create reply,
     * getCreateAuthorizationDeviceResultResponse, deleteAuthorizationDeviceResponse,
     * updateAuthorizationDeviceNameResponse, changeAuthorizationDeviceStateResponse and the
     * annotated getAuthorizationDevicesResponse near the top.
     */
    private CreateAuthorizationDeviceResponse createAuthorizationDeviceResponse;
    private EncryptUserDataResponse encryptUserDataResponse;
    private GetPushNotificationTypeConfigurationResponse getPushNotificationTypeConfigurationResponse;
    private UpdatePushNotificationStateResponse updatePushNotificationStateResponse;
    private VerificationOfPayeeResponse verificationOfPayeeResponse;
    private GetStrongAuthenticationLoginResultResponse getStrongAuthenticationLoginResultResponse;
    private UpdatePushNotificationRegistrationResponse updatePushNotificationRegistrationResponse;
    private DeleteAuthorizationDeviceResponse deleteAuthorizationDeviceResponse;
    /**
     * Declared among the later fields, yet its accessors sit with the investment-order accessors
     * near the top; the type is imported from the business networking res package.
     */
    private GetInvestorProfileResponse getInvestorProfileResponse;
    /**
     * Personal finance data uses three keys, updatePfmActivationResponse,
     * getPfmInitializationDataResponse and getPersonalFinanceManagerResultResponse, each with its
     * own accessors.
     */
    private UpdatePfmActivationResponse updatePfmActivationResponse;
    private GetPfmInitializationDataResponse getPfmInitializationDataResponse;
    /**
     * Standing orders use five separate keys: deleteStandingOrderResponse,
     * getStandingOrdersResponse, skipNextStandingOrderResponse, updateStandingOrderResponse, and
     * getStandingOrderResultResponse, which is declared higher up.
     */
    private DeleteStandingOrderResponse deleteStandingOrderResponse;
    private GetStandingOrdersResponse getStandingOrdersResponse;
    private UpdateAuthorizationDeviceNameResponse updateAuthorizationDeviceNameResponse;
    private SkipNextStandingOrderResponse skipNextStandingOrderResponse;
    private GetPersonalFinanceManagerResultResponse getPersonalFinanceManagerResultResponse;
    /**
     * Key getOrderBookResponse, distinct from getOrderBookDetailDocumentResponse declared with the
     * investment fields; both types come from the business networking res package.
     */
    private GetOrderBookResponse getOrderBookResponse;
    private UpdateStandingOrderResponse updateStandingOrderResponse;
    /**
     * The eBox fields between here and getEBoxMessageAttachmentResponse, with the shop and big
     * data fields mixed in, each decode from their own key. getEBoxesResponse and
     * getEBoxMessagesResponse differ in name by only a few letters but are separate fields.
     */
    private ConfirmEBoxMessageResponse confirmEBoxMessageResponse;
    private UpdateEBoxPushNotificationSettingResponse updateEBoxPushNotificationSettingResponse;
    private GetEBoxStatisticResponse getEBoxStatisticResponse;
    private UpdateEBoxAgreementResponse updateEBoxAgreementResponse;
    /**
     * Only lowercase-e accessors exist for this field, geteBoxPushNotificationSettingResponse and
     * seteBoxPushNotificationSettingResponse, unlike eServiceOrderStateResponse, which has both
     * spellings. Its key is eBoxPushNotificationSettingResponse, separate from
     * updateEBoxPushNotificationSettingResponse above.
     */
    private EBoxPushNotificationSettingResponse eBoxPushNotificationSettingResponse;
    private GetEShopProductsResponse getEShopProductsResponse;
    /**
     * Big data uses four keys: settings read, settings update, agreement update and agreement
     * read. The settings update type is imported from the requests package, while the other three
     * are not imported and so resolve from this package.
     */
    private GetBigDataSettingsResponse getBigDataSettingsResponse;
    private UpdateBigDataSettingsResponse updateBigDataSettingsResponse;
    private UpdateBigDataAgreementResponse updateBigDataAgreementResponse;
    private GetBigDataAgreementResponse getBigDataAgreementResponse;
    private GetEBoxMessageConversationResponse getEBoxMessageConversationResponse;
    private GetEBoxAgreementResponse getEBoxAgreementResponse;
    private DeleteEBoxMessageResponse deleteEBoxMessageResponse;
    private GetEBoxMessagesResponse getEBoxMessagesResponse;
    private GetEBoxesResponse getEBoxesResponse;
    private GetEBoxMessageAttachmentResponse getEBoxMessageAttachmentResponse;
    /**
     * Key getFeaturesResponse; as with every unannotated field, a payload that omits it leaves
     * getGetFeaturesResponse returning null.
     */
    private GetFeaturesResponse getFeaturesResponse;
    private SyncResponse syncResponse;
    private TemplateResponse templateResponse;
    /**
     * Its accessors sit near the top of the class, between the exchange-rate and IBAN accessors,
     * although the field is declared here; its type comes from the requests package.
     */
    private UpdateAccountConfigurationResponse updateAccountConfigurationResponse;
    /**
     * Statements use three keys, changeStatementCategoryResponse, getStatementDetailResponse and
     * getStatementsResponse; the list accessors come after the KYC and electronic-cash document
     * accessors.
     */
    private ChangeStatementCategoryResponse changeStatementCategoryResponse;
    private GetStatementDetailResponse getStatementDetailResponse;
    private GetStatementsResponse getStatementsResponse;
    private GetKycStateResponse getKycStateResponse;
    /**
     * Key limitElectronicCashDocumentResponse, separate from both getLimitElectronicCashResponse
     * and updateLimitElectronicCashResponse, so a limit read, a limit update and this document
     * each arrive under their own key.
     */
    private LimitElectronicCashDocumentResponse limitElectronicCashDocumentResponse;
    private ChangeAuthorizationDeviceStateResponse changeAuthorizationDeviceStateResponse;
    /**
     * Last field; its accessors are the last methods of the class, after the Privatra onboarding
     * result aliases.
     */
    private ChangeSubPortalResponse changeSubPortalResponse;

    /**
     * Like every getter here, returns the stored reference itself rather than a copy. Any changes
     * made through the returned object, if its type allows them, are visible to anyone else
     * holding this Response.
     */
    public PrivatraDocumentResponse getPrivatraDocumentResponse() {
        return this.privatraDocumentResponse;
    }

    /**
     * Capital-E spelling of the getter below; both return the same field. Under the JavaBeans
     * Introspector rule this name yields the property EServiceOrderStateAccountListResponse,
     * because its first two letters are capitals. The getter
     * geteServiceOrderStateAccountListResponse yields eServiceOrderStateAccountListResponse
     * instead, which matches the field.
     */
    public GetEServiceOrderStateAccountListResponse getEServiceOrderStateAccountListResponse() {
        return eServiceOrderStateAccountListResponse;
    }

    public GetEServiceOrderStateAccountListResponse geteServiceOrderStateAccountListResponse() {
        return eServiceOrderStateAccountListResponse;
    }

    /**
     * One of two setters for this field; the other is setEServiceOrderStateAccountListResponse
     * further down. Calling this with a and then the other with b leaves both getters returning b.
     */
    public void seteServiceOrderStateAccountListResponse(GetEServiceOrderStateAccountListResponse eServiceOrderStateAccountListResponse) {
        this.eServiceOrderStateAccountListResponse = eServiceOrderStateAccountListResponse;
    }

    /**
     * Returns null unless the payload carried updateGeoControlStateResponse or the setter below
     * was called.
     */
    public UpdateGeoControlStateResponse getUpdateGeoControlStateResponse() {
        return updateGeoControlStateResponse;
    }

    public void setUpdateGeoControlStateResponse(UpdateGeoControlStateResponse updateGeoControlStateResponse) {
        this.updateGeoControlStateResponse = updateGeoControlStateResponse;
    }

    public OrderRecipientResponse getOrderRecipientResponse() {
        return orderRecipientResponse;
    }

    public void setOrderRecipientResponse(OrderRecipientResponse orderRecipientResponse) {
        this.orderRecipientResponse = orderRecipientResponse;
    }

    public SaveOrderRecipientResponse getSaveOrderRecipientResponse() {
        return saveOrderRecipientResponse;
    }

    public void setSaveOrderRecipientResponse(SaveOrderRecipientResponse saveOrderRecipientResponse) {
        this.saveOrderRecipientResponse = saveOrderRecipientResponse;
    }

    /**
     * Reads the same field as getPrivatraOnboardingResultResponse(); passing null to either setter
     * clears the value for both getters.
     */
    public GetPrivatraOnboardingResultResponse getGetPrivatraOnboardingResultResponse() {
        return getPrivatraOnboardingResultResponse;
    }

    public void setGetPrivatraOnboardingResultResponse(GetPrivatraOnboardingResultResponse getPrivatraOnboardingResultResponse) {
        this.getPrivatraOnboardingResultResponse = getPrivatraOnboardingResultResponse;
    }

    /**
     * Reads a different field from the onboarding result getters despite the similar name; the
     * onboarding payload and its result arrive under different keys.
     */
    public GetPrivatraOnboardingResponse getGetPrivatraOnboardingResponse() {
        return getPrivatraOnboardingResponse;
    }

    public void setGetPrivatraOnboardingResponse(GetPrivatraOnboardingResponse getPrivatraOnboardingResponse) {
        this.getPrivatraOnboardingResponse = getPrivatraOnboardingResponse;
    }

    public SendPrivatraOnboardingResponse getSendPrivatraOnboardingResponse() {
        return sendPrivatraOnboardingResponse;
    }

    public void setSendPrivatraOnboardingResponse(SendPrivatraOnboardingResponse sendPrivatraOnboardingResponse) {
        this.sendPrivatraOnboardingResponse = sendPrivatraOnboardingResponse;
    }

    /**
     * Worked case: decoding the payload {"loginResponse":{...}} sets only this field, so this
     * getter returns the nested object while getGetAccountsResponse and the other getters return
     * null.
     */
    public LoginResponse getLoginResponse() {
        return this.loginResponse;
    }

    /**
     * Returns null unless the key getAccountsResponse was present or setGetAccountsResponse ran;
     * that setter is declared further down, after setLoginResponse.
     */
    public GetAccountsResponse getGetAccountsResponse() {
        return getAccountsResponse;
    }

    public GetAuthorizationDevicesResponse getGetAuthorizationDevicesResponse() {
        return getAuthorizationDevicesResponse;
    }

    public void setGetAuthorizationDevicesResponse(GetAuthorizationDevicesResponse getAuthorizationDevicesResponse) {
        this.getAuthorizationDevicesResponse = getAuthorizationDevicesResponse;
    }

    public ConverterExchangeRateResponse getConverterExchangeRateResponse() {
        return this.converterExchangeRateResponse;
    }

    public void setConverterExchangeRateResponse(ConverterExchangeRateResponse converterExchangeRateResponse) {
        this.converterExchangeRateResponse = converterExchangeRateResponse;
    }

    public CountryExchangeRateResponse getCountryExchangeRateResponse() {
        return this.countryExchangeRateResponse;
    }

    public void setCountryExchangeRateResponse(CountryExchangeRateResponse countryExchangeRateResponse) {
        this.countryExchangeRateResponse = countryExchangeRateResponse;
    }

    /**
     * Accessors for updateAccountConfigurationResponse are placed here, ahead of the field's
     * declaration near the end. Java allows members in any order, so their placement has no effect
     * on behaviour or on the JSON key.
     */
    public UpdateAccountConfigurationResponse getUpdateAccountConfigurationResponse() {
        return this.updateAccountConfigurationResponse;
    }

    public void setUpdateAccountConfigurationResponse(UpdateAccountConfigurationResponse updateAccountConfigurationResponse) {
        this.updateAccountConfigurationResponse = updateAccountConfigurationResponse;
    }

    /**
     * Returns null when the payload lacked checkIbanResponse; a key that is present with a JSON
     * null value also leaves it null.
     */
    public CheckIbanResponse getCheckIbanResponse() {
        return this.checkIbanResponse;
    }

    public void setCheckIbanResponse(CheckIbanResponse checkIbanResponse) {
        this.checkIbanResponse = checkIbanResponse;
    }

    /**
     * Stores the given reference as is, with no null check. Passing null removes any value Gson
     * placed here, and getLoginResponse then returns null.
     */
    public void setLoginResponse(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
    }

    public void setGetAccountsResponse(GetAccountsResponse getAccountsResponse) {
        this.getAccountsResponse = getAccountsResponse;
    }

    public VerifyInvestmentOrderResponse getVerifyInvestmentOrderResponse() {
        return verifyInvestmentOrderResponse;
    }

    public void setVerifyInvestmentOrderResponse(VerifyInvestmentOrderResponse verifyInvestmentOrderResponse) {
        this.verifyInvestmentOrderResponse = verifyInvestmentOrderResponse;
    }

    public PrepareInvestmentOrderResponse getPrepareInvestmentOrderResponse() {
        return prepareInvestmentOrderResponse;
    }

    public void setPrepareInvestmentOrderResponse(PrepareInvestmentOrderResponse prepareInvestmentOrderResponse) {
        this.prepareInvestmentOrderResponse = prepareInvestmentOrderResponse;
    }

    public SendInvestmentOrderResponse getSendInvestmentOrderResponse() {
        return sendInvestmentOrderResponse;
    }

    public void setSendInvestmentOrderResponse(SendInvestmentOrderResponse sendInvestmentOrderResponse) {
        this.sendInvestmentOrderResponse = sendInvestmentOrderResponse;
    }

    public GetCostTransparencyDocumentResponse getGetCostTransparencyDocumentResponse() {
        return getCostTransparencyDocumentResponse;
    }

    public void setGetCostTransparencyDocumentResponse(GetCostTransparencyDocumentResponse getCostTransparencyDocumentResponse) {
        this.getCostTransparencyDocumentResponse = getCostTransparencyDocumentResponse;
    }

    /**
     * This setter is declared before its getter, the reverse of most pairs here; the order does
     * not matter to Java or Gson.
     */
    public void setGetPriipDocumentResponse(GetPriipDocumentResponse getPriipDocumentResponse) {
        this.getPriipDocumentResponse = getPriipDocumentResponse;
    }

    public GetPriipDocumentResponse getGetPriipDocumentResponse() {
        return getPriipDocumentResponse;
    }

    public GetInvestmentOrderInvoiceDocumentResponse getGetInvestmentOrderInvoiceDocumentResponse() {
        return getInvestmentOrderInvoiceDocumentResponse;
    }

    public void setGetInvestmentOrderInvoiceDocumentResponse(GetInvestmentOrderInvoiceDocumentResponse getInvestmentOrderInvoiceDocumentResponse) {
        this.getInvestmentOrderInvoiceDocumentResponse = getInvestmentOrderInvoiceDocumentResponse;
    }

    public GetInvestorProfileDocumentResponse getGetInvestorProfileDocumentResponse() {
        return getInvestorProfileDocumentResponse;
    }

    public void setGetInvestorProfileDocumentResponse(GetInvestorProfileDocumentResponse getInvestorProfileDocumentResponse) {
        this.getInvestorProfileDocumentResponse = getInvestorProfileDocumentResponse;
    }

    public RenewInvestorProfileDocumentResponse getRenewInvestorProfileDocumentResponse() {
        return renewInvestorProfileDocumentResponse;
    }

    public void setRenewInvestorProfileDocumentResponse(RenewInvestorProfileDocumentResponse renewInvestorProfileDocumentResponse) {
        this.renewInvestorProfileDocumentResponse = renewInvestorProfileDocumentResponse;
    }

    public GetOrderBookDetailDocumentResponse getGetOrderBookDetailDocumentResponse() {
        return getOrderBookDetailDocumentResponse;
    }

    public void setGetOrderBookDetailDocumentResponse(GetOrderBookDetailDocumentResponse getOrderBookDetailDocumentResponse) {
        this.getOrderBookDetailDocumentResponse = getOrderBookDetailDocumentResponse;
    }

    public GetInvestmentOrderResultResponse getGetInvestmentOrderResultResponse() {
        return getInvestmentOrderResultResponse;
    }

    public void setGetInvestmentOrderResultResponse(GetInvestmentOrderResultResponse getInvestmentOrderResultResponse) {
        this.getInvestmentOrderResultResponse = getInvestmentOrderResultResponse;
    }

    public GetInvestmentOrderChangeResponse getGetInvestmentOrderChangeResponse() {
        return getInvestmentOrderChangeResponse;
    }

    public void setGetInvestmentOrderChangeResponse(GetInvestmentOrderChangeResponse getInvestmentOrderChangeResponse) {
        this.getInvestmentOrderChangeResponse = getInvestmentOrderChangeResponse;
    }

    /**
     * Accessor pair for a field declared much lower, among the later fields; it is placed here
     * with the other types from the business networking res package.
     */
    public GetInvestorProfileResponse getGetInvestorProfileResponse() {
        return getInvestorProfileResponse;
    }

    public void setGetInvestorProfileResponse(GetInvestorProfileResponse getInvestorProfileResponse) {
        this.getInvestorProfileResponse = getInvestorProfileResponse;
    }

    public GetDevicePairingSettingResponse getGetDevicePairingSettingResponse() {
        return getDevicePairingSettingResponse;
    }

    public void setGetDevicePairingSettingResponse(GetDevicePairingSettingResponse getDevicePairingSettingResponse) {
        this.getDevicePairingSettingResponse = getDevicePairingSettingResponse;
    }

    public GetLimitElectronicCashResponse getGetLimitElectronicCashResponse() {
        return getLimitElectronicCashResponse;
    }

    public void setGetLimitElectronicCashResponse(GetLimitElectronicCashResponse getLimitElectronicCashResponse) {
        this.getLimitElectronicCashResponse = getLimitElectronicCashResponse;
    }

    public GetPinReorderElectronicCashResponse getGetPinReorderElectronicCashResponse() {
        return getPinReorderElectronicCashResponse;
    }

    public void setGetPinReorderElectronicCashResponse(GetPinReorderElectronicCashResponse getPinReorderElectronicCashResponse) {
        this.getPinReorderElectronicCashResponse = getPinReorderElectronicCashResponse;
    }

    public GetBlockElectronicCashResponse getGetBlockElectronicCashResponse() {
        return getBlockElectronicCashResponse;
    }

    public void setGetBlockElectronicCashResponse(GetBlockElectronicCashResponse getBlockElectronicCashResponse) {
        this.getBlockElectronicCashResponse = getBlockElectronicCashResponse;
    }

    public GetElectronicCashAccountsResponse getGetElectronicCashAccountsResponse() {
        return getElectronicCashAccountsResponse;
    }

    public void setGetElectronicCashAccountsResponse(GetElectronicCashAccountsResponse getElectronicCashAccountsResponse) {
        this.getElectronicCashAccountsResponse = getElectronicCashAccountsResponse;
    }

    public GetContactDataResultResponse getGetContactDataResultResponse() {
        return getContactDataResultResponse;
    }

    public void setGetContactDataResultResponse(GetContactDataResultResponse getContactDataResultResponse) {
        this.getContactDataResultResponse = getContactDataResultResponse;
    }

    public GetContactDataAgreementResponse getGetContactDataAgreementResponse() {
        return getContactDataAgreementResponse;
    }

    public void setGetContactDataAgreementResponse(GetContactDataAgreementResponse getContactDataAgreementResponse) {
        this.getContactDataAgreementResponse = getContactDataAgreementResponse;
    }

    public GetPushNotificationSettingsResponse getGetPushNotificationSettingsResponse() {
        return getPushNotificationSettingsResponse;
    }

    public void setGetPushNotificationSettingsResponse(GetPushNotificationSettingsResponse getPushNotificationSettingsResponse) {
        this.getPushNotificationSettingsResponse = getPushNotificationSettingsResponse;
    }

    public GetCreateAuthorizationDeviceResultResponse getGetCreateAuthorizationDeviceResultResponse() {
        return getCreateAuthorizationDeviceResultResponse;
    }

    public void setGetCreateAuthorizationDeviceResultResponse(GetCreateAuthorizationDeviceResultResponse getCreateAuthorizationDeviceResultResponse) {
        this.getCreateAuthorizationDeviceResultResponse = getCreateAuthorizationDeviceResultResponse;
    }

    public GetAffirmationAgreementResponse getGetAffirmationAgreementResponse() {
        return getAffirmationAgreementResponse;
    }

    public void setGetAffirmationAgreementResponse(GetAffirmationAgreementResponse getAffirmationAgreementResponse) {
        this.getAffirmationAgreementResponse = getAffirmationAgreementResponse;
    }

    public GetBlockCreditCardResponse getGetBlockCreditCardResponse() {
        return getBlockCreditCardResponse;
    }

    public void setGetBlockCreditCardResponse(GetBlockCreditCardResponse getBlockCreditCardResponse) {
        this.getBlockCreditCardResponse = getBlockCreditCardResponse;
    }

    public GetCreditCardAccountsResponse getGetCreditCardAccountsResponse() {
        return getCreditCardAccountsResponse;
    }

    public void setGetCreditCardAccountsResponse(GetCreditCardAccountsResponse getCreditCardAccountsResponse) {
        this.getCreditCardAccountsResponse = getCreditCardAccountsResponse;
    }

    public GetDefaultTransactionResultResponse getGetDefaultTransactionResultResponse() {
        return getDefaultTransactionResultResponse;
    }

    public void setGetDefaultTransactionResultResponse(GetDefaultTransactionResultResponse getDefaultTransactionResultResponse) {
        this.getDefaultTransactionResultResponse = getDefaultTransactionResultResponse;
    }

    public GetAffirmationNetigateAgreementResponse getGetAffirmationNetigateAgreementResponse() {
        return getAffirmationNetigateAgreementResponse;
    }

    public void setGetAffirmationNetigateAgreementResponse(GetAffirmationNetigateAgreementResponse getAffirmationNetigateAgreementResponse) {
        this.getAffirmationNetigateAgreementResponse = getAffirmationNetigateAgreementResponse;
    }

    public GetAgreementResultResponse getGetAgreementResultResponse() {
        return getAgreementResultResponse;
    }

    public void setGetAgreementResultResponse(GetAgreementResultResponse getAgreementResultResponse) {
        this.getAgreementResultResponse = getAgreementResultResponse;
    }

    public AdviserResponse getAdviserResponse() {
        return this.adviserResponse;
    }

    public void setAdviserResponse(AdviserResponse adviserResponse) {
        this.adviserResponse = adviserResponse;
    }

    public TransferStateResponse getTransferStateResponse() {
        return this.transferStateResponse;
    }

    public void setTransferStateResponse(TransferStateResponse transferStateResponse) {
        this.transferStateResponse = transferStateResponse;
    }

    /**
     * Returns the balance reply decoded from the key balanceResponse, or null when it was absent;
     * no default object is created on first access.
     */
    public BalanceResponse getBalanceResponse() {
        return this.balanceResponse;
    }

    public void setBalanceResponse(BalanceResponse balanceResponse) {
        this.balanceResponse = balanceResponse;
    }

    public TransferResponse getTransferResponse() {
        return this.transferResponse;
    }

    public void setTransferResponse(TransferResponse transferResponse) {
        this.transferResponse = transferResponse;
    }

    public LogoutResponse getLogoutResponse() {
        return this.logoutResponse;
    }

    public void setLogoutResponse(LogoutResponse logoutResponse) {
        this.logoutResponse = logoutResponse;
    }

    public SearchSecuritiesResponse getSearchSecuritiesResponse() {
        return this.searchSecuritiesResponse;
    }

    public void setSearchSecuritiesResponse(SearchSecuritiesResponse searchSecuritiesResponse) {
        this.searchSecuritiesResponse = searchSecuritiesResponse;
    }

    public GetSecuritiesResponse getGetSecuritiesResponse() {
        return this.getSecuritiesResponse;
    }

    public void setGetSecuritiesResponse(GetSecuritiesResponse getSecuritiesResponse) {
        this.getSecuritiesResponse = getSecuritiesResponse;
    }

    public GetTransactionResultResponse getGetTransactionResultResponse() {
        return this.getTransactionResultResponse;
    }

    public void setGetTransactionResultResponse(GetTransactionResultResponse getTransactionResultResponse) {
        this.getTransactionResultResponse = getTransactionResultResponse;
    }

    public GetStandingOrderResultResponse getGetStandingOrderResultResponse() {
        return getStandingOrderResultResponse;
    }

    public void setGetStandingOrderResultResponse(GetStandingOrderResultResponse getStandingOrderResultResponse) {
        this.getStandingOrderResultResponse = getStandingOrderResultResponse;
    }

    public StrongAuthenticationResponse getStrongAuthenticationResponse() {
        return this.strongAuthenticationResponse;
    }

    public void setStrongAuthenticationResponse(StrongAuthenticationResponse strongAuthenticationResponse) {
        this.strongAuthenticationResponse = strongAuthenticationResponse;
    }

    public ChangeDevicePairingStatusResponse getChangeDevicePairingStatusResponse() {
        return this.changeDevicePairingStatusResponse;
    }

    public void setChangeDevicePairingStatusResponse(ChangeDevicePairingStatusResponse changeDevicePairingStatusResponse) {
        this.changeDevicePairingStatusResponse = changeDevicePairingStatusResponse;
    }

    public GetStrongAuthenticationResultResponse getGetStrongAuthenticationResultResponse() {
        return this.getStrongAuthenticationResultResponse;
    }

    public void setGetStrongAuthenticationResultResponse(GetStrongAuthenticationResultResponse getStrongAuthenticationResultResponse) {
        this.getStrongAuthenticationResultResponse = getStrongAuthenticationResultResponse;
    }

    public CheckBankIdentifierResponse getCheckBankIdentifierResponse() {
        return this.checkBankIdentifierResponse;
    }

    public void setCheckBankIdentifierResponse(CheckBankIdentifierResponse checkBankIdentifierResponse) {
        this.checkBankIdentifierResponse = checkBankIdentifierResponse;
    }

    /**
     * Returns the update reply for the electronic-cash limit. The read reply is
     * getGetLimitElectronicCashResponse and the document is
     * getLimitElectronicCashDocumentResponse, each decoded from its own key.
     */
    public UpdateLimitElectronicCashResponse getUpdateLimitElectronicCashResponse() {
        return updateLimitElectronicCashResponse;
    }

    public void setUpdateLimitElectronicCashResponse(UpdateLimitElectronicCashResponse updateLimitElectronicCashResponse) {
        this.updateLimitElectronicCashResponse = updateLimitElectronicCashResponse;
    }

    public UpdateAccountBalancePushNotificationSettingResponse getUpdateAccountBalancePushNotificationSettingResponse() {
        return updateAccountBalancePushNotificationSettingResponse;
    }

    public void setUpdateAccountBalancePushNotificationSettingResponse(UpdateAccountBalancePushNotificationSettingResponse updateAccountBalancePushNotificationSettingResponse) {
        this.updateAccountBalancePushNotificationSettingResponse = updateAccountBalancePushNotificationSettingResponse;
    }

    public UpdateContactDataResponse getUpdateContactDataResponse() {
        return updateContactDataResponse;
    }

    public void setUpdateContactDataResponse(UpdateContactDataResponse updateContactDataResponse) {
        this.updateContactDataResponse = updateContactDataResponse;
    }

    public UpdateContactDataAgreementResponse getUpdateContactDataAgreementResponse() {
        return updateContactDataAgreementResponse;
    }

    public void setUpdateContactDataAgreementResponse(UpdateContactDataAgreementResponse updateContactDataAgreementResponse) {
        this.updateContactDataAgreementResponse = updateContactDataAgreementResponse;
    }

    public UpdateAffirmationAgreementResponse getUpdateAffirmationAgreementResponse() {
        return updateAffirmationAgreementResponse;
    }

    public void setUpdateAffirmationAgreementResponse(UpdateAffirmationAgreementResponse updateAffirmationAgreementResponse) {
        this.updateAffirmationAgreementResponse = updateAffirmationAgreementResponse;
    }

    public UpdateBlockCreditCardResponse getUpdateBlockCreditCardResponse() {
        return updateBlockCreditCardResponse;
    }

    public void setUpdateBlockCreditCardResponse(UpdateBlockCreditCardResponse updateBlockCreditCardResponse) {
        this.updateBlockCreditCardResponse = updateBlockCreditCardResponse;
    }

    public DeleteOrderRecipientResponse getDeleteOrderRecipientResponse() {
        return deleteOrderRecipientResponse;
    }

    public void setDeleteOrderRecipientResponse(DeleteOrderRecipientResponse deleteOrderRecipientResponse) {
        this.deleteOrderRecipientResponse = deleteOrderRecipientResponse;
    }

    public UpdateAccountTurnoverPushNotificationSettingResponse getUpdateAccountTurnoverPushNotificationSettingResponse() {
        return updateAccountTurnoverPushNotificationSettingResponse;
    }

    public void setUpdateAccountTurnoverPushNotificationSettingResponse(UpdateAccountTurnoverPushNotificationSettingResponse updateAccountTurnoverPushNotificationSettingResponse) {
        this.updateAccountTurnoverPushNotificationSettingResponse = updateAccountTurnoverPushNotificationSettingResponse;
    }

    public UpdatePushNotificationSettingResponse getUpdatePushNotificationSettingResponse() {
        return updatePushNotificationSettingResponse;
    }

    public void setUpdatePushNotificationSettingResponse(UpdatePushNotificationSettingResponse updatePushNotificationSettingResponse) {
        this.updatePushNotificationSettingResponse = updatePushNotificationSettingResponse;
    }

    public DeletePushNotificationSettingResponse getDeletePushNotificationSettingResponse() {
        return deletePushNotificationSettingResponse;
    }

    public void setDeletePushNotificationSettingResponse(DeletePushNotificationSettingResponse deletePushNotificationSettingResponse) {
        this.deletePushNotificationSettingResponse = deletePushNotificationSettingResponse;
    }

    public UpdateBlockElectronicCashResponse getUpdateBlockElectronicCashResponse() {
        return updateBlockElectronicCashResponse;
    }

    public void setUpdateBlockElectronicCashResponse(UpdateBlockElectronicCashResponse updateBlockElectronicCashResponse) {
        this.updateBlockElectronicCashResponse = updateBlockElectronicCashResponse;
    }

    public UpdateAffirmationNetigateAgreementResponse getUpdateAffirmationNetigateAgreementResponse() {
        return updateAffirmationNetigateAgreementResponse;
    }

    public void setUpdateAffirmationNetigateAgreementResponse(UpdateAffirmationNetigateAgreementResponse updateAffirmationNetigateAgreementResponse) {
        this.updateAffirmationNetigateAgreementResponse = updateAffirmationNetigateAgreementResponse;
    }

    /**
     * Setter only; the matching getter, getUpdatePinReorderElectronicCashResponse, comes much
     * later, after the authorization device name accessors.
     */
    public void setUpdatePinReorderElectronicCashResponse(UpdatePinReorderElectronicCashResponse updatePinReorderElectronicCashResponse) {
        this.updatePinReorderElectronicCashResponse = updatePinReorderElectronicCashResponse;
    }

    public GetDirectDebitReturnResultResponse getGetDirectDebitReturnResultResponse() {
        return getDirectDebitReturnResultResponse;
    }

    public void setGetDirectDebitReturnResultResponse(GetDirectDebitReturnResultResponse getDirectDebitReturnResultResponse) {
        this.getDirectDebitReturnResultResponse = getDirectDebitReturnResultResponse;
    }

    public DirectDebitReturnResponse getDirectDebitReturnResponse() {
        return this.directDebitReturnResponse;
    }

    public void setDirectDebitReturnResponse(DirectDebitReturnResponse directDebitReturnResponse) {
        this.directDebitReturnResponse = directDebitReturnResponse;
    }

    /**
     * Second setter for eServiceOrderStateAccountListResponse, with a capital E. It writes the
     * same field as seteServiceOrderStateAccountListResponse near the top, so whichever runs last
     * decides what both getters return.
     */
    public void setEServiceOrderStateAccountListResponse(GetEServiceOrderStateAccountListResponse eServiceOrderStateAccountListResponse) {
        this.eServiceOrderStateAccountListResponse = eServiceOrderStateAccountListResponse;
    }

    /**
     * Capital-E pair for eServiceOrderStateResponse. The lowercase-e pair below reads and writes
     * the same field, so a value set through one pair is returned by the getters of both.
     */
    public EServiceOrderStateResponse getEServiceOrderStateResponse() {
        return this.eServiceOrderStateResponse;
    }

    public void setEServiceOrderStateResponse(EServiceOrderStateResponse eServiceOrderStateResponse) {
        this.eServiceOrderStateResponse = eServiceOrderStateResponse;
    }

    /**
     * Lowercase-e spelling, which under the JavaBeans Introspector rule maps to the property
     * eServiceOrderStateResponse, the same as the field name.
     */
    public EServiceOrderStateResponse geteServiceOrderStateResponse() {
        return this.eServiceOrderStateResponse;
    }

    public void seteServiceOrderStateResponse(EServiceOrderStateResponse eServiceOrderStateResponse) {
        this.eServiceOrderStateResponse = eServiceOrderStateResponse;
    }

    public CreateAuthorizationDeviceResponse getCreateAuthorizationDeviceResponse() {
        return createAuthorizationDeviceResponse;
    }

    public void setCreateAuthorizationDeviceResponse(CreateAuthorizationDeviceResponse createAuthorizationDeviceResponse) {
        this.createAuthorizationDeviceResponse = createAuthorizationDeviceResponse;
    }

    /**
     * Returns whatever was decoded from encryptUserDataResponse; this class does no encryption or
     * transformation of the nested object's content.
     */
    public EncryptUserDataResponse getEncryptUserDataResponse() {
        return this.encryptUserDataResponse;
    }

    public void setEncryptUserDataResponse(EncryptUserDataResponse encryptUserDataResponse) {
        this.encryptUserDataResponse = encryptUserDataResponse;
    }

    public GetPushNotificationTypeConfigurationResponse getGetPushNotificationTypeConfigurationResponse() {
        return this.getPushNotificationTypeConfigurationResponse;
    }

    public void setGetPushNotificationTypeConfigurationResponse(GetPushNotificationTypeConfigurationResponse getPushNotificationTypeConfigurationResponse) {
        this.getPushNotificationTypeConfigurationResponse = getPushNotificationTypeConfigurationResponse;
    }

    public UpdatePushNotificationStateResponse getUpdatePushNotificationStateResponse() {
        return this.updatePushNotificationStateResponse;
    }

    /**
     * The parameter is named resultResponse rather than after the field, so this. is not needed
     * here to tell field and parameter apart; the assignment behaves like every other setter.
     */
    public void setUpdatePushNotificationStateResponse(UpdatePushNotificationStateResponse resultResponse) {
        this.updatePushNotificationStateResponse = resultResponse;
    }

    public VerificationOfPayeeResponse getVerificationOfPayeeResponse() {
        return this.verificationOfPayeeResponse;
    }

    public void setVerificationOfPayeeResponse(VerificationOfPayeeResponse verificationOfPayeeResponse) {
        this.verificationOfPayeeResponse = verificationOfPayeeResponse;
    }

    public GetStrongAuthenticationLoginResultResponse getGetStrongAuthenticationLoginResultResponse() {
        return getStrongAuthenticationLoginResultResponse;
    }

    public void setGetStrongAuthenticationLoginResultResponse(GetStrongAuthenticationLoginResultResponse getStrongAuthenticationLoginResultResponse) {
        this.getStrongAuthenticationLoginResultResponse = getStrongAuthenticationLoginResultResponse;
    }

    public UpdatePushNotificationRegistrationResponse getUpdatePushNotificationRegistrationResponse() {
        return updatePushNotificationRegistrationResponse;
    }

    public void setUpdatePushNotificationRegistrationResponse(UpdatePushNotificationRegistrationResponse updatePushNotificationRegistrationResponse) {
        this.updatePushNotificationRegistrationResponse = updatePushNotificationRegistrationResponse;
    }

    public DeleteAuthorizationDeviceResponse getDeleteAuthorizationDeviceResponse() {
        return deleteAuthorizationDeviceResponse;
    }

    public void setDeleteAuthorizationDeviceResponse(DeleteAuthorizationDeviceResponse deleteAuthorizationDeviceResponse) {
        this.deleteAuthorizationDeviceResponse = deleteAuthorizationDeviceResponse;
    }

    public UpdatePfmActivationResponse getUpdatePfmActivationResponse() {
        return updatePfmActivationResponse;
    }

    public void setUpdatePfmActivationResponse(UpdatePfmActivationResponse updatePfmActivationResponse) {
        this.updatePfmActivationResponse = updatePfmActivationResponse;
    }

    public GetPfmInitializationDataResponse getGetPfmInitializationDataResponse() {
        return getPfmInitializationDataResponse;
    }

    public void setGetPfmInitializationDataResponse(GetPfmInitializationDataResponse getPfmInitializationDataResponse) {
        this.getPfmInitializationDataResponse = getPfmInitializationDataResponse;
    }

    public UpdateAuthorizationDeviceNameResponse getUpdateAuthorizationDeviceNameResponse() {
        return updateAuthorizationDeviceNameResponse;
    }

    public void setUpdateAuthorizationDeviceNameResponse(UpdateAuthorizationDeviceNameResponse updateAuthorizationDeviceNameResponse) {
        this.updateAuthorizationDeviceNameResponse = updateAuthorizationDeviceNameResponse;
    }

    /**
     * Getter for the field whose setter appears much earlier, beside the Netigate update
     * accessors; it uses this. but returns the field exactly as the other getters do.
     */
    public UpdatePinReorderElectronicCashResponse getUpdatePinReorderElectronicCashResponse() {
        return this.updatePinReorderElectronicCashResponse;
    }

    /**
     * The setter precedes its getter here; both act on skipNextStandingOrderResponse and nothing
     * else.
     */
    public void setSkipNextStandingOrderResponse(SkipNextStandingOrderResponse skipNextStandingOrderResponse) {
        this.skipNextStandingOrderResponse = skipNextStandingOrderResponse;
    }

    public SkipNextStandingOrderResponse getSkipNextStandingOrderResponse() {
        return this.skipNextStandingOrderResponse;
    }

    public GetStandingOrdersResponse getGetStandingOrdersResponse() {
        return getStandingOrdersResponse;
    }

    public void setGetStandingOrdersResponse(GetStandingOrdersResponse getStandingOrdersResponse) {
        this.getStandingOrdersResponse = getStandingOrdersResponse;
    }

    public DeleteStandingOrderResponse getDeleteStandingOrderResponse() {
        return deleteStandingOrderResponse;
    }

    public void setDeleteStandingOrderResponse(DeleteStandingOrderResponse deleteStandingOrderResponse) {
        this.deleteStandingOrderResponse = deleteStandingOrderResponse;
    }

    public GetPersonalFinanceManagerResultResponse getGetPersonalFinanceManagerResultResponse() {
        return getPersonalFinanceManagerResultResponse;
    }

    public void setGetPersonalFinanceManagerResultResponse(GetPersonalFinanceManagerResultResponse getPersonalFinanceManagerResultResponse) {
        this.getPersonalFinanceManagerResultResponse = getPersonalFinanceManagerResultResponse;
    }

    public GetOrderBookResponse getGetOrderBookResponse() {
        return this.getOrderBookResponse;
    }

    public void setGetOrderBookResponse(GetOrderBookResponse getOrderBookResponse) {
        this.getOrderBookResponse = getOrderBookResponse;
    }

    public UpdateStandingOrderResponse getUpdateStandingOrderResponse() {
        return updateStandingOrderResponse;
    }

    public void setUpdateStandingOrderResponse(UpdateStandingOrderResponse updateStandingOrderResponse) {
        this.updateStandingOrderResponse = updateStandingOrderResponse;
    }

    public ConfirmEBoxMessageResponse getConfirmEBoxMessageResponse() {
        return confirmEBoxMessageResponse;
    }

    public void setConfirmEBoxMessageResponse(ConfirmEBoxMessageResponse confirmEBoxMessageResponse) {
        this.confirmEBoxMessageResponse = confirmEBoxMessageResponse;
    }

    public UpdateEBoxPushNotificationSettingResponse getUpdateEBoxPushNotificationSettingResponse() {
        return updateEBoxPushNotificationSettingResponse;
    }

    public void setUpdateEBoxPushNotificationSettingResponse(UpdateEBoxPushNotificationSettingResponse updateEBoxPushNotificationSettingResponse) {
        this.updateEBoxPushNotificationSettingResponse = updateEBoxPushNotificationSettingResponse;
    }

    public GetEBoxStatisticResponse getGetEBoxStatisticResponse() {
        return getEBoxStatisticResponse;
    }

    public void setGetEBoxStatisticResponse(GetEBoxStatisticResponse getEBoxStatisticResponse) {
        this.getEBoxStatisticResponse = getEBoxStatisticResponse;
    }

    public UpdateEBoxAgreementResponse getUpdateEBoxAgreementResponse() {
        return updateEBoxAgreementResponse;
    }

    public void setUpdateEBoxAgreementResponse(UpdateEBoxAgreementResponse updateEBoxAgreementResponse) {
        this.updateEBoxAgreementResponse = updateEBoxAgreementResponse;
    }

    /**
     * Only lowercase-e accessors exist for this field; no getEBoxPushNotificationSettingResponse
     * spelling is declared, so callers must use this exact name.
     */
    public EBoxPushNotificationSettingResponse geteBoxPushNotificationSettingResponse() {
        return eBoxPushNotificationSettingResponse;
    }

    public void seteBoxPushNotificationSettingResponse(EBoxPushNotificationSettingResponse eBoxPushNotificationSettingResponse) {
        this.eBoxPushNotificationSettingResponse = eBoxPushNotificationSettingResponse;
    }

    public GetEShopProductsResponse getGetEShopProductsResponse() {
        return getEShopProductsResponse;
    }

    public void setGetEShopProductsResponse(GetEShopProductsResponse getEShopProductsResponse) {
        this.getEShopProductsResponse = getEShopProductsResponse;
    }

    public GetBigDataSettingsResponse getGetBigDataSettingsResponse() {
        return getBigDataSettingsResponse;
    }

    public void setGetBigDataSettingsResponse(GetBigDataSettingsResponse getBigDataSettingsResponse) {
        this.getBigDataSettingsResponse = getBigDataSettingsResponse;
    }

    public UpdateBigDataSettingsResponse getUpdateBigDataSettingsResponse() {
        return updateBigDataSettingsResponse;
    }

    public void setUpdateBigDataSettingsResponse(UpdateBigDataSettingsResponse updateBigDataSettingsResponse) {
        this.updateBigDataSettingsResponse = updateBigDataSettingsResponse;
    }

    public UpdateBigDataAgreementResponse getUpdateBigDataAgreementResponse() {
        return updateBigDataAgreementResponse;
    }

    public void setUpdateBigDataAgreementResponse(UpdateBigDataAgreementResponse updateBigDataAgreementResponse) {
        this.updateBigDataAgreementResponse = updateBigDataAgreementResponse;
    }

    public GetBigDataAgreementResponse getGetBigDataAgreementResponse() {
        return getBigDataAgreementResponse;
    }

    public void setGetBigDataAgreementResponse(GetBigDataAgreementResponse getBigDataAgreementResponse) {
        this.getBigDataAgreementResponse = getBigDataAgreementResponse;
    }

    public GetEBoxMessageConversationResponse getGetEBoxMessageConversationResponse() {
        return getEBoxMessageConversationResponse;
    }

    public void setGetEBoxMessageConversationResponse(GetEBoxMessageConversationResponse getEBoxMessageConversationResponse) {
        this.getEBoxMessageConversationResponse = getEBoxMessageConversationResponse;
    }

    public GetEBoxAgreementResponse getGetEBoxAgreementResponse() {
        return getEBoxAgreementResponse;
    }

    public void setGetEBoxAgreementResponse(GetEBoxAgreementResponse getEBoxAgreementResponse) {
        this.getEBoxAgreementResponse = getEBoxAgreementResponse;
    }

    public DeleteEBoxMessageResponse getDeleteEBoxMessageResponse() {
        return deleteEBoxMessageResponse;
    }

    public void setDeleteEBoxMessageResponse(DeleteEBoxMessageResponse deleteEBoxMessageResponse) {
        this.deleteEBoxMessageResponse = deleteEBoxMessageResponse;
    }

    public GetEBoxMessagesResponse getGetEBoxMessagesResponse() {
        return getEBoxMessagesResponse;
    }

    public void setGetEBoxMessagesResponse(GetEBoxMessagesResponse getEBoxMessagesResponse) {
        this.getEBoxMessagesResponse = getEBoxMessagesResponse;
    }

    public GetEBoxesResponse getGetEBoxesResponse() {
        return getEBoxesResponse;
    }

    public void setGetEBoxesResponse(GetEBoxesResponse getEBoxesResponse) {
        this.getEBoxesResponse = getEBoxesResponse;
    }

    public GetEBoxMessageAttachmentResponse getGetEBoxMessageAttachmentResponse() {
        return getEBoxMessageAttachmentResponse;
    }

    public void setGetEBoxMessageAttachmentResponse(GetEBoxMessageAttachmentResponse getEBoxMessageAttachmentResponse) {
        this.getEBoxMessageAttachmentResponse = getEBoxMessageAttachmentResponse;
    }

    public GetFeaturesResponse getGetFeaturesResponse() {
        return getFeaturesResponse;
    }

    public void setGetFeaturesResponse(GetFeaturesResponse getFeaturesResponse) {
        this.getFeaturesResponse = getFeaturesResponse;
    }

    /**
     * Returns null unless syncResponse was decoded or set. Like the other getters it never creates
     * a default value, so callers must handle null.
     */
    public SyncResponse getSyncResponse() {
        return syncResponse;
    }

    public void setSyncResponse(SyncResponse syncResponse) {
        this.syncResponse = syncResponse;
    }

    public TemplateResponse getTemplateResponse() {
        return templateResponse;
    }

    public void setTemplateResponse(TemplateResponse templateResponse) {
        this.templateResponse = templateResponse;
    }

    /**
     * Setter for the first field in the class, declared far from its getter; it simply replaces
     * the stored reference, null included.
     */
    public void setPrivatraDocumentResponse(PrivatraDocumentResponse privatraDocumentResponse) {
        this.privatraDocumentResponse = privatraDocumentResponse;
    }

    public ChangeStatementCategoryResponse getChangeStatementCategoryResponse() {
        return changeStatementCategoryResponse;
    }

    public void setChangeStatementCategoryResponse(ChangeStatementCategoryResponse changeStatementCategoryResponse) {
        this.changeStatementCategoryResponse = changeStatementCategoryResponse;
    }

    public GetStatementDetailResponse getGetStatementDetailResponse() {
        return getStatementDetailResponse;
    }

    public void setGetStatementDetailResponse(GetStatementDetailResponse getStatementDetailResponse) {
        this.getStatementDetailResponse = getStatementDetailResponse;
    }

    public GetKycStateResponse getGetKycStateResponse() {
        return getKycStateResponse;
    }

    public void setGetKycStateResponse(GetKycStateResponse getKycStateResponse) {
        this.getKycStateResponse = getKycStateResponse;
    }

    public LimitElectronicCashDocumentResponse getLimitElectronicCashDocumentResponse() {
        return limitElectronicCashDocumentResponse;
    }

    public void setLimitElectronicCashDocumentResponse(LimitElectronicCashDocumentResponse limitElectronicCashDocumentResponse) {
        this.limitElectronicCashDocumentResponse = limitElectronicCashDocumentResponse;
    }

    public GetStatementsResponse getGetStatementsResponse() {
        return getStatementsResponse;
    }

    public void setGetStatementsResponse(GetStatementsResponse getStatementsResponse) {
        this.getStatementsResponse = getStatementsResponse;
    }

    public ChangeAuthorizationDeviceStateResponse getChangeAuthorizationDeviceStateResponse() {
        return this.changeAuthorizationDeviceStateResponse;
    }

    public void setChangeAuthorizationDeviceStateResponse(ChangeAuthorizationDeviceStateResponse changeAuthorizationDeviceStateResponse) {
        this.changeAuthorizationDeviceStateResponse = changeAuthorizationDeviceStateResponse;
    }

    /**
     * Alias of setGetPrivatraOnboardingResultResponse. Both write one field, so the later call
     * decides what both getters return.
     */
    public void setPrivatraOnboardingResultResponse(GetPrivatraOnboardingResultResponse response) {
        // The parameter is named response, so the this. qualifier is not needed here to reach the
        // field.
        this.getPrivatraOnboardingResultResponse = response;
    }

    /**
     * This method has exactly the same name as the field it returns. Java keeps method names and
     * field names in separate namespaces, so this compiles, and it returns the same object as
     * getGetPrivatraOnboardingResultResponse. Renaming the field does not rename this method.
     * Because of the annotation on the field, the JSON key stays the same either way.
     */
    public GetPrivatraOnboardingResultResponse getPrivatraOnboardingResultResponse() {
        return this.getPrivatraOnboardingResultResponse;
    }

    /**
     * Last accessor pair; returns null unless changeSubPortalResponse was in the payload or the
     * setter below ran.
     */
    public ChangeSubPortalResponse getChangeSubPortalResponse() {
        return changeSubPortalResponse;
    }

    public void setChangeSubPortalResponse(ChangeSubPortalResponse changeSubPortalResponse) {
        this.changeSubPortalResponse = changeSubPortalResponse;
    }
}
