/*
 * Turns banking operations into single-entry BackendRequest envelopes, posts them through
 * BackendInterface with headers from getHeaderMap, and maps each BackendResponse back into app
 * models. Most public calls follow the same order: enterDynatraceAction, createBackendRequest,
 * fill request slot 0, post, pass the response to a dispatcher, router, selector or lambda that
 * runs one private result mapper, then compose applySchedulers and appendDynatrace. Most result
 * mappers call getResponse. It finds the typed sub-response by reflection and throws
 * ResultException on a non-success code, so backend failures reach subscribers as onError. Private
 * map helpers convert models in both directions, and companion statics expose the private mappers
 * to those handlers.
 */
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
import at.melnemex.mbanking.services.settings.SettingsService
import com.dynatrace.apm.uem.mobile.android.DynatraceUEM
import com.dynatrace.apm.uem.mobile.android.UemAction
import java.math.BigDecimal
import java.util.Date
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import android.os.Build
import at.melnemex.mbanking.services.backend.model.Result
import at.melnemex.mbanking.services.backend.model.requests.BackendRequest
import at.melnemex.mbanking.services.backend.model.requests.Request
import at.melnemex.mbanking.services.backend.model.responses.AbstractResponse
import at.melnemex.mbanking.services.backend.model.responses.BackendResponse
import at.melnemex.mbanking.services.backend.model.responses.ChangeAuthorizationDeviceStateResponse
import at.melnemex.mbanking.services.backend.model.responses.ChangeStatementCategoryResponse
import at.melnemex.mbanking.services.backend.model.responses.ChangeSubPortalResponse
import at.melnemex.mbanking.services.backend.model.responses.CheckBankIdentifierResponse
import at.melnemex.mbanking.services.backend.model.responses.Response
import at.melnemex.mbanking.services.backend.model.responses.UpdatePfmActivationResponse
import at.melnemex.mbanking.services.disposer.DisposerServiceImpl
import at.melnemex.mbanking.services.exception.ResultException
import com.dynatrace.android.agent.c0
import com.dynatrace.android.agent.d0
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.ArrayList
import java.util.HashSet
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.AffirmationAgreement
import at.melnemex.mbanking.models.AffirmationNetigateAgreement
import at.melnemex.mbanking.models.AgreementTransactionResult
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.models.BigDataAgreement
import at.melnemex.mbanking.models.ContactDataTransactionResult
import at.melnemex.mbanking.models.CreditCardAccount
import at.melnemex.mbanking.models.DevicePairingSetting
import at.melnemex.mbanking.models.EBoxMessage
import at.melnemex.mbanking.models.ElectronicCashAccount
import at.melnemex.mbanking.models.ElectronicCashAccountState
import at.melnemex.mbanking.services.backend.model.CreditCardAccountResponse
import at.melnemex.mbanking.services.backend.model.EServiceOrderStateAccount
import at.melnemex.mbanking.services.backend.model.requests.GetPrivatraOnboardingResultResponse
import at.melnemex.mbanking.services.backend.model.requests.GetCreateAuthorizationDeviceResultResponse
import at.melnemex.mbanking.services.backend.model.responses.AdviserResponse
import at.melnemex.mbanking.services.backend.model.responses.AgreementDocument
import at.melnemex.mbanking.services.backend.model.responses.PrivatraDocumentResponse
import at.melnemex.mbanking.services.backend.model.responses.CheckIbanResponse
import at.melnemex.mbanking.services.backend.model.responses.ConfirmEBoxMessageResponse
import at.melnemex.mbanking.services.backend.model.responses.CreateAuthorizationDeviceResponse
import at.melnemex.mbanking.services.backend.model.responses.DeleteAuthorizationDeviceResponse
import at.melnemex.mbanking.services.backend.model.responses.DeletePushNotificationSettingResponse
import at.melnemex.mbanking.services.backend.model.responses.DeleteStandingOrderResponse
import at.melnemex.mbanking.services.backend.model.responses.EServiceOrderStateResponse
import at.melnemex.mbanking.services.backend.model.responses.GetAffirmationAgreementResponse
import at.melnemex.mbanking.services.backend.model.responses.GetAffirmationNetigateAgreementResponse
import at.melnemex.mbanking.services.backend.model.responses.GetAgreementResultResponse
import at.melnemex.mbanking.services.backend.model.responses.GetAuthorizationDevicesResponse
import at.melnemex.mbanking.services.backend.model.responses.GetBigDataAgreementResponse
import at.melnemex.mbanking.services.backend.model.responses.GetBigDataSettingsResponse
import at.melnemex.mbanking.services.backend.model.responses.GetBlockCreditCardResponse
import at.melnemex.mbanking.services.backend.model.responses.GetBlockElectronicCashResponse
import at.melnemex.mbanking.services.backend.model.responses.GetPrivatraOnboardingResponse
import at.melnemex.mbanking.services.backend.model.responses.GetContactDataAgreementResponse
import at.melnemex.mbanking.services.backend.model.responses.GetContactDataResultResponse
import at.melnemex.mbanking.services.backend.model.responses.GetCreditCardAccountsResponse
import at.melnemex.mbanking.services.backend.model.responses.GetDefaultTransactionResultResponse
import at.melnemex.mbanking.services.backend.model.responses.GetDevicePairingSettingResponse
import at.melnemex.mbanking.services.backend.model.responses.GetDirectDebitReturnResultResponse
import at.melnemex.mbanking.services.backend.model.responses.GetEBoxMessagesResponse
import at.melnemex.mbanking.services.backend.model.responses.GetEServiceOrderStateAccountListResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateContactDataAgreementResponse
import at.melnemex.mbanking.services.backend.model.responses.UpdateContactDataResponse
import io.reactivex.ObservableSource
import org.apache.commons.lang3.StringUtils
import at.melnemex.mbanking.model.VerificationCode
import at.melnemex.mbanking.model.VerificationCodeType
import at.melnemex.mbanking.models.BigDataSettingsDocument
import at.melnemex.mbanking.models.DocumentMetaData
import at.melnemex.mbanking.models.EBoxMessageAttachmentData
import at.melnemex.mbanking.models.EBoxMessageDetail
import at.melnemex.mbanking.models.EboxAgreement
import at.melnemex.mbanking.models.ElectronicCashContractDocument
import at.melnemex.mbanking.models.GeoControlStatus
import at.melnemex.mbanking.models.GetPersonalFinanceManagerTransactionResult
import at.melnemex.mbanking.models.Login
import at.melnemex.mbanking.models.StatementsData
import at.melnemex.mbanking.models.pfm.PfmInitialization
import at.melnemex.mbanking.models.pushnotification.PushNotificationSettings
import at.melnemex.mbanking.services.backend.model.responses.DocumentUrlResponse
import at.melnemex.mbanking.services.backend.model.responses.EncryptUserDataResponse
import at.melnemex.mbanking.services.backend.model.responses.GetEBoxAgreementResponse
import at.melnemex.mbanking.services.backend.model.responses.GetEBoxMessageAttachmentResponse
import at.melnemex.mbanking.services.backend.model.responses.GetEBoxMessageConversationResponse
import at.melnemex.mbanking.services.backend.model.responses.GetEBoxStatisticResponse
import at.melnemex.mbanking.services.backend.model.responses.GetEBoxesResponse
import at.melnemex.mbanking.services.backend.model.responses.GetEShopProductsResponse
import at.melnemex.mbanking.services.backend.model.responses.GetElectronicCashAccountsResponse
import at.melnemex.mbanking.services.backend.model.responses.GetFeaturesResponse
import at.melnemex.mbanking.services.backend.model.responses.GetKycStateResponse
import at.melnemex.mbanking.services.backend.model.responses.GetLimitElectronicCashResponse
import at.melnemex.mbanking.services.backend.model.responses.GetPersonalFinanceManagerResultResponse
import at.melnemex.mbanking.services.backend.model.responses.GetPfmInitializationDataResponse
import at.melnemex.mbanking.services.backend.model.responses.GetPinReorderElectronicCashResponse
import at.melnemex.mbanking.services.backend.model.responses.GetPushNotificationSettingsResponse
import at.melnemex.mbanking.services.backend.model.responses.GetPushNotificationTypeConfigurationResponse
import at.melnemex.mbanking.services.backend.model.responses.GetStandingOrderResultResponse
import at.melnemex.mbanking.services.backend.model.responses.GetStandingOrdersResponse
import at.melnemex.mbanking.services.backend.model.responses.GetStatementDetailResponse
import at.melnemex.mbanking.services.backend.model.responses.GetStatementsResponse
import at.melnemex.mbanking.services.backend.model.responses.GetStrongAuthenticationLoginResultResponse
import at.melnemex.mbanking.services.backend.model.responses.GetStrongAuthenticationResultResponse
import at.melnemex.mbanking.services.backend.model.responses.GetTransactionResultResponse
import at.melnemex.mbanking.services.backend.model.responses.LimitElectronicCashDocumentResponse
import at.melnemex.mbanking.services.backend.model.responses.LoginResponse
import at.melnemex.mbanking.services.backend.model.responses.PfmDocumentReference
import at.melnemex.mbanking.services.backend.model.responses.SkipNextStandingOrderResponse
import at.melnemex.mbanking.services.backend.model.responses.StrongAuthenticationResponse
import at.melnemex.mbanking.services.backend.model.responses.TemplateResponse
import at.melnemex.mbanking.services.backend.model.responses.TransferStateResponse
import java.util.stream.Collectors
import at.melnemex.mbanking.models.Adviser
import at.melnemex.mbanking.models.AgreementType
import at.melnemex.mbanking.models.AuthenticationMethod
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.AuthorizationDeviceState
import at.melnemex.mbanking.models.AuthorizationDevicesUsageType
import at.melnemex.mbanking.models.PushNotificationState
import at.melnemex.mbanking.models.SyncServiceResponse
import at.melnemex.mbanking.models.VopResult
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit
import at.melnemex.mbanking.services.backend.model.AuthorizationDeviceResponse
import at.melnemex.mbanking.services.backend.model.requests.AbstractEServiceRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateBigDataSettingsResponse
import at.melnemex.mbanking.services.backend.model.responses.ChangeDevicePairingStatusResponse
import at.melnemex.mbanking.services.backend.model.responses.DirectDebitReturnResponse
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
import android.graphics.Color
import at.melnemex.mbanking.models.AEServiceOrderState
import at.melnemex.mbanking.models.AuthorizationDeviceActivationCode
import at.melnemex.mbanking.models.BigDataSettings
import at.melnemex.mbanking.models.BlockCardOrderState
import at.melnemex.mbanking.models.Document
import at.melnemex.mbanking.models.EBox
import at.melnemex.mbanking.models.EBoxMessageAttachment
import at.melnemex.mbanking.models.EServiceOrderType
import at.melnemex.mbanking.models.EboxStatistic
import at.melnemex.mbanking.models.GeoControlOrderState
import at.melnemex.mbanking.models.LimitOrderState
import at.melnemex.mbanking.models.PinReorderOrderState
import at.melnemex.mbanking.models.eservice.block.BlockCardEdit
import at.melnemex.mbanking.models.eservice.block.BlockCreditCardEdit
import at.melnemex.mbanking.models.eservice.limit.LimitEdit
import at.melnemex.mbanking.models.pfm.StatementCategory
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
import at.melnemex.mbanking.services.backend.model.responses.Category
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.function.Consumer
import android.util.Base64
import at.melnemex.mbanking.business.mapper.AccountMapperImpl
import at.melnemex.mbanking.models.AppFeature
import at.melnemex.mbanking.models.BlockCardInfo
import at.melnemex.mbanking.models.BlockCreditCardInfo
import at.melnemex.mbanking.models.PrivaTraDocument
import at.melnemex.mbanking.models.PrivatraOnboardingData
import at.melnemex.mbanking.models.CreateAuthorizationDeviceTransactionResult
import at.melnemex.mbanking.models.DirectDebitReturnTransactionResult
import at.melnemex.mbanking.models.EncryptedUserData
import at.melnemex.mbanking.models.GetFeaturesServices
import at.melnemex.mbanking.models.KycStateData
import at.melnemex.mbanking.models.LimitElectronicCash
import at.melnemex.mbanking.models.LimitElectronicCashStatus
import at.melnemex.mbanking.models.PinReorderInfo
import at.melnemex.mbanking.models.PushNotificationConfiguration
import at.melnemex.mbanking.models.StandingOrderResult
import at.melnemex.mbanking.models.TransactionResult
import at.melnemex.mbanking.models.TransferState
import at.melnemex.mbanking.models.eservice.geocontrol.GeoControlEdit
import at.melnemex.mbanking.models.eservice.pin.PinReorderEdit
import at.melnemex.mbanking.models.eservice.sharedl.GeoControlOrderResponse
import at.melnemex.mbanking.services.aem.EShopProductsItem
import at.melnemex.mbanking.services.backend.model.requests.LimitElectronicCashDocumentRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateGeoControlStateRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdatePinReorderElectronicCashRequest
import at.melnemex.mbanking.services.backend.model.requests.VerificationCodeRequest
import at.melnemex.mbanking.services.backend.model.responses.GetEShopProductsItemResponse
import java.nio.charset.Charset
import at.melnemex.mbanking.models.ExecutionType
import at.melnemex.mbanking.models.SecondaryIdType
import at.melnemex.mbanking.models.Statement
import at.melnemex.mbanking.models.StatementDetail
import at.melnemex.mbanking.models.StrongAuthentication
import at.melnemex.mbanking.models.StrongAuthenticationLoginResult
import at.melnemex.mbanking.models.StrongAuthenticationResult
import at.melnemex.mbanking.models.Template
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.models.Transfer
import at.melnemex.mbanking.models.TransferData
import at.melnemex.mbanking.models.UpdateContactData
import at.melnemex.mbanking.models.eservice.sharedl.BlockCardOrderResponse
import at.melnemex.mbanking.models.eservice.sharedl.BlockCreditCardOrderResponse
import at.melnemex.mbanking.models.eservice.sharedl.LimitOrderResponse
import at.melnemex.mbanking.models.eservice.sharedl.PinReorderOrderResponse
import at.melnemex.mbanking.services.backend.model.SubPortal
import at.melnemex.mbanking.services.backend.model.requests.SendPrivatraOnboardingRequest
import at.melnemex.mbanking.services.backend.model.requests.StrongAuthenticationRequest
import at.melnemex.mbanking.services.backend.model.requests.StrongAuthenticationType
import at.melnemex.mbanking.services.backend.model.requests.TransferRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateAffirmationAgreementRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateAffirmationNetigateAgreementRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateAuthorizationDeviceNameRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateBigDataAgreementRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateEBoxAgreementRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateStandingOrderRequest
import at.melnemex.mbanking.services.backend.model.responses.AbstractUpdateContactDataResponse
import java.util.Calendar
import at.melnemex.mbanking.models.VopResultType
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
import at.melnemex.mbanking.services.backend.model.requests.PrivatraDocumentRequest
import at.melnemex.mbanking.services.backend.model.requests.EServiceOrderStateRequest
import at.melnemex.mbanking.services.backend.model.requests.GetAgreementResultRequest
import at.melnemex.mbanking.services.backend.model.requests.GetBigDataAgreementRequest
import at.melnemex.mbanking.services.backend.model.requests.GetBigDataSettingsRequest
import at.melnemex.mbanking.services.backend.model.requests.GetBlockCreditCardRequest
import at.melnemex.mbanking.services.backend.model.requests.GetBlockElectronicCashRequest
import at.melnemex.mbanking.services.backend.model.requests.GetPrivatraOnboardingRequest
import at.melnemex.mbanking.services.backend.model.requests.GetPrivatraOnboardingResultRequest
import at.melnemex.mbanking.services.backend.model.requests.GetContactDataAgreementRequest
import at.melnemex.mbanking.services.backend.model.requests.GetContactDataResultRequest
import at.melnemex.mbanking.services.backend.model.requests.GetCreateAuthorizationDeviceResultRequest
import at.melnemex.mbanking.services.backend.model.requests.GetCreditCardAccountsRequest
import at.melnemex.mbanking.services.backend.model.requests.GetDefaultTransactionResultRequest
import at.melnemex.mbanking.services.backend.model.requests.GetDevicePairingSettingRequest
import at.melnemex.mbanking.services.backend.model.requests.GetDirectDebitReturnResultRequest
import at.melnemex.mbanking.services.backend.model.requests.GetEBoxAgreementRequest
import at.melnemex.mbanking.services.backend.model.requests.GetEBoxMessageAttachmentRequest
import at.melnemex.mbanking.services.backend.model.requests.GetEBoxMessageConversationRequest
import at.melnemex.mbanking.services.backend.model.requests.GetEBoxMessagesRequest
import at.melnemex.mbanking.services.backend.model.requests.GetEBoxStatisticRequest
import at.melnemex.mbanking.services.backend.model.requests.GetEBoxesRequest
import at.melnemex.mbanking.services.backend.model.requests.GetEServiceOrderStateAccountListRequest
import at.melnemex.mbanking.services.backend.model.requests.GetEShopProductsRequest
import at.melnemex.mbanking.services.backend.model.requests.GetElectronicCashAccountsRequest
import androidx.annotation.NonNull
import androidx.annotation.Nullable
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
import at.melnemex.mbanking.services.backend.model.requests.Search
import at.melnemex.mbanking.services.backend.model.requests.SkipNextStandingOrderRequest
import at.melnemex.mbanking.services.backend.model.requests.Standard
import at.melnemex.mbanking.services.backend.model.requests.TemplateRequest
import at.melnemex.mbanking.services.backend.model.requests.TransferStateRequest
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.service.request.parameter.SyncServiceParameter
import at.melnemex.mbanking.services.backend.model.requests.DirectDebitReturnRequest
import at.melnemex.mbanking.services.backend.model.requests.SyncRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateAccountBalancePushNotificationSettingRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateAccountTurnoverPushNotificationSettingRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateBigDataSettingsRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdateEBoxPushNotificationSettingRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdatePushNotificationRegistrationRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdatePushNotificationSettingRequest
import at.melnemex.mbanking.services.backend.model.requests.UpdatePushNotificationStateRequest
import at.melnemex.mbanking.services.backend.model.requests.VerificationOfPayeeRequest

/**
 * The implementation of the backend service.
 */
@Deprecated("")
open class BackendServiceImpl(accountMapper: MapperContract, backendInterface: BackendInterface, context: Context,
                              disposerService: DisposerService, globalSettings: SharedPreferencesSettings,
                              bankingSessionService: dagger.Lazy<*>) : BackendService {

    /**
     * Read only in appendDynatraceToFlow, which casts it to DisposerServiceImpl to fetch the
     * backend URL of its current environment when a request ends. Any other DisposerService
     * implementation would make that cast throw inside doFinally.
     */
    private val disposerService: DisposerService = disposerService
    /**
     * Kept as SettingsService but cast back to SharedPreferencesSettings when building headers; the
     * constructor parameter type guarantees that cast succeeds.
     */
    private val globalSettings: SettingsService = globalSettings
    /**
     * Read only by mapGetPrivatraOnboardingResponse, which casts it to AccountMapperImpl to map
     * onboarding accounts, so that mapper needs this concrete implementation.
     */
    private val accountMapper: MapperContract = accountMapper
    /**
     * The single transport for every call. Each public method passes it the filled envelope and a
     * header map, then builds its result chain on the Observable that post returns.
     */
    private val backendInterface: BackendInterface = backendInterface
    private val bankingSessionService: dagger.Lazy<*> = bankingSessionService
    /**
     * Used by getHeaderMap, which casts it to MelneMexApp to read ContextInformation, and by
     * updatePushNotificationRegistration to test which push services the device offers.
     */
    private val context: Context = context

    /**
     * Holds the logger, the header names, the Dynatrace names and the formatting constants, plus
     * static bridges that take an instance and run one of its private mappers. Because those
     * mappers are private, these bridges are how code outside the class reaches them.
     */
    companion object {
        /**
         * Writes debug lines from several public calls. It writes error lines from
         * mapUpdatePushNotificationSettingResponse when a returned setting cannot be mapped.
         */
        private val log: Logger = LoggerFactory.getLogger(BackendServiceImpl::class.java)

        /**
         * getHeaderMap writes every header key below on each request. The values come from
         * ContextInformation, the stored country list and getSystemInfo. The session and portal
         * keys are literal strings in getHeaderMap rather than constants here.
         */
        private const val HEADER_KEY_SYSTEMINFO = "X-3BEG-SystemInfo"
        private const val HEADER_KEY_APP = "X-3BEG-App"
        private const val HEADER_KEY_VERSION = "X-3BEG-App-Version"
        private const val HEADER_KEY_PLATFORM = "X-3BEG-App-Platform"
        private const val HEADER_KEY_LANGUAGE = "X-3BEG-App-Language"
        private const val HEADER_KEY_COUNTRIES = "X-3BEG-App-Countries"
        /**
         * Every post is labelled application/json; charset=UTF-8 under this key, whatever the
         * request type.
         */
        private const val HEADER_KEY_CONTENT_TYPE = "Content-Type"

        private const val DYNATRACE_WEBREQUEST_ACTION = "webrequest"

        /**
         * formatExecutionTime rewrites only values of exactly this length and puts the separator
         * after the first two characters. A five-character value is returned untouched.
         */
        private const val FORMAT_EXECUTION_TIME_LENGTH = 4
        private const val FORMAT_EXECUTION_TIME_SEPARATOR = ":"

        /**
         * isGetter matches method names against these patterns: get or is, followed by an
         * uppercase letter. getLoginRequest matches the first pattern. isActive matches the
         * second, but counts only when it returns primitive boolean.
         */
        private const val GETTER_PREFIX_DEFAULT = "^get[A-Z].*"
        private const val GETTER_PREFIX_BOOLEAN = "^is[A-Z].*"

        /**
         * enterDynatraceAction opens every action under DYNATRACE_ACTION_NAME, and
         * appendDynatraceToFlow reports stream errors under DYNATRACE_EXCEPTION_NAME. Both names
         * are the same for every call.
         */
        private const val DYNATRACE_ACTION_NAME = "webrequest"
        private const val DYNATRACE_EXCEPTION_NAME = "webrequestException"

        // Static entry points that let callback classes run the private result mappers.
        @JvmStatic
        fun onUpdatePushNotificationRegistrationResponse(impl: BackendServiceImpl, response: BackendResponse): io.reactivex.ObservableSource<*> {
            // Runs updatePushNotificationRegistrationResult, which throws ResultException on a
            // non-success code and otherwise emits Boolean.TRUE.
            // runUpdatePushNotificationRegistration further down reaches the same mapper.
            return impl.updatePushNotificationRegistrationResult(response)
        }

        @JvmStatic
        fun onSendTransferResponse(impl: BackendServiceImpl, response: BackendResponse): io.reactivex.ObservableSource<*> {
            // Runs sendTransferResult, which emits the TransferData built by mapTransferResponse.
            // runSendTransfer further down reaches the same mapper.
            return impl.sendTransferResult(response)
        }

        /**
         * The value that several request builders put into authenticationMethodName. Other
         * builders write the same literal inline, so both places must change together if the
         * method name ever changes.
         */
        private const val AUTHENTICATION_METHOD_NAME_KOBIL = "kobil"

        /**
         * mapSubPortals appends the portal's list index to this prefix when the owner name is
         * blank. The third entry of the list, index 2, becomes "Portal #2".
         */
        private const val DEFAULT_PORTAL_NAME = "Portal #"

        // Static entry points for the response dispatchers, routers and selectors, each running one
        // private result mapper of the given service.
        @JvmStatic
        fun mapResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.changeSubPortalResult(response)

        /**
         * Each bridge returns Any? so that one shape fits mappers yielding an ObservableSource, a
         * MaybeSource, a list, a model or a Boolean. The caller has to cast the value to what the
         * named mapper actually returns.
         */
        @JvmStatic
        fun convertResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.electronicCashLimitSingle(response)

        @JvmStatic
        fun parseResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.transactionResultSingle(response)

        @JvmStatic
        fun readResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.checkIbanResult(response)

        @JvmStatic
        fun unwrapResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.checkUpdatedContactDataSettingResult(response)

        @JvmStatic
        fun extractResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.contactDataTransactionResultResult(response)

        /**
         * electronicCashAccountsList returns a plain list, not an ObservableSource, so whoever
         * uses this bridge needs a map step rather than flatMap.
         */
        @JvmStatic
        fun callGetElectronicCashAccounts(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.electronicCashAccountsList(response)

        @JvmStatic
        fun callActivatePersonalFinanceManager(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.activatePersonalFinanceManagerResult(response)

        @JvmStatic
        fun callbackGetPushNotificationConfiguration(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.pushNotificationConfigurationSingle(response)

        /**
         * privatraOnboardingResultResult fetches the typed response only for its result check,
         * then always emits true.
         */
        @JvmStatic
        fun toResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.privatraOnboardingResultResult(response)

        /**
         * encryptedUserDataSingle emits an EncryptedUserData that holds only the encrypted data
         * string of the response.
         */
        @JvmStatic
        fun appendChild(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.encryptedUserDataSingle(response)

        @JvmStatic
        fun handleResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.pushNotificationSettingsSingle(response)

        @JvmStatic
        fun processResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updatePushNotificationStateResult(response)

        @JvmStatic
        fun transformResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updateAccountBalancePushNotificationSettingResult(response)

        @JvmStatic
        fun evaluateResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updateBigDataAgreementResult(response)

        @JvmStatic
        fun resolveResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updateStandingOrderResult(response)

        @JvmStatic
        fun decodeResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.devicePairingSettingResult(response)

        @JvmStatic
        fun interpretResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.deleteAuthorizationDeviceResult(response)

        /**
         * sendDirectDebitReturnRequestResult emits the transaction reference String of the direct
         * debit response.
         */
        @JvmStatic
        fun translateResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.sendDirectDebitReturnRequestResult(response)

        @JvmStatic
        fun adaptResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.strongAuthenticationLoginResultSingle(response)

        @JvmStatic
        fun statementDetailResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.statementDetailSingle(response)

        @JvmStatic
        fun featureListResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.featureListSingle(response)

        @JvmStatic
        fun deserializeResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.bigDataAgreementResult(response)

        /**
         * eboxesList returns the mapped list directly. mapEboxes applies !! to the response's
         * e-box list, so a null list fails the stream with NullPointerException.
         */
        @JvmStatic
        fun callGetEbox(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.eboxesList(response)

        /**
         * verifyPayeeResult returns a MaybeSource, so this bridge serves flatMapMaybe, unlike its
         * neighbours that serve flatMap or map.
         */
        @JvmStatic
        fun unpackResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.verifyPayeeResult(response)

        @JvmStatic
        fun acceptResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.standingOrdersSingle(response)

        /**
         * confirmEboxMessageResult returns the EBoxMessage itself, so callers of this bridge have
         * to use map.
         */
        @JvmStatic
        fun reduceResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.confirmEboxMessageResult(response)

        @JvmStatic
        fun mapBackendResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updateAffirmationAgreementResult(response)

        @JvmStatic
        fun digestResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updateEBoxAgreementResult(response)

        @JvmStatic
        fun personalFinanceManagerTransactionResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.personalFinanceManagerTransactionSingle(response)

        @JvmStatic
        fun callGetKycState(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.kycStateSingle(response)

        @JvmStatic
        fun callGetAuthorizationDevices(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.authorizationDevicesResult(response)

        @JvmStatic
        fun callCreateAuthorizationDevice(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.createAuthorizationDeviceResult(response)

        @JvmStatic
        fun callUpdateAccountBalanceTurnoverPushNotificationSetting(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updateAccountBalanceTurnoverPushNotificationSettingResult(response)

        @JvmStatic
        fun callGetElectronicCashLimitDocuments(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.electronicCashLimitDocumentsSingle(response)

        @JvmStatic
        fun callGetBigDataSettings(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.bigDataSettingsResult(response)

        @JvmStatic
        fun eboxMessageConversationResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.eboxMessageConversationDetails(response)

        @JvmStatic
        fun updateContactDataResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updateContactDataResult(response)

        @JvmStatic
        fun updatePinReorderCardState2(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updatePinReorderCardStateResult(response)

        @JvmStatic
        fun createAuthorizationDeviceTransactionResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.createAuthorizationDeviceTransactionResultResult(response)

        @JvmStatic
        fun updatePushNotificationSetting2(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updatePushNotificationSettingResult(response)

        @JvmStatic
        fun changeStatementCategory2(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.changeStatementCategoryResult(response)

        @JvmStatic
        fun privatraOnboardingResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.privatraOnboardingResult(response)

        @JvmStatic
        fun getEboxMessageAttachment2(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.eboxMessageAttachmentData(response)

        @JvmStatic
        fun callChangeAuthorizationDeviceState(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.changeAuthorizationDeviceStateResult(response)

        @JvmStatic
        fun runUpdatePushNotificationRegistration(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updatePushNotificationRegistrationResult(response)

        @JvmStatic
        fun getAffirmationNetigateAgreement2(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.affirmationNetigateAgreementResult(response)

        @JvmStatic
        fun callUpdateAffirmationNetigateAgreement(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updateAffirmationNetigateAgreementResult(response)

        @JvmStatic
        fun callGetEBoxMessages(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.eBoxMessagesResult(response)

        @JvmStatic
        fun callUpdateContactDataSettings(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updateContactDataSettingsResult(response)

        /**
         * syncResult returns a SyncServiceResponse directly, with six sync sections copied from
         * the response.
         */
        @JvmStatic
        fun invokeSync(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.syncResult(response)

        @JvmStatic
        fun callGetPfmInitializationData(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.pfmInitializationSingle(response)

        @JvmStatic
        fun templatesResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.templatesList(response)

        @JvmStatic
        fun callGetDirectDebitReturnTransactionResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.directDebitReturnTransactionResultResult(response)

        @JvmStatic
        fun callGetEboxAgreement(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.eboxAgreementSingle(response)

        @JvmStatic
        fun contactDataResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.contactDataResult(response)

        @JvmStatic
        fun updateGeoControlStateResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updateGeoControlStateResult(response)

        @JvmStatic
        fun getCreditCardAccounts2(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.creditCardAccountsResult(response)

        @JvmStatic
        fun updateBlockCreditCardStateResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updateBlockCreditCardStateResult(response)

        @JvmStatic
        fun callGetStrongAuthentication(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.strongAuthenticationSingle(response)

        @JvmStatic
        fun callUpdateAuthorizationDevice(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updateAuthorizationDeviceResult(response)

        @JvmStatic
        fun inspectResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updateDevicePairingAgreementResult(response)

        @JvmStatic
        fun consumeResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updateBigDataSettingsResult(response)

        /**
         * deleteEboxMessageResult yields a plain Boolean rather than a stream source, so this
         * bridge fits a map step.
         */
        @JvmStatic
        fun aBoolean(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.deleteEboxMessageResult(response)

        @JvmStatic
        fun strongAuthenticationResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.strongAuthenticationResultSingle(response)

        @JvmStatic
        fun callGetPrivatraOnboardingDocuments(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.privatraOnboardingDocumentsResult(response)

        @JvmStatic
        fun callGetPinReorderElectronicCash(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.pinReorderElectronicCashSingle(response)

        @JvmStatic
        fun callGetBlockCreditCard(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.blockCreditCardResult(response)

        @JvmStatic
        fun callGetEboxStatistic(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.eboxStatisticSingle(response)

        @JvmStatic
        fun receiveResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.checkBankIdentifierResult(response)

        @JvmStatic
        fun completeResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.checkUpdatedContactDataAgreementResult(response)

        @JvmStatic
        fun callUpdateEboxPushNotificationSetting(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updateEBoxPushNotificationSettingResult(response)

        @JvmStatic
        fun eServiceOrderStateAccountListResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.eServiceOrderStateAccountListResult(response)

        /**
         * pauseStandingOrderReference returns the skip response's transaction reference as a
         * nullable String.
         */
        @JvmStatic
        fun finishResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.pauseStandingOrderReference(response)

        @JvmStatic
        fun loadResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.sendPrivatraOnboardingResult(response)

        @JvmStatic
        fun gatherResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.contactDataAgreementResultResult(response)

        @JvmStatic
        fun runSendTransfer(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.sendTransferResult(response)

        @JvmStatic
        fun callGetTransferStateResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.transferStatesList(response)

        @JvmStatic
        fun examineResponse(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.adviserResult(response)

        /**
         * loginData takes the session id from the envelope rather than from the login
         * sub-response, and returns a Login directly.
         */
        @JvmStatic
        fun obtainResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.loginData(response)

        @JvmStatic
        fun updateElectronicCashLimit(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updateElectronicCashLimitResult(response)

        @JvmStatic
        fun callFetchInteraktivtCardState(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.eServiceOrderStatesResult(response)

        @JvmStatic
        fun runUnblockOnlineBankingCreditCard(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.updateBlockCardStateResult(response)

        @JvmStatic
        fun callBlockOnlineBankingCard(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.blockElectronicCashResult(response)

        @JvmStatic
        fun callGetServiceBlockStatus(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.standingOrderResultSingle(response)

        @JvmStatic
        fun eShopProductsResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.eShopProductsSingle(response)

        @JvmStatic
        fun affirmationAgreementResult(impl: BackendServiceImpl, response: BackendResponse): Any? = impl.affirmationAgreementResult(response)

        /**
         * Takes an already extracted VerificationOfPayeeResponse, so no result-code check happens
         * here. It only converts the nested VopResult, and a null VopResult gives null.
         */
        @JvmStatic
        fun processVerificationOfPayeeResponse(impl: BackendServiceImpl, response: VerificationOfPayeeResponse): Any? = impl.toVopResult(response)

        /**
         * Besides the response, statementsSingle needs two inputs. The account identifier is
         * stamped on every statement. The page size is compared with the number of returned
         * statements to set noMoreData.
         */
        @JvmStatic
        fun mapStatementsResponse(impl: BackendServiceImpl, accountIdentifier: String, pageSize: Int, response: BackendResponse): Any? =
            impl.statementsSingle(accountIdentifier, pageSize, response)

        @JvmStatic
        fun addVerificationOfPayeeCode(verificationCode: String, list: ArrayList<Any>) {
            // Unknown codes are skipped, so the list can end up shorter than the input. With three
            // codes of which one is unknown, two types are added.
            VerificationCodeType.fromCode(verificationCode)?.let { list.add(it) }
        }

        @JvmStatic
        fun addDocumentUrl(list: ArrayList<BigDataSettingsDocument>, documentUrlResponse: DocumentUrlResponse) {
            // Matches the private addBigDataSettingsDocument: appends one document holding the
            // response's name and URL at the end of the list.
            list.add(BigDataSettingsDocument(documentUrlResponse.getName(), documentUrlResponse.getUrl()))
        }

        /**
         * Unlike appendDynatrace, which builds a new timing object from the action's request tag,
         * this bridge lets the caller pass in an existing timing object.
         */
        @JvmStatic
        fun appendDynatraceToFlow(impl: BackendServiceImpl, timing: d0, requestTypes: Set<String>,
                                  action: UemAction, upstream: Observable<Any>): ObservableSource<Any> =
            impl.appendDynatraceToFlow(timing, requestTypes, action, upstream)
    }

    /**
     * Converts the app standing order into the backend DTO used by update, delete, skip and payee
     * verification. Dates become epoch milliseconds via Date.time, enums become their codes, and
     * optional values keep the DTO's defaults when absent.
     */
    private fun mapStandingOrder(standingOrder: StandingOrder): StandingOrderModel {
        val result = StandingOrderModel()

        if (standingOrder.amount != null) {
            // The amount travels as BigDecimal.toString text and keeps its scale, so 12.50 is sent
            // as "12.50", not "12.5".
            result.amount = standingOrder.amount?.toString()
        }

        // Unlike most fields, currency is copied only when the isNotBlank check accepts it. Otherwise
        // the model keeps its default.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(standingOrder.currency)) {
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
        // remainingCredit is written here from a null-safe lookup, and again further down only
        // when present. Both paths yield the same code.
        result.remainingCredit = standingOrder.remainingCredit?.code

        result.isDeleteable = standingOrder.isDeleteable
        result.isEditable = standingOrder.isEditable
        result.executions = standingOrder.executions

        // Each of the four date fields is converted only when set. A missing date leaves the DTO
        // field untouched instead of writing 0.
        if (standingOrder.lastExecution != null) {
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
        // interval and executionType are dereferenced without a null check, so the app model must
        // carry both. A missing one throws NullPointerException while the request is being built,
        // before anything is posted.
        result.interval = standingOrder.interval.code

        // entitlement and state are sent as codes only when present; absent values keep the DTO's
        // defaults.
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
        // The app model's docmentUrl property is the source of the DTO's docUrl.
        result.docUrl = standingOrder.docmentUrl
        result.constantSymbol = standingOrder.constantSymbol
        result.variableSymbol = standingOrder.variableSymbol
        result.specificSymbol = standingOrder.specificSymbol
        result.recipientAccountIdentifierPrefix = standingOrder.recipientAccountIdentifierPrefix

        result.executionType = standingOrder.executionType.code
        // Only the verification-of-payee id is sent with the order. The rest of the VopResult
        // stays on the app side.
        if (standingOrder.vopResult != null) {
            result.vopId = (standingOrder.vopResult.vopId)
        }

        // The execution time is copied as stored. Standing orders get no reformatting in either
        // direction, unlike transfers.
        result.executionTime = standingOrder.executionTime

        return result
    }

    private fun getHeaderMap(sessionId: String?): Map<String, String?>? {
        // Shorthand without a Dynatrace tag or portal id. sync is the caller that uses it, and it
        // passes a null session as well.
        return getHeaderMap(sessionId, null, null)
    }

    /**
     * Builds the header map for one post. Content type, app name, platform, version, OS language,
     * country list and system info are always present. Session id, Dynatrace tag and portal id are
     * added only when their argument is non-null. Public calls pass their third argument here
     * whatever its name (secret, locale, authToken or deviceId), so that value is sent as
     * X-3BEG-PortalId.
     */
    private fun getHeaderMap(sessionId: String?, session: UemAction?, portalId: String?): Map<String, String?>? {
        val headers = HashMap<String, String?>()

        // Precondition: the injected Context must be the MelneMexApp instance, or this cast throws
        // ClassCastException on every request.
        val contextInformation: ContextInformation = (context as MelneMexApp).contextInformation()

        headers[HEADER_KEY_CONTENT_TYPE] = "application/json; charset=UTF-8"
        headers[HEADER_KEY_APP] = contextInformation.appName
        headers[HEADER_KEY_PLATFORM] = contextInformation.appPlatform
        headers[HEADER_KEY_VERSION] = contextInformation.appVersion
        headers[HEADER_KEY_LANGUAGE] = contextInformation.osLanguage
        // The stored country_list preference supplies the countries header, with "AT" when nothing
        // is stored. The cast works because the constructor parameter is typed
        // SharedPreferencesSettings.
        headers[HEADER_KEY_COUNTRIES] = (globalSettings as SharedPreferencesSettings).prefs.getString("country_list", "AT")
        headers[HEADER_KEY_SYSTEMINFO] = getSystemInfo()

        // login passes a null session, so its post carries no session header. Every later call
        // sends the session it was given.
        if (sessionId != null) {
            headers["X-3BEG-SessionId"] = sessionId
        }

        if (session != null) {
            // The request tag ties this request to the Dynatrace action the caller opened;
            // appendDynatrace leaves that action later.
            headers["x-dynatrace"] = session.getRequestTag()
        }

        if (portalId != null) {
            headers["X-3BEG-PortalId"] = portalId
        }

        return headers
    }

    /**
     * Signed variant used by updateContactData. Its sessionId argument, which that caller fills
     * with its deviceId, becomes the signature's device id.
     */
    private fun mapContactDataAgreementRequest(contactDataAgreement: ContactDataAgreement, sessionId: String?): UpdateContactDataAgreementRequest {
        val data = UpdateContactDataAgreementRequest()
        mapAbstractContactDataRequest(contactDataAgreement, sessionId, data)

        return data
    }

    /**
     * Unsigned variant used by checkUpdatedContactDataAgreement. Whether the backend only checks
     * depends on the agreement's own checkOnly flag.
     */
    private fun mapContactDataAgreementRequest(contactDataAgreement: ContactDataAgreement): UpdateContactDataAgreementRequest {
        val data = UpdateContactDataAgreementRequest()
        mapAbstractContactDataRequest(contactDataAgreement, data)

        return data
    }

    /**
     * Copies the fourteen notification fields, sets the fixed authentication method name, converts
     * the verification codes in order, and attaches a signature whose device id is sessionId. A
     * null sessionId leaves the device id null.
     */
    private fun mapAbstractContactDataRequest(contactDataAgreement: ContactDataAgreement, sessionId: String?, data: AbstractUpdateContactDataRequest) {
        data.notificationEmail = contactDataAgreement.notificationEmail
        data.notificationMobilePhone = contactDataAgreement.notificationMobilePhone
        data.notificationFirstName = contactDataAgreement.notificationFirstName
        data.notificationLastName = contactDataAgreement.notificationLastName
        data.notificationStreet = contactDataAgreement.notificationStreet
        data.notificationHouseNumber = contactDataAgreement.notificationHouseNumber
        data.notificationStairs = contactDataAgreement.notificationStairs
        data.notificationFloor = contactDataAgreement.notificationFloor
        data.notificationDoor = contactDataAgreement.notificationDoor
        data.notificationCity = contactDataAgreement.notificationCity
        data.notificationCountry = contactDataAgreement.notificationCountry
        data.notificationCountryCode = contactDataAgreement.notificationCountryCode
        data.notificationZipCode = contactDataAgreement.notificationZipCode
        data.notificationTitle = contactDataAgreement.notificationTitle
        data.setAuthenticationMethodName("kobil")

        // verificationCodes must not be null, because mapListVerificationCodeToRequest iterates
        // over it. An empty list sends an empty code list.
        data.verificationCodes = mapListVerificationCodeToRequest(contactDataAgreement.verificationCodes)
        data.checkOnly = contactDataAgreement.checkOnly

        val signature = Signature()
        signature.setDeviceId(sessionId)
        data.setSignature(signature)
    }

    /**
     * Same field copy as the signed overload, but without a signature. The two overloads must be
     * kept in step whenever fields are added.
     */
    private fun mapAbstractContactDataRequest(contactDataAgreement: ContactDataAgreement, data: AbstractUpdateContactDataRequest) {
        data.notificationEmail = contactDataAgreement.notificationEmail
        data.notificationMobilePhone = contactDataAgreement.notificationMobilePhone
        data.notificationFirstName = contactDataAgreement.notificationFirstName
        data.notificationLastName = contactDataAgreement.notificationLastName
        data.notificationStreet = contactDataAgreement.notificationStreet
        data.notificationHouseNumber = contactDataAgreement.notificationHouseNumber
        data.notificationStairs = contactDataAgreement.notificationStairs
        data.notificationFloor = contactDataAgreement.notificationFloor
        data.notificationDoor = contactDataAgreement.notificationDoor
        data.notificationCity = contactDataAgreement.notificationCity
        data.notificationCountry = contactDataAgreement.notificationCountry
        data.notificationCountryCode = contactDataAgreement.notificationCountryCode
        data.notificationZipCode = contactDataAgreement.notificationZipCode
        data.notificationTitle = contactDataAgreement.notificationTitle
        data.setAuthenticationMethodName("kobil")

        data.verificationCodes = mapListVerificationCodeToRequest(contactDataAgreement.verificationCodes)
        data.checkOnly = contactDataAgreement.checkOnly
    }

    /**
     * Converts a backend standing order into the app model. Text amounts become BigDecimal, epoch
     * milliseconds become Dates, and codes become enum values through each enum's lookup.
     */
    private fun mapStandingOrder(standingOrderModel: StandingOrderModel): StandingOrder {
        val standingOrder = StandingOrder()
        // A blank amount leaves the field unset. A decimal comma is replaced by a point, so
        // "12,50" parses to 12.50. Text with grouping, such as "1.234,50", turns into "1.234.50";
        // BigDecimal then throws NumberFormatException, which fails the stream.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(standingOrderModel.amount)) {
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
        // remainingCredit is resolved here and again further down from the same code, giving the
        // same value both times.
        standingOrder.remainingCredit = StandingOrderRemainingCreditType.getByCode(standingOrderModel.remainingCredit)
        standingOrder.variableSymbol = standingOrderModel.variableSymbol
        standingOrder.constantSymbol = standingOrderModel.constantSymbol
        standingOrder.specificSymbol = standingOrderModel.specificSymbol

        standingOrder.isDeleteable = standingOrderModel.isDeleteable
        standingOrder.isEditable = standingOrderModel.isEditable
        standingOrder.executions = standingOrderModel.executions
        // Dates are built only when the DTO holds a value. The !! re-reads the property just
        // checked, so missing dates stay null on the model.
        if (standingOrderModel.lastExecution != null) {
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
        // Interval, entitlement, state and execution type are looked up from their codes. What an
        // unknown code yields is decided by each enum's own lookup.
        standingOrder.interval = StandingOrderInterval.findStandingOrderInterval(standingOrderModel.interval)
        standingOrder.entitlement = StandingOrderEntitlementType.findByCode(standingOrderModel.entitlement)
        standingOrder.usage = standingOrderModel.usage
        standingOrder.state = StandingOrderStatus.findByCode(standingOrderModel.state)

        // An order the backend reports as ACTIVE but with no next execution is downgraded to
        // INACTIVE. ACTIVE with any next execution stays ACTIVE, ACTIVE with none becomes
        // INACTIVE, and other states are left alone.
        if (StandingOrderStatus.ACTIVE == standingOrder.state && standingOrderModel.nextExecution == null) {
            standingOrder.state = StandingOrderStatus.INACTIVE
        }

        standingOrder.remainingCredit = StandingOrderRemainingCreditType.getByCode(standingOrderModel.remainingCredit)
        standingOrder.days = standingOrderModel.days
        standingOrder.weekDays = standingOrderModel.weekDays
        standingOrder.months = standingOrderModel.months
        // docUrl maps back into the model's docmentUrl property. The VOP id and execution time
        // that the reverse mapper sends are not read back here.
        standingOrder.docmentUrl = standingOrderModel.docUrl

        standingOrder.executionType = (StandingOrderExecutionType.fromCode(standingOrderModel.executionType))

        return standingOrder
    }

    /**
     * Chooses the backend DTO from the app setting's type code: E-Box, account turnover or account
     * balance, and null for any other type. Each cast assumes the setting's class matches its
     * type; a balance type carried by another class throws ClassCastException.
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
     * Reverse of the method above: the backend setting's raw type code selects the app model. An
     * unknown code gives null, which mapGetPushNotificationSettingsResponse drops and
     * mapUpdatePushNotificationSettingResponse logs.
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

    // Times the web request with Dynatrace and reports the request types and any error on the action.
    private fun <T> appendDynatrace(action: UemAction, requestTypes: Set<String>): ObservableTransformer<T, T> {
        // One timing object is created per call from the action's request tag and captured by the
        // transformer, so every subscription to the composed stream uses that same object.
        val actionName = action.getRequestTag()
        val timing = d0(actionName)
        return ObservableTransformer { upstream -> appendDynatraceToFlow(timing, requestTypes, action, upstream) }
    }

    // Times the request with the given timer and reports the request types and any error on the action.
    private fun <T> appendDynatraceToFlow(timing: d0, requestTypes: Set<String>, action: UemAction, upstream: Observable<T>): Observable<T> {
        // Types are reported when a subscriber arrives, not when the chain is built. A stream that
        // is never subscribed reports nothing and never leaves its action.
        return upstream.doOnSubscribe {
                val requestInfo: c0? = timing.a
                if (requestInfo != null && !timing.b) {
                    timing.c = requestInfo.b.c()
                }
                // One event is reported per sub-request type name. For a login envelope
                // getRequestSet yields {"LoginRequest"}, so exactly one event is reported.
                for (requestType in requestTypes) {
                    action.reportEvent(requestType)
                }
            }.doFinally {
                // doFinally runs once per subscription, after completion, error or disposal.
                // Because doOnError sits below it in the chain, an error is reported to the action
                // before leaveAction closes it.
                val disposer = disposerService as DisposerServiceImpl
                // Hands the timing object the backend URL of the disposer's current environment
                // when the request ends.
                timing.a(disposer.getBackendUrl(disposer.environment))
                action.leaveAction()
            }.doOnError { error ->
                action.reportError(DYNATRACE_EXCEPTION_NAME, error)
            }
    }

    private fun <T> applySchedulers(): ObservableTransformer<T, T> {
        // The post runs on the IO scheduler and results arrive on the Android main thread. The
        // chains compose this before appendDynatrace, so the subscribe hook there runs on the
        // subscribing thread before the switch to IO.
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        }
    }

    private fun createBackendRequest(): BackendRequest {
        // Every envelope carries exactly one Request. Public calls fill index 0 with their single
        // sub-request, and getRequestSet later reads that same object, so fields set after placing
        // it still count.
        val backendRequest = BackendRequest()
        val request = Request()
        backendRequest.request = ArrayList()
        backendRequest.request.add(request)
        return backendRequest
    }

    private fun enterDynatraceAction(): UemAction {
        // Opens a new action per call. appendDynatraceToFlow leaves it in doFinally, so only
        // subscribed chains close it.
        return DynatraceUEM.enterAction(DYNATRACE_ACTION_NAME)
    }

    // Turns a four digit time like "0930" into "09:30".
    private fun formatExecutionTime(executionTime: String?): String? {
        // StringUtils.length counts null as 0, so null and any length other than four are returned
        // unchanged. "930" stays "930", while "1715" becomes "17:15".
        if (org.apache.commons.lang3.StringUtils.length(executionTime) == FORMAT_EXECUTION_TIME_LENGTH) {
            return org.apache.commons.lang3.StringUtils.substring(executionTime, 0, 2) + FORMAT_EXECUTION_TIME_SEPARATOR +
                    org.apache.commons.lang3.StringUtils.substring(executionTime, 2, 4)
        }
        return executionTime
    }

    // Collects the type names of all sub-requests that are set on the request.
    private fun getRequestSet(backendRequest: BackendRequest): Set<String> {
        // A set, so a type found twice is reported once. With one sub-request per envelope it
        // holds one name.
        val requestTypes = HashSet<String>()
        for (request in backendRequest.request) {
            // declaredMethods lists only methods declared on the Request class itself, so getters
            // inherited from a superclass are not inspected.
            for (method in request.javaClass.declaredMethods) {
                if (isGetter(method)) {
                    try {
                        // Each getter is invoked. A non-null value means that sub-request was set,
                        // and its class simple name is added: a set getCheckIbanRequest adds
                        // "CheckIbanRequest". Exceptions thrown by a getter are swallowed and the
                        // scan goes on.
                        if (method.invoke(request) != null) {
                            requestTypes.add(method.returnType.simpleName)
                        }
                    } catch (e: IllegalAccessException) {
                        // getters that cannot be invoked are skipped
                    } catch (e: InvocationTargetException) {
                        // getters that cannot be invoked are skipped
                    }
                }
            }
        }
        return requestTypes
    }

    // Returns the first non-null sub-response of the given type and fails if its result is not a success.
    @Throws(ResultException::class)
    private fun <T : AbstractResponse> getResponse(backendResponse: BackendResponse, responseClass: Class<T>): T {
        // Scans every response entry. An empty response list falls straight through to the
        // RuntimeException at the end.
        for (response: Response in backendResponse.response) {
            for (method in response.javaClass.declaredMethods) {
                // The getter's declared return type must equal responseClass exactly; a getter
                // declared with a supertype or a subtype does not match.
                if (isGetter(method) && responseClass == method.returnType) {
                    try {
                        val abstractResponse = method.invoke(response) as AbstractResponse?
                        if (abstractResponse != null) {
                            // The first non-null match decides the outcome. A non-success code
                            // throws ResultException carrying the backend Result, and RxJava turns
                            // that into onError because this runs inside map or flatMap.
                            val result: Result = abstractResponse.result
                            val byStatusCode = BackendErrorCode.getByStatusCode(result.code)
                            if (BackendErrorCode.CODE_SUCCESS != byStatusCode) {
                                throw ResultException(result)
                            }
                            @Suppress("UNCHECKED_CAST")
                            return abstractResponse as T
                        }
                    } catch (e: IllegalAccessException) {
                        // getters that cannot be invoked are skipped
                    } catch (e: InvocationTargetException) {
                        // getters that cannot be invoked are skipped
                    }
                }
            }
        }
        // Reached when no entry holds a non-null response of the class, for example when the
        // backend answered with a different sub-response. This also reaches subscribers as
        // onError.
        throw RuntimeException("Requested response $responseClass could not be found!")
    }

    private fun getSystemInfo(): String {
        // Example: release 14, manufacturer M, brand B and model X give "Android;14;M B X".
        return "Android;" + Build.VERSION.RELEASE + ";" + Build.MANUFACTURER + " " + Build.BRAND + " " + Build.MODEL
    }

    private fun isGetter(method: Method): Boolean {
        // Only public, parameterless methods qualify. get-names count with any non-void return
        // type. is-names count only with primitive boolean, so an isActive returning a boxed
        // Boolean is not treated as a getter.
        if (Modifier.isPublic(method.modifiers) && method.parameterTypes.isEmpty()) {
            if (method.name.matches(Regex(GETTER_PREFIX_DEFAULT)) && method.returnType != Void.TYPE) {
                return true
            }
            if (method.name.matches(Regex(GETTER_PREFIX_BOOLEAN)) &&
                method.returnType == Boolean::class.javaPrimitiveType
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Only the result check matters here. Success emits a placeholder Any; a failing code has
     * already thrown inside getResponse.
     */
    private fun checkBankIdentifierResult(backendResponse: BackendResponse): io.reactivex.ObservableSource<*> {
        val response = getResponse(backendResponse, CheckBankIdentifierResponse::class.java)
        return Observable.just(Any())
    }

    private fun changeSubPortalResult(backendResponse: BackendResponse): io.reactivex.ObservableSource<*> {
        // Success emits an empty string rather than data from the response.
        val response = getResponse(backendResponse, ChangeSubPortalResponse::class.java)
        return Observable.just("")
    }

    private fun changeStatementCategoryResult(backendResponse: BackendResponse): io.reactivex.ObservableSource<*> {
        // Success emits a placeholder object; the response content is not used.
        val response = getResponse(backendResponse, ChangeStatementCategoryResponse::class.java)
        return Observable.just(Any())
    }

    private fun changeAuthorizationDeviceStateResult(backendResponse: BackendResponse): io.reactivex.ObservableSource<*> {
        // Emits the device returned after the state change, mapped by the same rules as the device
        // list.
        val response = getResponse(backendResponse, ChangeAuthorizationDeviceStateResponse::class.java)
        return Observable.just(mapChangeAuthorizationDeviceStateResponse(response))
    }

    private fun activatePersonalFinanceManagerResult(backendResponse: BackendResponse): io.reactivex.ObservableSource<*> {
        // Emits the transaction reference from the activation response.
        val response = getResponse(backendResponse, UpdatePfmActivationResponse::class.java)
        return Observable.just(response.txReference)
    }

    /**
     * Each helper unwraps the BackendResponse with getResponse into the response class it expects and
     * then maps it to a model. Most return ObservableSource<*>; the e-box, standing order and account helpers
     * return plain values instead.
     */
    private fun checkIbanResult(response: BackendResponse): ObservableSource<*> {
        // The fetched response is not kept; only its result code counts.
        getResponse(response, CheckIbanResponse::class.java)
        return Observable.just(Any())
    }

    private fun checkUpdatedContactDataAgreementResult(response: BackendResponse): ObservableSource<*> {
        // Both contact-data checks put the known verification code types and the transaction
        // reference into an UpdateContactData. Only the response class differs between them.
        return Observable.just(mapToVerificationCodes(getResponse(response, UpdateContactDataAgreementResponse::class.java)))
    }

    private fun checkUpdatedContactDataSettingResult(response: BackendResponse): ObservableSource<*> {
        return Observable.just(mapToVerificationCodes(getResponse(response, UpdateContactDataResponse::class.java)))
    }

    private fun confirmEboxMessageResult(response: BackendResponse): EBoxMessage {
        // Unlike most helpers here, the mapped message is returned directly rather than as a ObservableSource.
        return mapEboxMessage(getResponse(response, ConfirmEBoxMessageResponse::class.java).geteBoxMessage())
    }

    private fun createAuthorizationDeviceResult(response: BackendResponse): ObservableSource<*> {
        // Emits the activation code, plus the decoded QR bytes when present.
        return Observable.just(mapCreateAuthorizationDeviceResponse(getResponse(response, CreateAuthorizationDeviceResponse::class.java)))
    }

    private fun deleteAuthorizationDeviceResult(response: BackendResponse): ObservableSource<*> {
        // Emits an empty AuthorizationDevice; the response only serves the result check.
        return Observable.just(mapDeleteAuthorizationDeviceResponse(getResponse(response, DeleteAuthorizationDeviceResponse::class.java)))
    }

    private fun deleteEboxMessageResult(response: BackendResponse): Boolean {
        return true
    }

    internal fun deletePushNotificationSettingResult(abstractPushNotificationSetting: AbstractPushNotificationSetting, response: BackendResponse): ObservableSource<*> {
        // Internal so that the handler factory further down can close over the setting. On success
        // it echoes back the setting the caller sent, not a value from the backend.
        getResponse(response, DeletePushNotificationSettingResponse::class.java)
        return Observable.just(abstractPushNotificationSetting)
    }

    private fun deleteStandingOrderResult(response: BackendResponse): String {
        // Returns a plain String for the map step in deleteStandingOrder.
        return getResponse(response, DeleteStandingOrderResponse::class.java).txReference
    }

    private fun adviserResult(response: BackendResponse): ObservableSource<*> {
        // The adviser's name, phone, e-mail, branch, image and booking link are copied as they
        // are.
        return Observable.just(mapAdviser(getResponse(response, AdviserResponse::class.java).adviser))
    }

    private fun affirmationAgreementResult(response: BackendResponse): ObservableSource<*> {
        val affirmationAgreementResponse = getResponse(response, GetAffirmationAgreementResponse::class.java)
        // Documents keep backend order and each becomes a name and URL pair. An empty list leaves
        // the document list as the model created it.
        val affirmationAgreement = AffirmationAgreement().apply {
            agreed = affirmationAgreementResponse.isAgreed()
        }
        affirmationAgreementResponse.documents.forEach {
            affirmationAgreement.documents.add(AgreementDocument(it.name, it.url))
        }
        return Observable.just(affirmationAgreement)
    }

    private fun affirmationNetigateAgreementResult(response: BackendResponse): ObservableSource<*> {
        val affirmationNetigateAgreementResponse = getResponse(response, GetAffirmationNetigateAgreementResponse::class.java)
        val affirmationNetigateAgreement = AffirmationNetigateAgreement().apply {
            // E-mail consent and phone consent are separate flags, copied as they are.
            agreedEmail = affirmationNetigateAgreementResponse.agreedEmail
            agreedPhone = affirmationNetigateAgreementResponse.agreedPhone
        }
        affirmationNetigateAgreementResponse.documents.forEach {
            affirmationNetigateAgreement.documents.add(AgreementDocument(it.name, it.url))
        }
        return Observable.just(affirmationNetigateAgreement)
    }

    private fun authorizationDevicesResult(response: BackendResponse): ObservableSource<*> {
        // Devices map one to one in backend order; an empty list emits an empty list.
        return Observable.just(mapGetAuthorizationDevicesResponse(getResponse(response, GetAuthorizationDevicesResponse::class.java).devices))
    }

    private fun bigDataAgreementResult(response: BackendResponse): ObservableSource<*> {
        val bigDataAgreementResponse = getResponse(response, GetBigDataAgreementResponse::class.java)
        val bigDataAgreement = BigDataAgreement().apply {
            agreed = bigDataAgreementResponse.agreed
        }
        bigDataAgreementResponse.documents.forEach {
            bigDataAgreement.documents.add(AgreementDocument(it.name, it.url))
        }
        return Observable.just(bigDataAgreement)
    }

    private fun bigDataSettingsResult(response: BackendResponse): ObservableSource<*> {
        // Emits the documents and the agreed flag as BigDataSettings.
        return Observable.just(mapBigDataSettingsResponse(getResponse(response, GetBigDataSettingsResponse::class.java)))
    }

    private fun blockCreditCardResult(response: BackendResponse): ObservableSource<*> {
        // Emits the owner, address and block flags for the credit card.
        return Observable.just(mapGetBlockCreditCardResponse(getResponse(response, GetBlockCreditCardResponse::class.java)))
    }

    private fun blockElectronicCashResult(response: BackendResponse): ObservableSource<*> {
        return Observable.just(mapGetBlockElectronicCashResponse(getResponse(response, GetBlockElectronicCashResponse::class.java)))
    }

    private fun privatraOnboardingResult(response: BackendResponse): ObservableSource<*> {
        // Emits the onboarding accounts and documents. Mapping the accounts needs the
        // AccountMapperImpl cast.
        return Observable.just(mapGetPrivatraOnboardingResponse(getResponse(response, GetPrivatraOnboardingResponse::class.java)))
    }

    private fun privatraOnboardingDocumentsResult(response: BackendResponse): ObservableSource<*> {
        // Emits the decoded onboarding document as a name plus bytes.
        return Observable.just(mapPrivatraDocumentResponse(getResponse(response, PrivatraDocumentResponse::class.java)))
    }

    private fun privatraOnboardingResultResult(response: BackendResponse): ObservableSource<*> {
        val privatraOnboardingResultResponse = getResponse(response, GetPrivatraOnboardingResultResponse::class.java)
        // Success always emits true; the typed response only serves the result check.
        return Observable.just(true)
    }

    private fun contactDataResult(response: BackendResponse): ObservableSource<*> {
        // Emits the current contact data read from the agreement response.
        return Observable.just(mapGetContactDataAgreementResponse(getResponse(response, GetContactDataAgreementResponse::class.java)))
    }

    private fun contactDataAgreementResultResult(response: BackendResponse): ObservableSource<*> {
        val getContactDataAgreementResultResponse = getResponse(response, GetAgreementResultResponse::class.java)

        // Emits an empty AgreementTransactionResult; the backend response only decides success or
        // failure.
        return Observable.just(AgreementTransactionResult())
    }

    private fun contactDataTransactionResultResult(response: BackendResponse): ObservableSource<*> {
        val getContactDataTransactionResultResponse = getResponse(response, GetContactDataResultResponse::class.java)
        // Emits an empty ContactDataTransactionResult after the result check.
        return Observable.just(ContactDataTransactionResult())
    }

    private fun createAuthorizationDeviceTransactionResultResult(response: BackendResponse): ObservableSource<*> {
        // Emits the activation code and QR bytes read from the transaction result.
        return Observable.just(mapGetCreateAuthorizationDeviceResultResponse(getResponse(response, GetCreateAuthorizationDeviceResultResponse::class.java)))
    }

    private fun creditCardAccountsResult(response: BackendResponse): List<Account?> {
        val creditCardAccountsResponse = getResponse(response, GetCreditCardAccountsResponse::class.java)
        // One account is built per backend entry, keeping backend order, and an empty entry list
        // yields an empty result. A missing balance or available amount becomes zero in the card
        // currency. A null
        // limit stays null instead of becoming zero. Nullable flags are compared with true, so
        // null reads as false. A missing next booking date falls back to the current time, while a
        // missing next standing order date falls back to 0.
        val accounts = creditCardAccountsResponse.creditCardAccounts.map { creditCardAccount: CreditCardAccountResponse ->
            CreditCardAccount(
                if (creditCardAccount.balance == null) Amount("0", creditCardAccount.currency) else Amount(creditCardAccount.balance, creditCardAccount.currency),
                creditCardAccount.bankIdentifier,
                creditCardAccount.category.toInt(),
                StringUtils.defaultIfBlank(creditCardAccount.categoryName, ""),
                StringUtils.defaultIfBlank(creditCardAccount.categoryColor, "#00000000"),
                creditCardAccount.categorySortIndex ?: 0,
                StringUtils.defaultIfBlank(creditCardAccount.country, ""),
                creditCardAccount.currency,
                creditCardAccount.details,
                creditCardAccount.isDefaultAccount,
                creditCardAccount.isDefaultAccountAvailable,
                creditCardAccount.settlementRecipient == true,
                creditCardAccount.settlementCreditor == true,
                creditCardAccount.transferable == true,
                creditCardAccount.unavailable == true,
                creditCardAccount.hidden == true,
                if (creditCardAccount.nextBookingDate == null) Date() else Date(creditCardAccount.nextBookingDate.toLong()),
                creditCardAccount.isAdditionalInstantPaymentFee == true,
                creditCardAccount.isInstantPaymentNationalAvailable == true,
                creditCardAccount.isInstantPaymentSepaAvailable == true,
                (creditCardAccount.nextStandingOrderBookingDate ?: 0L).toLong(),
                false,
                creditCardAccount.categorizeable,
                creditCardAccount.accountDescription ?: "",
                if (creditCardAccount.amountAvailable == null) Amount("0", creditCardAccount.currency) else Amount(creditCardAccount.amountAvailable, creditCardAccount.currency),
                Account.DisplayType.getByCode(creditCardAccount.displayType),
                if (creditCardAccount.limit != null) Amount(creditCardAccount.limit, creditCardAccount.currency) else null,
                creditCardAccount.productName,
                creditCardAccount.creditCardSettlementAccount,
                creditCardAccount.creditCardLastBillingDate,
                // without an upper limit from the backend the instant payment limit is unbounded
                if (creditCardAccount.instantPaymentUpperLimit != null) {
                    Amount(creditCardAccount.instantPaymentUpperLimit, creditCardAccount.currency)
                } else {
                    // This fallback keeps the card's own currency, like the zero fallbacks for
                    // balance and available amount.
                    Amount(Long.MAX_VALUE, creditCardAccount.currency)
                },
                creditCardAccount.accountName,
                StringUtils.defaultIfBlank(creditCardAccount.accountOwner, ""),
                creditCardAccount.number,
                creditCardAccount.accountIdentifier,
                ElectronicCashAccountState.getByCode(creditCardAccount.accountStatus ?: ""),
                false
            ).apply {
                // These fields are set after construction. A blank account number becomes empty,
                // index is trimmed with null turning into empty, and a null display card number
                // becomes empty.
                accountNumber = StringUtils.defaultIfBlank(creditCardAccount.accountNumber, "")
                cardNumber = creditCardAccount.cardNumber
                index = StringUtils.trimToEmpty(creditCardAccount.index)
                cardOwner = creditCardAccount.cardOwner
                cardType = creditCardAccount.cardType
                shortDescription = creditCardAccount.shortDescription
                expiresYear = creditCardAccount.expiresYear
                expiresMonth = creditCardAccount.expiresMonth
                blockCardAvailable = creditCardAccount.blockCardAvailable
                displayCardNumber = creditCardAccount.displayCardNumber ?: ""
            }
        }
        return accounts
    }

    private fun defaultTransactionResultRequestResult(response: BackendResponse): ObservableSource<*> {
        // Emits a newly created, empty response object instead of the one held in the envelope.
        return Observable.just(GetDefaultTransactionResultResponse())
    }

    private fun devicePairingSettingResult(response: BackendResponse): ObservableSource<*> {
        val getDevicePairingSettingResponse = getResponse(response, GetDevicePairingSettingResponse::class.java)
        // Only the current pairing status flag is carried into the model.
        return Observable.just(DevicePairingSetting(getDevicePairingSettingResponse.isCurrentStatus))
    }

    private fun directDebitReturnTransactionResultResult(response: BackendResponse): ObservableSource<*> {
        // Emits only the direct debit return status.
        return Observable.just(mapGetDirectDebitReturnResultResponse(getResponse(response, GetDirectDebitReturnResultResponse::class.java)))
    }

    private fun eBoxMessagesResult(response: BackendResponse): List<EBoxMessage> {
        // Important messages come first and regular ones follow. Each group is sorted newest first
        // on its own, so an important message from last month still comes before a regular one
        // from today.
        val getEBoxMessagesResponse = getResponse(response, GetEBoxMessagesResponse::class.java)
        val messages = ArrayList<EBoxMessage>()
        messages.addAll(mapEboxMessages(getEBoxMessagesResponse.importantEBoxMessages))
        messages.addAll(mapEboxMessages(getEBoxMessagesResponse.geteBoxMessages()))
        return messages
    }

    // Builds placeholder debit card accounts from the e-service order state entries
    private fun eServiceOrderStateAccountListResult(response: BackendResponse): List<ElectronicCashAccount?> {
        val eServiceOrderStateResponse = getResponse(response, GetEServiceOrderStateAccountListResponse::class.java)
        val electronicCashAccounts: MutableList<ElectronicCashAccount?> = ArrayList()

        for (res: EServiceOrderStateAccount in eServiceOrderStateResponse.geteServiceOrderStateAccounts()) {
            var decimal = BigDecimal.ZERO

            // Arguments are positional, in the same constructor order as
            // electronicCashAccountsList. The first zero Amount is the balance. "EC" is both
            // product name and card type. The later zero Amount is the instant payment upper
            // limit. res.accountOwner also fills the card owner. Available amount, limit and
            // account state stay null.
            electronicCashAccounts.add(
                ElectronicCashAccount(
                    Amount(decimal, "EUR"),
                    "",
                    0,
                    "tmpCategory",
                    "",
                    0,
                    "",
                    "EUR",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    Date(),
                    false,
                    false,
                    false,
                    0L,
                    false,
                    false,
                    "",
                    null,
                    Account.DisplayType.DEBITCARD,
                    null,
                    "EC",
                    null,
                    null,
                    Amount(
                        decimal,
                        "EUR"
                    ),
                    res.accountName,
                    res.accountOwner,
                    res.accountNumber,
                    res.accountIdentifier,
                    true,
                    ArrayList(),
                    "EC",
                    res.cardIndex,
                    "",
                    null,
                    null,
                    null,
                    res.accountOwner,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    0L,
                    null
                )
            )
        }
        return electronicCashAccounts
    }

    /**
     * Order types unknown to mapEServiceOrderState are dropped, so the list can be shorter than
     * the backend's.
     */
    private fun eServiceOrderStatesResult(response: BackendResponse) =
        mapEServiceOrderStates(getResponse(response, EServiceOrderStateResponse::class.java).orders)

	private fun pauseStandingOrderReference(response: BackendResponse): String? {
        // Returns the skip response's transaction reference for the map step in
        // pauseStandingOrder.
        val skipResponse = getResponse(response, SkipNextStandingOrderResponse::class.java)
        return skipResponse.getTxReference()
    }

    private fun eShopProductsSingle(response: BackendResponse): ObservableSource<*> {
        // Products map one to one in backend order.
        return Observable.just(
            mapGetEShopProductsResponse(
                getResponse(response, GetEShopProductsResponse::class.java).data
            )
        )
    }

	private fun eboxAgreementSingle(response: BackendResponse): ObservableSource<*> {
		val agreementResponse = getResponse(response, GetEBoxAgreementResponse::class.java)
		val eboxAgreement = EboxAgreement()
		// Both flags are copied from the agreement response unchanged.
		eboxAgreement.setSendToEBox(agreementResponse.isSendToEBox())
		eboxAgreement.setShowCheckboxes(agreementResponse.isShowCheckboxes())
		return Observable.just(eboxAgreement)
	}

	private fun eboxMessageAttachmentData(response: BackendResponse): EBoxMessageAttachmentData {
        // Returns the attachment data directly, with the Base64 document decoded to bytes. Invalid
        // Base64 makes the decoder throw IllegalArgumentException.
        return mapEboxMessageAttachmentData(
            getResponse(response, GetEBoxMessageAttachmentResponse::class.java)
        )
    }

    private fun eboxMessageConversationDetails(response: BackendResponse): List<EBoxMessageDetail>? {
        // Entries come back newest first, sorted by mapEboxMessageDetails. The conversation list
        // must not be null, since that mapper applies !! to it.
        return mapEboxMessageDetails(getResponse(response, GetEBoxMessageConversationResponse::class.java).geteBoxConversation())
    }

    private fun eboxStatisticSingle(response: BackendResponse): ObservableSource<*> {
        return Observable.just(
            mapEboxStatisticResponse(
                getResponse(response, GetEBoxStatisticResponse::class.java)
            )
        )
    }

    private fun eboxesList(response: BackendResponse): List<*>? {
        // mapEboxes applies !! to the e-box list, so the response must contain one.
        return mapEboxes(
            getResponse(
                response,
                GetEBoxesResponse::class.java
            ).geteBoxes()
        )
    }

    private fun electronicCashAccountsList(response: BackendResponse): List<ElectronicCashAccount>? {
        val accountsResponse = getResponse(response, GetElectronicCashAccountsResponse::class.java)
        val electronicCashAccounts = accountsResponse.getElectronicCashAccounts()
        val list = ArrayList<ElectronicCashAccount>()
        // Maps every backend account to an electronic cash account
        for (account in electronicCashAccounts) {
            // Each iteration builds a fresh one-element list and adds it to `list`. Only `list` is
            // returned.
            val accountList = ArrayList<ElectronicCashAccount>()
            // Unlike creditCardAccountsResult, balance and available amount get no zero fallback;
            // the backend values go to Amount as they are.
            val balance = Amount(account.getBalance(), account.getCurrency())
            // A missing bank identifier, country or currency becomes an empty string. A blank
            // category name becomes empty, and a blank color becomes transparent "#00000000".
            val bankIdentifier = account.getBankIdentifier() ?: ""
            val category = account.getCategory().toInt()
            val categoryName = StringUtils.defaultIfBlank(account.getCategoryName(), "")
            val categoryColor = StringUtils.defaultIfBlank(account.getCategoryColor(), "#00000000")
            val categorySortIndex = account.getCategorySortIndex() ?: 0
            val country = account.getCountry() ?: ""
            val currency = account.getCurrency() ?: ""
            val details = account.getDetails()
            // isDefaultAccount, settlementCreditor and categorizeable are read as non-null
            // Booleans. settlementRecipient uses == true, and transferable, unavailable and hidden
            // use ?: false, so a null there reads as false.
            val isDefaultAccount: Boolean = account.getIsDefaultAccount()
            val defaultAccountAvailable = account.isDefaultAccountAvailable()
            val settlementRecipient = account.getSettlementRecipient() == true
            val settlementCreditor: Boolean = account.getSettlementCreditor()
            val transferable = account.getTransferable() ?: false
            val unavailable = account.getUnavailable() ?: false
            val hidden = account.getHidden() ?: false
            // Both booking dates are converted with no null fallback. This differs from the credit
            // card mapper, where a missing next booking date becomes the current time.
            val nextBookingDate = Date(account.getNextBookingDate().toLong())
            val additionalInstantPaymentFee = account.isAdditionalInstantPaymentFee()
            val instantPaymentNationalAvailable = account.isInstantPaymentNationalAvailable()
            val instantPaymentSepaAvailable = account.isInstantPaymentSepaAvailable()
            val nextStandingOrderBookingDate = account.getNextStandingOrderBookingDate().toLong()
            val categorizeable: Boolean = account.getCategorizeable()
            // The description is trimmed, and null becomes empty.
            val accountDescription = StringUtils.trimToEmpty(account.getAccountDescription())
            val amountAvailable = Amount(account.getAmountAvailable(), account.getCurrency())
            val displayType = Account.DisplayType.getByCode(account.getDisplayType())
            // A null limit stays null, while a missing instant payment upper limit becomes
            // Long.MAX_VALUE in the account currency.
            val limit = if (account.getLimit() != null) {
                Amount(account.getLimit(), account.getCurrency())
            } else {
                null
            }
            val productName = account.getProductName()
            val creditCardSettlementAccount = account.getCreditCardSettlementAccount()
            val creditCardLastBillingDate = account.getCreditCardLastBillingDate()
            val instantPaymentUpperLimit = if (account.getInstantPaymentUpperLimit() != null) {
                Amount(account.getInstantPaymentUpperLimit(), account.getCurrency())
            } else {
                Amount(Long.MAX_VALUE, account.getCurrency())
            }
            val accountName = account.getAccountName()
            val accountOwner = account.getAccountOwner()
            val number = account.getNumber()
            val accountIdentifier = account.getAccountIdentifier()
            // Contract documents always start as an empty list here.
            val contractDocuments = ArrayList<ElectronicCashContractDocument>()
            val cardType = account.getCardType()
            val cardIndex = account.getCardIndex()
            val displayCardNumber = account.getDisplayCardNumber()
            val expiresYear = account.getExpiresYear()
            val expiresMonth = account.getExpiresMonth()
            val accountState = ElectronicCashAccountState.getByCode(account.getAccountStatus())
            val cardOwner = account.getCardOwner()
            val geoControlAvailable = account.getGeoControlAvailable()
            val blockCardAvailable = account.getBlockCardAvailable()
            val pinOrderAvailable = account.getPinOrderAvailable()
            // Geo control status is looked up from its code. Missing next and last geo control
            // dates become 0.
            val geoControlStatus = GeoControlStatus.findByStatusCode(account.getGeoControlStatus())
            val geoControlFrom = account.getGeoControlFrom()
            val geoControlTo = account.getGeoControlTo()
            val nextGeoControlDate = account.getNextGeoControlDate() ?: 0L
            val lastGeoControlDate = account.getLastGeoControlDate() ?: 0L
            val limitElectronicCashAvailable = account.getLimitElectronicCashAvailable()
            accountList.add(
                ElectronicCashAccount(
                    balance, bankIdentifier, category, categoryName, categoryColor, categorySortIndex, country,
                    currency, details, isDefaultAccount, defaultAccountAvailable, settlementRecipient,
                    settlementCreditor, transferable, unavailable, hidden, nextBookingDate,
                    additionalInstantPaymentFee, instantPaymentNationalAvailable, instantPaymentSepaAvailable,
                    nextStandingOrderBookingDate, false, categorizeable, accountDescription, amountAvailable,
                    displayType, limit, productName, creditCardSettlementAccount, creditCardLastBillingDate,
                    instantPaymentUpperLimit, accountName, accountOwner, number, accountIdentifier, true,
                    contractDocuments, cardType, cardIndex, displayCardNumber, expiresYear, expiresMonth,
                    accountState, cardOwner, geoControlAvailable, blockCardAvailable, pinOrderAvailable,
                    geoControlStatus, geoControlFrom, geoControlTo, nextGeoControlDate, lastGeoControlDate,
                    limitElectronicCashAvailable
                )
            )
            list.addAll(accountList)
        }
        return list
    }

    private fun electronicCashLimitSingle(response: BackendResponse): ObservableSource<*> {
        // Emits the limits together with their bounds, step and contract documents.
        return Observable.just(mapGetLimitElectronicCashResponse(getResponse(response, GetLimitElectronicCashResponse::class.java)))
    }

    private fun electronicCashLimitDocumentsSingle(response: BackendResponse): ObservableSource<*> {
        // Emits the requested limit document, decoded from Base64.
        return Observable.just(mapLimitElectronicCashDocumentResponse(getResponse(response, LimitElectronicCashDocumentResponse::class.java)))
    }

    private fun encryptedUserDataSingle(response: BackendResponse): ObservableSource<*> {
        // Emits only the encrypted data string.
        return Observable.just(mapEncryptedUserData(getResponse(response, EncryptUserDataResponse::class.java)))
    }

    private fun featureListSingle(response: BackendResponse): ObservableSource<*> {
        // Emits the known feature types and the banking URL.
        return Observable.just(
            mapGetFeaturesResponse(
                getResponse(
                    response,
                    GetFeaturesResponse::class.java
                )
            )
        )
    }

    private fun kycStateSingle(response: BackendResponse): ObservableSource<*> {
        // Emits the blocked flag, state type and validity date.
        return Observable.just(mapKycStateData(getResponse(response, GetKycStateResponse::class.java)))
    }

    private fun personalFinanceManagerTransactionSingle(response: BackendResponse): ObservableSource<*> {
        // Emits an empty result object once the result check passes.
        val resultResponse = getResponse(response, GetPersonalFinanceManagerResultResponse::class.java)
        return Observable.just(
            GetPersonalFinanceManagerTransactionResult(

            )
        )
    }

    private fun pfmDocumentMetaData(reference: PfmDocumentReference): DocumentMetaData {
        // type and name must be present, or !! throws NullPointerException and fails the stream.
        // The last constructor flag is always false.
        return DocumentMetaData(reference.type!!, reference.name!!, reference.mandatory, false)
    }

    private fun pfmInitializationSingle(response: BackendResponse): ObservableSource<*> {
        val initializationResponse = getResponse(response, GetPfmInitializationDataResponse::class.java)
        // A null reference list yields an empty list, so the model always gets a list. Each
        // reference becomes DocumentMetaData in order.
        val documentMetaData = if (initializationResponse.pfmDocumentReferences != null) initializationResponse
            .pfmDocumentReferences!!
            .stream()
            .map { reference: PfmDocumentReference ->
                this.pfmDocumentMetaData(
                    reference
                )
            }
            .collect(Collectors.toList<DocumentMetaData>()) else ArrayList()
        return Observable.just(
            PfmInitialization(
                documentMetaData,
                initializationResponse.showDefaultCheckbox
            )
        )
    }

    private fun pinReorderElectronicCashSingle(response: BackendResponse): ObservableSource<*> {
        // Emits the owner name and address for the PIN reorder.
        return Observable.just(mapGetPinReorderElectronicCashResponse(getResponse(response, GetPinReorderElectronicCashResponse::class.java)))
    }

    private fun pushNotificationConfigurationSingle(response: BackendResponse): ObservableSource<*> {
        // Emits the available notification types and accounts.
        return Observable.just(mapPushNotificationConfiguration(getResponse(response, GetPushNotificationTypeConfigurationResponse::class.java)))
    }

    private fun pushNotificationSettingsSingle(response: BackendResponse): ObservableSource<*> {
        // The active flag and the mapped settings form one model. Settings of unknown type are
        // dropped from the list.
        val pushNotificationSettingsResponse = getResponse(response, GetPushNotificationSettingsResponse::class.java)
        return Observable.just(PushNotificationSettings(
            pushNotificationSettingsResponse.isActive(),
            mapGetPushNotificationSettingsResponse(
                pushNotificationSettingsResponse
            )
        ))
    }

    private fun standingOrderResultSingle(response: BackendResponse): ObservableSource<*> {
        // Emits the document URL and the standing order status looked up from its code.
        return Observable.just(mapGetStandingOrderResultResponse(getResponse(response, GetStandingOrderResultResponse::class.java)))
    }

    private fun standingOrdersSingle(response: BackendResponse): ObservableSource<*> {
        // A null standing order list maps to an empty list.
        return Observable.just(mapStandingOrders(getResponse(response, GetStandingOrdersResponse::class.java).standingOrders))
    }

    private fun statementDetailSingle(response: BackendResponse): ObservableSource<*> {
        // Emits the mapped statement detail.
        return Observable.just(mapStatementDetails(getResponse(response, GetStatementDetailResponse::class.java)))
    }

    private fun statementsSingle(dataAccountIdentifier: String, dataPageSize: Int, response: BackendResponse): ObservableSource<*> {
        val statementsResponse = getResponse(response, GetStatementsResponse::class.java)
        val statements = mapStatements(dataAccountIdentifier, statementsResponse.getStatements())
        val statementsData = StatementsData()
        statementsData.setStatements(statements)
        statementsData.setScaLimit(statementsResponse.getScaLimit())
        // noMoreData is true when the page came back shorter than requested. With page size 20, 20
        // statements mean more may follow and 19 mean the end. getStatements must not be null for
        // this size check, even though mapStatements accepts null.
        statementsData.setNoMoreData(statementsResponse.getStatements()!!.size < dataPageSize)
        return Observable.just(statementsData)
    }

    private fun strongAuthenticationSingle(response: BackendResponse): ObservableSource<*> {
        // Emits the transaction reference and verification code of the strong authentication.
        return Observable.just(mapStrongAuthenticationResponse(getResponse(response, StrongAuthenticationResponse::class.java)))
    }

    private fun strongAuthenticationLoginResultSingle(response: BackendResponse): ObservableSource<*> {
        // Emits the login data that a strong authentication completes.
        return Observable.just(mapStrongAuthenticationLoginResult(getResponse(response, GetStrongAuthenticationLoginResultResponse::class.java)))
    }

    private fun strongAuthenticationResultSingle(response: BackendResponse): ObservableSource<*> {
        // Emits only the authenticated flag.
        return Observable.just(mapStrongAuthenticationResult(getResponse(response, GetStrongAuthenticationResultResponse::class.java)))
    }

    private fun templatesList(backendResponse: BackendResponse): List<*>? {
        // Returns the mapped list directly; each template's amount is taken as EUR.
        return mapTemplates(getResponse(backendResponse, TemplateResponse::class.java).getTemplates())
    }

    private fun transactionResultSingle(response: BackendResponse): ObservableSource<*> {
        // Emits the document URL, plus the transfer state when present.
        return Observable.just(mapGetTransactionResultResponse(getResponse(response, GetTransactionResultResponse::class.java)))
    }

    private fun transferStatesList(response: BackendResponse): List<*>? {
        // Returns the mapped transfers directly, with errors and execution time converted for each
        // transfer.
        val transferStateResponse = getResponse(response, TransferStateResponse::class.java)
        return mapTransfers(transferStateResponse.getTransfers())
    }

    private fun loginData(response: BackendResponse): Login? {
        // The session id is read from the envelope, not from LoginResponse, and stored on the
        // Login.
        val loginResponse = getResponse(response, LoginResponse::class.java)
        return mapLoginResponse(response.sessionId, loginResponse)
    }

    private fun addBigDataSettingsDocument(list: ArrayList<BigDataSettingsDocument>, documentUrlResponse: DocumentUrlResponse) {
        // Appends one document with the response's name and URL.
        list.add(BigDataSettingsDocument(documentUrlResponse.getName(), documentUrlResponse.getUrl()))
    }

    private fun compareEboxMessageDetailsByReceivedAt(messageDetail: EBoxMessageDetail, messageDetail2: EBoxMessageDetail): Int {
        // Long.compare gets its arguments swapped, so newer dates sort first. A missing date
        // counts as the current time and therefore sorts before past dates.
        val date1: Date = messageDetail.receivedAt ?: Date()
        val date2: Date = messageDetail2.receivedAt ?: Date()
        return java.lang.Long.compare(date2.time, date1!!.getTime())
    }

    private fun compareEboxMessagesByReceivedAt(message: EBoxMessage, message2: EBoxMessage): Int {
        // Same descending rule as for message details; a missing receipt date is treated as now.
        val date1: Date = message.receivedAt ?: Date()
        val date2: Date = message2.receivedAt ?: Date()
        return java.lang.Long.compare(date2.time, date1!!.getTime())
    }

    private fun addVerificationCodeRequest(list: MutableList<VerificationCodeRequest>, verificationCode: VerificationCode) {
        // Appends one converted request per code; no code is filtered out.
        list.add(mapVerificationCodeToRequest(verificationCode))
    }

    private fun addVerificationCode(list: MutableList<Any>, verificationCode: String) {
        // The raw code string is mapped to its VerificationCodeType; an unknown code adds nothing.
        VerificationCodeType.fromCode(verificationCode)?.let { list.add(it) }
    }

    /**
     * Same mapping as statementsSingle but without the noMoreData check, which stays at the
     * model's default. token is stamped on every statement as the recipient account.
     */
    internal fun searchStatementsResult(token: String, result: BackendResponse): io.reactivex.ObservableSource<*> {
        val accountResponse = getResponse(result, GetStatementsResponse::class.java)
        val accountStatements = StatementsData()
        accountStatements.setScaLimit(accountResponse.getScaLimit())
        accountStatements.setStatements(mapStatements(token, accountResponse.getStatements()))
        return Observable.just(accountStatements)
    }

    private fun sendPrivatraOnboardingResult(result: BackendResponse): io.reactivex.ObservableSource<*> {
        // Emits the onboarding transaction reference.
        val onboardingResponse = getResponse(result, SendPrivatraOnboardingResponse::class.java)
        return Observable.just(onboardingResponse.getTxReference())
    }

    private fun sendDirectDebitReturnRequestResult(backendResponse: BackendResponse): io.reactivex.ObservableSource<*> {
        val directDebitResponse = getResponse(backendResponse, DirectDebitReturnResponse::class.java)
        return Observable.just(directDebitResponse.getTxReference())
    }

    private fun sendTransferResult(result: BackendResponse): io.reactivex.ObservableSource<*> {
        // Emits TransferData with the IBAN and BIC forms, state document URL, reference, secondary
        // IBAN and VOP result returned by the backend.
        val transferResponse = getResponse(result, TransferResponse::class.java)
        return Observable.just(mapTransferResponse(transferResponse))
    }

    private fun syncResult(result: BackendResponse): SyncServiceResponse {
        // Copies the six sync sections one to one into the service model.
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

    private fun updateAccountBalancePushNotificationSettingResult(result: BackendResponse): io.reactivex.ObservableSource<*> {
        // Emits the updated balance setting mapped back to the app model, normalised by
        // mapBackendAccountBalancePushNotificationSetting.
        val response = getResponse(result, UpdateAccountBalancePushNotificationSettingResponse::class.java)
        return Observable.just(mapBackendAccountBalancePushNotificationSetting(response.getAccountBalancePushNotificationSetting()))
    }

    private fun updateAccountBalanceTurnoverPushNotificationSettingResult(result: BackendResponse): io.reactivex.ObservableSource<*> {
        // Emits the updated turnover setting mapped back to the app model.
        val response = getResponse(result, UpdateAccountTurnoverPushNotificationSettingResponse::class.java)
        return Observable.just(mapBackendAccountTurnoverPushNotificationSetting(response.getAccountTurnoverPushNotificationSetting()))
    }

    private fun updateAffirmationAgreementResult(result: BackendResponse): io.reactivex.ObservableSource<*> {

        // Emits the transaction reference of the agreement update.
        val response = getResponse(result, UpdateAffirmationAgreementResponse::class.java)
        return Observable.just(response.getTxReference())
    }

    private fun updateAffirmationNetigateAgreementResult(result: BackendResponse): io.reactivex.ObservableSource<*> {

        val response = getResponse(result, UpdateAffirmationNetigateAgreementResponse::class.java)
        return Observable.just(response.getTxReference())
    }

    private fun updateAuthorizationDeviceResult(backendResponse: BackendResponse): io.reactivex.ObservableSource<*> {
        val updateResponse = getResponse(backendResponse, UpdateAuthorizationDeviceNameResponse::class.java)
        return Observable.just(mapUpdateAuthorizationDeviceResponse(updateResponse))
    }

    private fun updateBigDataAgreementResult(result: BackendResponse): io.reactivex.ObservableSource<*> {

        val response = getResponse(result, UpdateBigDataAgreementResponse::class.java)
        return Observable.just(response.getTxReference())
    }

    private fun updateBigDataSettingsResult(result: BackendResponse): io.reactivex.ObservableSource<*> {

        val response = getResponse(result, UpdateBigDataSettingsResponse::class.java)
        // Emits the backend response object itself rather than a mapped model.
        return Observable.just(response)
    }

    private fun updateBlockCardStateResult(result: BackendResponse): io.reactivex.ObservableSource<*> {
        val response = getResponse(result, UpdateBlockElectronicCashResponse::class.java)
        // Emits an order response that holds only the transaction reference.
        return Observable.just(mapUpdateBlockElectronicCashResponse(response))
    }

    private fun updateBlockCreditCardStateResult(result: BackendResponse): io.reactivex.ObservableSource<*> {
        val response = getResponse(result, UpdateBlockCreditCardResponse::class.java)
        return Observable.just(mapUpdateBlockCreditCardResponse(response))
    }

    private fun updateContactDataResult(result: BackendResponse): io.reactivex.ObservableSource<*> {

        val response = getResponse(result, UpdateContactDataAgreementResponse::class.java)
        // Emits the required verification code types and the reference for the contact data
        // update.
        return Observable.just(mapToVerificationCodes(response))
    }

    private fun updateContactDataSettingsResult(result: BackendResponse): io.reactivex.ObservableSource<*> {

        val response = getResponse(result, UpdateContactDataResponse::class.java)
        return Observable.just(mapToVerificationCodes(response))
    }

    private fun updateDevicePairingAgreementResult(result: BackendResponse): io.reactivex.ObservableSource<*> {

        val response = getResponse(result, ChangeDevicePairingStatusResponse::class.java)
        return Observable.just(response.getTxReference())
    }

    private fun updateEBoxAgreementResult(result: BackendResponse): io.reactivex.ObservableSource<*> {

        val response = getResponse(result, UpdateEBoxAgreementResponse::class.java)
        return Observable.just(response.getTxReference())
    }

    private fun updateEBoxPushNotificationSettingResult(result: BackendResponse): io.reactivex.ObservableSource<*> {
        val response = getResponse(result, UpdateEBoxPushNotificationSettingResponse::class.java)
        // Emits the E-Box setting as the app model, always typed EBOX.
        return Observable.just(mapBackendEboxPushNotificationSetting(response.getEBoxPushNotificationSetting()))
    }

    private fun updateElectronicCashLimitResult(result: BackendResponse): io.reactivex.ObservableSource<*> {
        val response = getResponse(result, UpdateLimitElectronicCashResponse::class.java)
        // Emits the reference, order document URL and pre-contract reference of the limit change.
        return Observable.just(mapUpdateElectronicCashLimitResponse(response))
    }

    private fun updateGeoControlStateResult(result: BackendResponse): io.reactivex.ObservableSource<*> {
        val response = getResponse(result, UpdateGeoControlStateResponse::class.java)
        // Emits the reference and order document URL of the geo control change.
        return Observable.just(mapGeoControlResponse(response))
    }

    private fun updatePinReorderCardStateResult(result: BackendResponse): io.reactivex.ObservableSource<*> {
        val response = getResponse(result, UpdatePinReorderElectronicCashResponse::class.java)
        return Observable.just(mapUpdatePinReorderElectronicCashResponse(response))
    }

    private fun updatePushNotificationRegistrationResult(result: BackendResponse): io.reactivex.ObservableSource<*> {
        getResponse(result, UpdatePushNotificationRegistrationResponse::class.java)
        // Success emits Boolean.TRUE; no payload of the registration response is used.
        return Observable.just(java.lang.Boolean.TRUE)
    }

    private fun updatePushNotificationSettingResult(result: BackendResponse): io.reactivex.ObservableSource<*> {
        val response = getResponse(result, UpdatePushNotificationSettingResponse::class.java)
        // Emits the updated setting converted by mapUpdatePushNotificationSettingResponse.
        return Observable.just(mapUpdatePushNotificationSettingResponse(response))
    }

    private fun updatePushNotificationStateResult(result: BackendResponse): io.reactivex.ObservableSource<*> {
        val response = getResponse(result, UpdatePushNotificationStateResponse::class.java)
        // Only the backend's info message is kept.
        return Observable.just(PushNotificationState(response.getInfoMessage()))
    }

    private fun updateStandingOrderResult(result: BackendResponse): io.reactivex.ObservableSource<*> {

        val response = getResponse(result, UpdateStandingOrderResponse::class.java)
        return Observable.just(response.getTxReference())
    }

    private fun toVopResult(result: VerificationOfPayeeResponse): VopResult? {
        // Called through VerificationOfPayeeCallable. A null vopResult gives null, which
        // Maybe.fromCallable turns into an empty Maybe.
        return mapVopResult(result.vopResult)
    }

    /**
     * getResponse runs right away here. Only the mapping to VopResult goes through
     * VerificationOfPayeeCallable, which holds this instance and the parsed response. This mapper
     * returns MaybeSource, not ObservableSource like the others.
     */
    private fun verifyPayeeResult(result: BackendResponse): io.reactivex.MaybeSource<*> {
        val verificationOfPayeeResponse = getResponse(result, VerificationOfPayeeResponse::class.java)

        val toVopResultFromResult = VerificationOfPayeeCallable(this, verificationOfPayeeResponse)
        return io.reactivex.Maybe.fromCallable(toVopResultFromResult)
    }

    /**
     * Fills the fields that every e-service update shares. The TAN goes into the signature only
     * when it has non-whitespace content. The device id goes in only when the method name equals
     * the fixed literal. A blank TAN leaves the signature's TAN unset.
     */
    private fun mapAbstractEServiceRequest(request: AbstractEServiceRequest, eServiceEdit: AEServiceEdit) {
        request.setAccountNr(eServiceEdit.accountNumber)
        request.setAccountIdentifier(eServiceEdit.accountIdentifier)
        request.setCardIndex(eServiceEdit.cardIndex)

        val signature = Signature()
        request.setSignature(signature)
        if (StringUtils.trimToNull(eServiceEdit.tan) != null) {
            signature.setTan(eServiceEdit.tan)
        }
        if (StringUtils.equals(
                        eServiceEdit.authenticationMethodName,
                        "kobil")) {
            signature.setDeviceId(eServiceEdit.authenticationDeviceId)
        }
        request.setAuthenticationMethodName(eServiceEdit.authenticationMethodName)
        request.setTxReference(eServiceEdit.txReference)
        request.setCardNumber(eServiceEdit.cardNumber)
    }

    /**
     * Limits go out as plain amount text, and the setting is always sent as active. Currency comes
     * from the lower limit if set, otherwise from the upper limit, otherwise null. Example: lower
     * 100 EUR with no upper gives lowerLimit "100", upperLimit null, currency EUR.
     */
    private fun mapAccountBalancePushNotificationSetting(setting: at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting): AccountBalancePushNotificationSetting {
        val backendSetting = AccountBalancePushNotificationSetting()
        backendSetting.setAccountNumber(setting.getAccountNumber())
        backendSetting.setLowerLimit(if (setting.getLowerLimitAmount() != null) setting.getLowerLimitAmount().amount.toString() else null)
        backendSetting.setUpperLimit(if (setting.getUpperLimitAmount() != null) setting.getUpperLimitAmount().amount.toString() else null)
        backendSetting.setActive(true)
        backendSetting.setNotificationId(setting.getNotificationId())
        backendSetting.setNotificationType(setting.getNotificationType().code)
        backendSetting.setCurrency(when {
            setting.getLowerLimitAmount() != null -> setting.getLowerLimitAmount().currencyCode
            setting.getUpperLimitAmount() != null -> setting.getUpperLimitAmount().currencyCode
            else -> null
        })
        return backendSetting
    }

    /**
     * Same as the balance mapper, except that currency prefers the outgoing limit over the
     * incoming one.
     */
    private fun mapAccountTurnoverPushNotificationSetting(setting: at.melnemex.mbanking.models.pushnotification.AccountTurnoverPushNotificationSetting): AccountTurnoverPushNotificationSetting {
        val backendSetting = AccountTurnoverPushNotificationSetting()
        backendSetting.setAccountNumber(setting.getAccountNumber())
        backendSetting.setIncomingLimit(if (setting.getIncomingLimitAmount() != null) setting.getIncomingLimitAmount().amount.toString() else null)
        backendSetting.setOutgoingLimit(if (setting.getOutgoingLimitAmount() != null) setting.getOutgoingLimitAmount().amount.toString() else null)
        backendSetting.setActive(true)
        backendSetting.setNotificationId(setting.getNotificationId())
        backendSetting.setNotificationType(setting.getNotificationType().code)

        backendSetting.setCurrency(when {
            setting.getOutgoingLimitAmount() != null -> setting.getOutgoingLimitAmount().currencyCode
            setting.getIncomingLimitAmount() != null -> setting.getIncomingLimitAmount().currencyCode
            else -> null
        })
        return backendSetting
    }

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
     * Unknown codes are dropped, so two codes of which one is unknown yield a one-element list.
     */
    private fun mapAgreeementTypes(agreementTypes: List<String>): List<AgreementType> {
        val list = ArrayList<AgreementType>()
        for (s in agreementTypes) {
            val agreementType = AgreementType.findByCode(s)
            agreementType?.let { list.add(agreementType) }
        }
        return list
    }

    private fun mapAuthenticationMethod(method: at.melnemex.mbanking.services.backend.model.AuthenticationMethod): AuthenticationMethod {
        // Only the method name and TAN length are copied.
        val authenticationMethod = AuthenticationMethod()
        authenticationMethod.methodName = method.getMethodName()
        authenticationMethod.tanLength = method.getTanLength()
        return authenticationMethod
    }

    /**
     * lastChangedAt is converted from epoch milliseconds only when present; the state is matched
     * by enum name.
     */
    private fun mapAuthorizationDevice(authorizationDeviceResponse: AuthorizationDeviceResponse): AuthorizationDevice {
        val authorizationDevice = AuthorizationDevice()
        authorizationDevice.id = authorizationDeviceResponse.getId()
        authorizationDevice.name = authorizationDeviceResponse.getName()
        authorizationDevice.state = mapAuthorizationDeviceState(authorizationDeviceResponse.getState())
        authorizationDevice.isDefaultDevice = authorizationDeviceResponse.isDefaultDevice()
        if (authorizationDeviceResponse.getLastChangedAt() != null) {
            authorizationDevice.lastChangedAt =
                    Date(authorizationDeviceResponse.getLastChangedAt().toLong())
        }
        return authorizationDevice
    }

    private fun mapAuthorizationDeviceState(state: String?): AuthorizationDeviceState? {
        // Matches the enum constant name exactly and case-sensitively. Null or an unknown name
        // gives null.
        var authorizationDeviceState: AuthorizationDeviceState? = null
        for (possibleState in AuthorizationDeviceState.values()) {
            if (StringUtils.equals(possibleState.name, state)) {
                authorizationDeviceState = possibleState
                break
            }
        }
        return authorizationDeviceState
    }

    private fun mapAuthorizationDeviceUsageType(type: AuthorizationDevicesUsageType): String? {
        // Each usage subtype maps to its backend code. Any other subtype throws
        // IllegalArgumentException while the request is built, synchronously in
        // getAuthorizationDevices rather than through the stream.
        return when (type) {
            is AuthorizationDevicesUsageType.Management -> at.melnemex.mbanking.services.backend.model.AuthorizationDevicesUsageType.MANAGEMENT.code
            is AuthorizationDevicesUsageType.ScaLogin -> at.melnemex.mbanking.services.backend.model.AuthorizationDevicesUsageType.SCA_LOGIN.code
            is AuthorizationDevicesUsageType.Signing -> at.melnemex.mbanking.services.backend.model.AuthorizationDevicesUsageType.SIGNING.code
            else -> throw IllegalArgumentException("mapAuthorizationDevicesUsageType, unknown type $type")
        }
    }

    private fun mapBackendAccountBalancePushNotificationSetting(setting: AccountBalancePushNotificationSetting): AbstractPushNotificationSetting {
        val pushNotificationSetting = at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting()
        // The backend's active flag is read first and later replaced by true, so every mapped
        // balance setting is active. Leading zeros are stripped from the account number, so
        // "000123" becomes "123". Blank limits stay unset.
        pushNotificationSetting.setActive(setting.isActive())
        pushNotificationSetting.setAccountNumber(StringUtils.stripStart(setting.getAccountNumber(), "0"))
        if (StringUtils.isNotBlank(setting.getLowerLimit())) {
            pushNotificationSetting.setLowerLimitAmount(Amount(setting.getLowerLimit(), setting.getCurrency()))
        }
        if (StringUtils.isNotBlank(setting.getUpperLimit())) {
            pushNotificationSetting.setUpperLimitAmount(Amount(setting.getUpperLimit(), setting.getCurrency()))
        }

        pushNotificationSetting.setActive(true)
        pushNotificationSetting.setNotificationType(PushNotificationSettingType.ACCOUNT_BALANCE)
        pushNotificationSetting.setNotificationId(setting.getNotificationId())
        return pushNotificationSetting
    }

    private fun mapBackendAccountTurnoverPushNotificationSetting(setting: AccountTurnoverPushNotificationSetting): AbstractPushNotificationSetting {
        val pushNotificationSetting = at.melnemex.mbanking.models.pushnotification.AccountTurnoverPushNotificationSetting()
        // Same normalisation as the balance mapper: active ends up true, leading zeros are
        // stripped and blank limits stay unset.
        pushNotificationSetting.setActive(setting.isActive())
        pushNotificationSetting.setAccountNumber(StringUtils.stripStart(setting.getAccountNumber(), "0"))
        if (StringUtils.isNotBlank(setting.getIncomingLimit())) {
            pushNotificationSetting.setIncomingLimitAmount(Amount(setting.getIncomingLimit(), setting.getCurrency()))
        }
        if (StringUtils.isNotBlank(setting.getOutgoingLimit())) {
            pushNotificationSetting.setOutgoingLimitAmount(Amount(setting.getOutgoingLimit(), setting.getCurrency()))
        }

        pushNotificationSetting.setActive(true)
        pushNotificationSetting.setNotificationType(PushNotificationSettingType.ACCOUNT_TURNOVER)
        pushNotificationSetting.setNotificationId(setting.getNotificationId())
        return pushNotificationSetting
    }

    private fun mapBlockCreditCardRequest(creditCardEdit: BlockCreditCardEdit): UpdateBlockCreditCardRequest {
        // Only the shared e-service fields are set; the credit card block request adds nothing of
        // its own.
        val updateBlockCreditCardRequest = UpdateBlockCreditCardRequest()
        mapAbstractEServiceRequest(updateBlockCreditCardRequest, creditCardEdit)
        return updateBlockCreditCardRequest
    }

    private fun mapBigDataSettingsResponse(response: GetBigDataSettingsResponse): BigDataSettings {
        val documents = mutableListOf<BigDataSettingsDocument>()
        // One document per backend entry, in order, carrying name, type and the updatable flag.
        response.documents.forEach(Consumer {
            val document = BigDataSettingsDocument()

            document.setDocumentName(it.documentName)
            document.setDocumentType(it.documentType)
            document.setUpdatable(it.updatable)

            documents.add(document)
        })
        return BigDataSettings(documents, response.agreed)
    }

    private fun mapPrivatraDocumentResponse(privatraDocumentResponse: PrivatraDocumentResponse): Document {
        val bDocument = Document()

        // Invalid Base64 makes the decoder throw IllegalArgumentException, which fails the stream.
        val bytes: ByteArray = android.util.Base64.decode(privatraDocumentResponse.document, android.util.Base64.DEFAULT)

        // Kotlin's toByteArray defaults to UTF-8, so decoding the bytes as UTF-8 yields an equal
        // name.
        bDocument.setName(String(privatraDocumentResponse.documentName.toByteArray(), StandardCharsets.UTF_8))
        bDocument.setData(bytes)

        return bDocument
    }

    private fun mapEServiceOrderState(orderState: EServiceOrderState): AEServiceOrderState? {
        val eServiceOrderState: AEServiceOrderState
        // The subtype is chosen from the order type code. An unknown type returns null before any
        // shared field is set.
        when (EServiceOrderType.getByCode(orderState.orderType)) {
            EServiceOrderType.BLOCK_CARD -> {
                val blockCardOrderState = BlockCardOrderState()
                eServiceOrderState = blockCardOrderState
                blockCardOrderState.reorderCard = orderState.isReorder
                blockCardOrderState.validAddress = orderState.isValidAddress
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
                pinReorderOrderState.validAddress = orderState.isValidAddress
            }
            else -> {
                return null
            }
        }

        // For every known type, the shared fields are filled after the subtype-specific ones.
        eServiceOrderState.accountIdentifier = orderState.accountIdentifier
        eServiceOrderState.initiatorName = orderState.initiatorName
        eServiceOrderState.authorizationMethod = orderState.authorizationMethod
        eServiceOrderState.cardIndex = orderState.cardIndex
        eServiceOrderState.createdAt = orderState.createdAt
        eServiceOrderState.orderType = EServiceOrderType.getByCode(orderState.orderType)
        eServiceOrderState.documentUrl = orderState.documentUrl

        return eServiceOrderState
    }

    private fun mapEServiceOrderStates(orderStates: MutableList<EServiceOrderState>): MutableList<AEServiceOrderState> {
        // Null results from unknown types are skipped, and order is kept.
        val serviceOrderStates = mutableListOf<AEServiceOrderState>()
        for (orderState in orderStates) {
            val service = mapEServiceOrderState(orderState)
            if (service != null) {
                serviceOrderStates.add(service)
            }
        }
        return serviceOrderStates
    }

    private fun mapChangeAuthorizationDeviceStateRequest(authorizationDevice: AuthorizationDevice): ChangeAuthorizationDeviceStateRequest {
        val changeAuthorizationDeviceStateRequest = ChangeAuthorizationDeviceStateRequest()
        changeAuthorizationDeviceStateRequest.setId(authorizationDevice.id)
        // state must be set, or !! throws. Its enum name is sent, the same name
        // mapAuthorizationDeviceState matches on the way back.
        changeAuthorizationDeviceStateRequest.setState(authorizationDevice.state!!.name)
        return changeAuthorizationDeviceStateRequest
    }

    private fun mapChangeAuthorizationDeviceStateResponse(response: ChangeAuthorizationDeviceStateResponse): AuthorizationDevice {
        // The device in the response is mapped like any listed device.
        return mapAuthorizationDevice(response.device)
    }

    private fun mapCheckUpdateContactDataSettings(settings: ContactDataAgreement?): UpdateContactDataRequest {
        val updateMetaDataAgreementRequest = UpdateContactDataRequest()

        // This request always asks for a check only. It carries no verification codes,
        // authentication method or signature, and settings must not be null.
        updateMetaDataAgreementRequest.checkOnly = true

        updateMetaDataAgreementRequest.notificationEmail = settings!!.notificationEmail
        updateMetaDataAgreementRequest.notificationMobilePhone = settings.notificationMobilePhone
        updateMetaDataAgreementRequest.notificationFirstName = settings.notificationFirstName
        updateMetaDataAgreementRequest.notificationLastName = settings.notificationLastName
        updateMetaDataAgreementRequest.notificationStreet = settings.notificationStreet
        updateMetaDataAgreementRequest.notificationHouseNumber = settings.notificationHouseNumber
        updateMetaDataAgreementRequest.notificationStairs = settings.notificationStairs
        updateMetaDataAgreementRequest.notificationFloor = settings.notificationFloor
        updateMetaDataAgreementRequest.notificationDoor = settings.notificationDoor
        updateMetaDataAgreementRequest.notificationCity = settings.notificationCity
        updateMetaDataAgreementRequest.notificationCountry = settings.notificationCountry
        updateMetaDataAgreementRequest.notificationCountryCode = settings.notificationCountryCode
        updateMetaDataAgreementRequest.notificationZipCode = settings.notificationZipCode
        updateMetaDataAgreementRequest.notificationTitle = settings.notificationTitle


        return updateMetaDataAgreementRequest
    }

    private fun mapContactDataRequest(dataAgreement: ContactDataAgreement, authorizationId: String): UpdateContactDataRequest {
        // authorizationId becomes the signature's device id; checkOnly comes from the agreement.
        val request = UpdateContactDataRequest()
        mapAbstractContactDataRequest(dataAgreement, authorizationId, request)
        return request
    }

    private fun mapDeletePushNotificationSettingRequest(setting: AbstractPushNotificationSetting): DeletePushNotificationSettingRequest {
        // notificationType must be set, or !! throws. Only the id and type code are sent.
        val deletePushNotificationSettingRequest = DeletePushNotificationSettingRequest()
        deletePushNotificationSettingRequest.setNotificationId(setting.notificationId)
        deletePushNotificationSettingRequest.setNotificationType(setting.notificationType!!.code)
        return deletePushNotificationSettingRequest
    }

    private fun mapBackendEboxPushNotificationSetting(setting: EBoxPushNotificationSetting): AbstractPushNotificationSetting {
        // The app setting is always typed EBOX; the active flag and id are copied.
        val eBoxPushNotificationSetting = at.melnemex.mbanking.models.pushnotification.EBoxPushNotificationSetting()
        eBoxPushNotificationSetting.isActive = setting.isActive
        eBoxPushNotificationSetting.notificationType = PushNotificationSettingType.EBOX
        eBoxPushNotificationSetting.notificationId = setting.notificationId
        return eBoxPushNotificationSetting
    }

    private fun mapCreateAuthorizationDeviceRequest(accountName: String, deviceId: String): CreateAuthorizationDeviceRequest {
        // createAuthorizationDevice passes its type argument as deviceId, so that value becomes
        // the signature's device id. The account name becomes the device name.
        val request = CreateAuthorizationDeviceRequest()
        val signature = Signature()
        request.setSignature(signature)
        signature.setDeviceId(deviceId)
        request.setAuthenticationMethodName("kobil")
        request.setName(accountName)
        return request
    }

    private fun mapCreateAuthorizationDeviceResponse(response: CreateAuthorizationDeviceResponse): AuthorizationDeviceActivationCode {
        val authorizationDevice = AuthorizationDeviceActivationCode()

        authorizationDevice.setActivationCode(response.activationCode)
        authorizationDevice.setTxReference(response.txReference)
        authorizationDevice.setDeliverQrCodeToSecurityApp(response.deliverQrCodeToSecurityApp)

        // QR bytes are decoded only when the text has non-whitespace content; otherwise the QR
        // field stays unset.
        if (StringUtils.trimToNull(response.qrCode) != null) {
            val bytes: ByteArray = android.util.Base64.decode(response.qrCode, android.util.Base64.DEFAULT)
            authorizationDevice.setQrCode(bytes)
        }
        return authorizationDevice
    }

    private fun mapChangeDevicePairingStatusRequest(active: Boolean, deviceId: String, deviceAccountKey: String): ChangeDevicePairingStatusRequest {
        // deviceAccountKey becomes the request's device id and deviceId goes into the signature.
        // updateDevicePairingAgreement passes the pairing device id as deviceId and the push
        // registration token as deviceAccountKey. The device name joins manufacturer, brand and
        // model with spaces.
        val devicePairingStatusRequest = ChangeDevicePairingStatusRequest()
        devicePairingStatusRequest.setDeviceId(deviceAccountKey)
        devicePairingStatusRequest.setDeviceName(Build.MANUFACTURER + " " + Build.BRAND + " " + Build.MODEL)
        devicePairingStatusRequest.setActive(active)
        devicePairingStatusRequest.setAuthenticationMethodName("kobil")
        val signature = Signature()
        signature.setDeviceId(deviceId)
        devicePairingStatusRequest.setSignature(signature)
        return devicePairingStatusRequest
    }

    private fun mapDeleteAuthorizationDeviceRequest(authorizationDevice: AuthorizationDevice): DeleteAuthorizationDeviceRequest {
        val request = DeleteAuthorizationDeviceRequest()
        // Only the device id is sent.
        request.setId(authorizationDevice.id)
        return request
    }

    private fun mapDeleteAuthorizationDeviceResponse(response: DeleteAuthorizationDeviceResponse): AuthorizationDevice {
        // Returns an empty device; no field of the response is read.
        return AuthorizationDevice()
    }

    private fun mapEboxPushNotificationSetting(setting: at.melnemex.mbanking.models.pushnotification.EBoxPushNotificationSetting): EBoxPushNotificationSetting {
        val pushNotificationSetting = EBoxPushNotificationSetting()
        // notificationType must be set, or !! throws.
        pushNotificationSetting.isActive = setting.isActive
        pushNotificationSetting.notificationId = setting.notificationId
        pushNotificationSetting.notificationType = setting.notificationType!!.code
        return pushNotificationSetting
    }

    private fun mapEboxStatisticResponse(response: GetEBoxStatisticResponse): EboxStatistic {
        val statistic = EboxStatistic()
        // Only the important and unread message counts are copied.
        statistic.setImportantMessages(response.importantMessages)
        statistic.setUnreadMessages(response.unreadMessages)

        return statistic
    }

    private fun mapEbox(eBox: at.melnemex.mbanking.services.backend.model.EBox): EBox {
        val resultEBox = EBox()
        // The UUID, name, optional name and the marked, message and unread counts are copied.
        resultEBox.setUuid(eBox.getUuid())
        resultEBox.setMarkedSize(eBox.getMarkedSize())
        resultEBox.setMessageSize(eBox.getMessageSize())
        resultEBox.setName(eBox.getName())
        resultEBox.setOptionalName(eBox.getOptionalName())
        resultEBox.setUnreadSize(eBox.getUnreadSize())
        return resultEBox
    }

    private fun mapEboxes(eBoxes: MutableList<at.melnemex.mbanking.services.backend.model.EBox>?): MutableList<EBox> {
        // The list must not be null; order is kept.
        return eBoxes!!.map { mapEbox(it) }.toMutableList()
    }

    private fun mapEboxMessageDetail(eBoxMessageDetailDto: at.melnemex.mbanking.services.backend.model.EBoxMessageDetail): EBoxMessageDetail {
        val eBoxMessageDetail = EBoxMessageDetail()
        eBoxMessageDetail.uuid = eBoxMessageDetailDto.getUuid()
        eBoxMessageDetail.seteBoxUUID(eBoxMessageDetailDto.geteBoxUUID())
        // Attachments are appended to the model's existing list, then setAttachments receives the
        // availability flag. Timestamps become Dates only when present.
        eBoxMessageDetail.attachments.addAll(mapEboxMessageAttachments(eBoxMessageDetailDto.getAttachments()))
        eBoxMessageDetail.setAttachments(eBoxMessageDetailDto.isAttachmentsAvailable)
        eBoxMessageDetail.setText(eBoxMessageDetailDto.getText())
        if (eBoxMessageDetailDto.getConfirmedAt() != null) {
            eBoxMessageDetail.confirmedAt = Date(eBoxMessageDetailDto.getConfirmedAt()!!.toLong())
        }
        if (eBoxMessageDetailDto.getConfirmUntil() != null) {
            eBoxMessageDetail.confirmUntil = Date(eBoxMessageDetailDto.getConfirmUntil()!!.toLong())
        }
        eBoxMessageDetail.setConfirmRequired(eBoxMessageDetailDto.isConfirmRequired)
        eBoxMessageDetail.originator = eBoxMessageDetailDto.getOriginator()
        if (eBoxMessageDetailDto.getReceivedAt() != null) {
            eBoxMessageDetail.receivedAt = Date(eBoxMessageDetailDto.getReceivedAt()!!.toLong())
        }
        return eBoxMessageDetail
    }

    private fun mapEboxMessage(eboxMessage: at.melnemex.mbanking.services.backend.model.EBoxMessage): EBoxMessage {
        val resultEboxMessage = EBoxMessage()
        // Each optional epoch-millisecond timestamp becomes a Date only when present, so missing
        // ones stay null and sort last in mapEboxMessages.
        resultEboxMessage.seteBoxUUID(eboxMessage.geteBoxUUID())
        resultEboxMessage.uuid = eboxMessage.getUuid()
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
            resultEboxMessage.confirmedAt = Date(eboxMessage.getConfirmedAt()!!.toLong())
        }
        if (eboxMessage.getConfirmUntil() != null) {
            resultEboxMessage.confirmUntil = Date(eboxMessage.getConfirmUntil()!!.toLong())
        }
        resultEboxMessage.originator = eboxMessage.getOriginator()
        if (eboxMessage.getReceivedAt() != null) {
            resultEboxMessage.receivedAt = Date(eboxMessage.getReceivedAt()!!.toLong())
        }
        if (eboxMessage.getReadAt() != null) {
            resultEboxMessage.readAt = Date(eboxMessage.getReadAt()!!.toLong())
        }
        resultEboxMessage.setImportant(eboxMessage.isImportant)
        return resultEboxMessage
    }

    private fun mapEboxMessages(mailboxMessages: MutableList<at.melnemex.mbanking.services.backend.model.EBoxMessage>): MutableList<EBoxMessage> {
        // compareByDescending puts messages without a receipt date last, because null compares
        // below any date. The sort is stable, so equal dates keep backend order.
        val resultMessages = mailboxMessages!!.map { mapEboxMessage(it) }.toMutableList()
        // newest messages first
        Collections.sort(resultMessages, compareByDescending<EBoxMessage> { it.receivedAt })
        return resultMessages
    }

    private fun mapEboxMessageDetails(eBoxMessagesDetailDtos: MutableList<at.melnemex.mbanking.services.backend.model.EBoxMessageDetail>): MutableList<EBoxMessageDetail> {
        // Same ordering as for messages: newest first, missing dates last.
        val resultDetails = eBoxMessagesDetailDtos!!.map { mapEboxMessageDetail(it) }.toMutableList()
        // newest messages first
        Collections.sort(resultDetails, compareByDescending<EBoxMessageDetail> { it.receivedAt })
        return resultDetails
    }


    private fun mapElectronicCashLimitRequest(electronicCashRequest: LimitEdit): UpdateLimitElectronicCashRequest {
        // ATM and terminal limits are always sent. Self-service and the CZ online limit are sent
        // only when their change flag is exactly true, so null counts as false. Account identifier
        // and card number are set again after the shared mapping, with the same values.
        val request = UpdateLimitElectronicCashRequest()
        mapAbstractEServiceRequest(request, electronicCashRequest)

        request.dailyAtmLimit = electronicCashRequest.limitAtm.toString()
        if (true == electronicCashRequest.changeSelfServiceLimit) {
            request.dailySelfServiceLimit = electronicCashRequest.limitFoyer.toString()
        }
        if (true == electronicCashRequest.changeOnlineBankingLimitCZ) {
            request.dailyOnlineBankingLimitCZ = electronicCashRequest.limitOnlineCz.toString()
        }
        request.dailyTerminalLimit = electronicCashRequest.limitCashpoint.toString()
        request.currency = electronicCashRequest.currency
        request.prepareOnly = electronicCashRequest.prepareOnly
        request.setAccountIdentifier(electronicCashRequest.accountIdentifier)
        request.setCardNumber(electronicCashRequest.cardNumber)
        return request
    }

    private fun mapElectronicBlockCardRequest(electronicCashRequest: BlockCardEdit): UpdateBlockElectronicCashRequest {
        // The block, reorder and valid-address flags are copied after the shared fields.
        val request = UpdateBlockElectronicCashRequest()
        mapAbstractEServiceRequest(request, electronicCashRequest)
        request.block = electronicCashRequest.blockCard
        request.reorder = electronicCashRequest.orderCard
        request.validAddress = electronicCashRequest.orderValidAddress
        request.setCardNumber(electronicCashRequest.cardNumber)
        return request
    }

    private fun mapEboxMessageAttachmentData(getEBoxMessageAttachmentResponse: GetEBoxMessageAttachmentResponse): EBoxMessageAttachmentData {
        val eBoxMessageAttachmentData = EBoxMessageAttachmentData()
        // Invalid Base64 throws IllegalArgumentException. Name, MIME type and extension are copied
        // as they are.
        val bytes: ByteArray = android.util.Base64.decode(getEBoxMessageAttachmentResponse.document, android.util.Base64.DEFAULT)
        eBoxMessageAttachmentData.setDocument(bytes)
        eBoxMessageAttachmentData.setDocumentName(getEBoxMessageAttachmentResponse.documentName)
        eBoxMessageAttachmentData.setMimeType(getEBoxMessageAttachmentResponse.mimeType)
        eBoxMessageAttachmentData.setFileExtension(getEBoxMessageAttachmentResponse.fileExtension)
        return eBoxMessageAttachmentData
    }

    private fun mapEboxMessageAttachment(attachment: at.melnemex.mbanking.services.backend.model.EBoxMessageAttachment): EBoxMessageAttachment {
        // The attachment is built around its UUID; size, name, saved flag, extension and MIME type
        // follow.
        val eBoxMessageAttachment = EBoxMessageAttachment(attachment.getUuid())

        eBoxMessageAttachment.setDataSize(attachment.getDataSize())
        eBoxMessageAttachment.setName(attachment.getName())
        eBoxMessageAttachment.setSaved(attachment.isSaved)
        eBoxMessageAttachment.setFileExtension(attachment.getFileExtension())
        eBoxMessageAttachment.setMimeType(attachment.getMimeType())

        return eBoxMessageAttachment
    }

    private fun mapEboxMessageAttachments(mailboxMessageAttachment: MutableList<at.melnemex.mbanking.services.backend.model.EBoxMessageAttachment>?): MutableList<EBoxMessageAttachment> {
        // The list must not be null; order is kept.
        return mailboxMessageAttachment!!.map { mapEboxMessageAttachment(it) }.toMutableList()
    }

    private fun mapCategory(category: Category?) : StatementCategory? {
        // Returns null unless id, name, color and icon all have content. The icon prefix is
        // stripped and then added back, so "ic_pfm_category_food" and "food" both give
        // "ic_pfm_category_food", and a blank icon gives "ic_pfm_category_other". Color.parseColor
        // throws IllegalArgumentException for an unparsable color such as "#12".
        if(category == null) return null;
        val categoryId = StringUtils.trimToNull(category.categoryId)
        val categoryName =  StringUtils.trimToNull(category.categoryName)
        val hexColor = StringUtils.trimToNull(category.color)
        val categoryIcon = category.icon?.removePrefix("ic_pfm_category_")
        val icon = StringUtils.trimToNull(if (StringUtils.trimToNull(categoryIcon) == null) "ic_pfm_category_other" else "ic_pfm_category_" + categoryIcon)

        return if(categoryId == null || categoryName == null || hexColor == null || icon == null) null else StatementCategory(categoryId, categoryName, Color.parseColor(StringUtils.trimToNull(hexColor)), icon)
    }


    private fun mapElectronicCashPinReorderRequest(edit: PinReorderEdit): UpdatePinReorderElectronicCashRequest? {
        // Adds the valid-address flag to the shared fields.
        val request = UpdatePinReorderElectronicCashRequest()
        mapAbstractEServiceRequest(request, edit)
        request.validAddress = edit.validAddress
        return request
    }

    private fun mapEncryptedUserData(response: EncryptUserDataResponse): EncryptedUserData? {
        val data = EncryptedUserData()
        // Only the encrypted data string is copied.
        data.encryptedData = response.encryptedData
        return data
    }

    private fun mapError(error: at.melnemex.mbanking.services.backend.model.Error): at.melnemex.mbanking.models.Error {
        // Keeps the error id and description.
        return at.melnemex.mbanking.models.Error(error.errorId, error.errorDescription)
    }

    /**
     * The output has one entry per input error, in the same order, and an empty input gives an
     * empty list.
     */
    private fun mapErrors(errors: List<at.melnemex.mbanking.services.backend.model.Error>): MutableList<at.melnemex.mbanking.models.Error> {
        val errorList: MutableList<at.melnemex.mbanking.models.Error> = ArrayList()
        for (error in errors) {
            errorList.add(mapError(error))
        }
        return errorList
    }

    private fun mapGeoControlRequest(edit: GeoControlEdit): UpdateGeoControlStateRequest? {
        // from and to are sent only for the INACTIVE status, and must then be set or !! throws.
        // Any other status sends both as null. Dates go out as epoch milliseconds.
        val request = UpdateGeoControlStateRequest()
        mapAbstractEServiceRequest(request, edit)
        request.setStatus(edit.status)
        if (GeoControlStatus.INACTIVE == edit.status) {
            request.from = edit.from!!.time
            request.to = edit.to!!.time
        } else {
            request.from = null
            request.to = null
        }
        return request
    }

    private fun mapGeoControlResponse(response: UpdateGeoControlStateResponse): GeoControlOrderResponse? {
        // Keeps the reference and the order document URL.
        val geoControlOrderResponse = GeoControlOrderResponse()
        geoControlOrderResponse.txReference = response.txReference
        geoControlOrderResponse.orderDocumentUrl = response.orderDocumentUrl
        return geoControlOrderResponse
    }

    private fun mapGetAuthorizationDevicesResponse(authorizationDeviceResponses: List<AuthorizationDeviceResponse>): List<AuthorizationDevice> {
        // One device per entry, in order.
        val returnObj = ArrayList<AuthorizationDevice>()
        for (res in authorizationDeviceResponses) {
            returnObj.add(mapAuthorizationDevice(res))
        }
        return returnObj
    }

    private fun mapGetBlockCreditCardResponse(response: GetBlockCreditCardResponse): BlockCreditCardInfo? {
        val info = BlockCreditCardInfo()
        // Owner, address and the block and valid-address flags are copied.
        info.ownername = response.ownerName
        info.street = response.street
        info.city = response.city
        info.block = response.block
        info.zipCode = response.zipCode
        info.validAddress = response.validAddress
        return info
    }

    private fun mapGetBlockElectronicCashResponse(response: GetBlockElectronicCashResponse): BlockCardInfo? {
        val info = BlockCardInfo()
        // Same as the credit card variant, plus the reorder flag.
        info.ownername = response.ownerName
        info.street = response.street
        info.zipCode = response.zipCode
        info.city = response.city
        info.block = response.block
        info.reorder = response.reorder
        info.validAddress = response.validAddress
        return info
    }

    private fun mapGetPrivatraOnboardingResponse(response: GetPrivatraOnboardingResponse): PrivatraOnboardingData? {
        val data = PrivatraOnboardingData()
        // The cast requires the injected mapper to be an AccountMapperImpl; another MapperContract
        // throws ClassCastException.
        data.accounts = (accountMapper as AccountMapperImpl).mapAccounts(response.accounts)
        val documents = ArrayList<PrivaTraDocument>()
        // Only the name and type of each onboarding document are kept, in order.
        for (bcDoc in response.documents) {
            val doc = PrivaTraDocument()
            doc.name = bcDoc.name
            doc.type = bcDoc.type
            documents.add(doc)
        }
        data.documents = documents
        return data
    }

    private fun mapGetContactDataAgreementResponse(response: GetContactDataAgreementResponse): ContactDataAgreement? {
        val contactDataAgreement = ContactDataAgreement()
        // legalForm is read here, but no request builder in this class sends it back.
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

    private fun mapGetCreateAuthorizationDeviceResultResponse(response: GetCreateAuthorizationDeviceResultResponse): CreateAuthorizationDeviceTransactionResult? {
        val createAuthorizationDeviceTransactionResult = CreateAuthorizationDeviceTransactionResult()
        // Same QR rule as mapCreateAuthorizationDeviceResponse: bytes are decoded only when the
        // text has content.
        createAuthorizationDeviceTransactionResult.activationCode = response.activationCode
        createAuthorizationDeviceTransactionResult.deliverQrCodeToSecurityApp = response.deliverQrCodeToSecurityApp
        if (org.apache.commons.lang3.StringUtils.trimToNull(response.qrCode) != null) {
            createAuthorizationDeviceTransactionResult.qrCode = Base64.decode(response.qrCode, Base64.DEFAULT)
        }
        return createAuthorizationDeviceTransactionResult
    }

    private fun mapGetDirectDebitReturnResultResponse(response: GetDirectDebitReturnResultResponse): DirectDebitReturnTransactionResult? {
        val directDebitReturnTransactionResult = DirectDebitReturnTransactionResult()
        // Only the return status is kept.
        directDebitReturnTransactionResult.directDebitReturnStatus = response.directDebitReturnStatus
        return directDebitReturnTransactionResult
    }

    private fun mapGetEShopProducts(response: GetEShopProductsItemResponse): EShopProductsItem {
        // Every product field is copied one to one, including the address, mail, phone, age and
        // enabled flags.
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
        eShopProductsItem.addressExists = addressExists
        eShopProductsItem.addressFromAT = addressFromAT
        eShopProductsItem.mailExists = mailExists
        eShopProductsItem.mobilephonenumberExists = mobilePhoneNumberExists
        eShopProductsItem.ofAge = ofAge
        eShopProductsItem.eshopEnabled = eshopEnabled
        return eShopProductsItem
    }

    private fun mapGetEShopProductsResponse(responses: List<GetEShopProductsItemResponse>): List<EShopProductsItem> {
        // One item per entry, in order.
        val returnObj = ArrayList<EShopProductsItem>()
        for (res in responses) {
            returnObj.add(mapGetEShopProducts(res))
        }
        return returnObj
    }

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

    private fun mapGetLimitElectronicCashResponse(getLimitElectronicCashResponse: GetLimitElectronicCashResponse): LimitElectronicCash? {
        // Every limit and bound defaults to "0" when blank, so a missing maximum reads as zero
        // rather than unlimited. All amounts share the response currency. Status is looked up from
        // its code.
        val limitElectronicCash = LimitElectronicCash()
        limitElectronicCash.status = LimitElectronicCashStatus.getByCode(getLimitElectronicCashResponse.limitStatus)
        limitElectronicCash.dailyAtmLimit = Amount(org.apache.commons.lang3.StringUtils.defaultIfBlank(getLimitElectronicCashResponse.dailyAtmLimit, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.dailySelfServiceLimit = Amount(org.apache.commons.lang3.StringUtils.defaultIfBlank(getLimitElectronicCashResponse.dailySelfServiceLimit, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.dailyTerminalLimit = Amount(org.apache.commons.lang3.StringUtils.defaultIfBlank(getLimitElectronicCashResponse.dailyTerminalLimit, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.minimumDailyAtmLimit = Amount(org.apache.commons.lang3.StringUtils.defaultIfBlank(getLimitElectronicCashResponse.minimumDailyAtmLimit, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.maximumDailyAtmLimit = Amount(org.apache.commons.lang3.StringUtils.defaultIfBlank(getLimitElectronicCashResponse.maximumDailyAtmLimit, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.minimumDailyTerminalLimit = Amount(org.apache.commons.lang3.StringUtils.defaultIfBlank(getLimitElectronicCashResponse.minimumDailyTerminalLimit, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.maximumDailyTerminalLimit = Amount(org.apache.commons.lang3.StringUtils.defaultIfBlank(getLimitElectronicCashResponse.maximumDailyTerminalLimit, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.minimumDailySelfServiceLimit = Amount(org.apache.commons.lang3.StringUtils.defaultIfBlank(getLimitElectronicCashResponse.minimumDailySelfServiceLimit, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.maximumDailySelfServiceLimit = Amount(org.apache.commons.lang3.StringUtils.defaultIfBlank(getLimitElectronicCashResponse.maximumDailySelfServiceLimit, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.maximumDailyOnlineBankingLimitCZ = Amount(org.apache.commons.lang3.StringUtils.defaultIfBlank(getLimitElectronicCashResponse.maximumDailyOnlineBankingLimitCZ, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.minimumDailyOnlineBankingLimitCZ = Amount(org.apache.commons.lang3.StringUtils.defaultIfBlank(getLimitElectronicCashResponse.minimumDailyOnlineBankingLimitCZ, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.dailyOnlineBankingLimitCZ = Amount(org.apache.commons.lang3.StringUtils.defaultIfBlank(getLimitElectronicCashResponse.dailyOnlineBankingLimitCZ, "0") as String, getLimitElectronicCashResponse.currency)
        limitElectronicCash.changeOnlineBankingLimitCZ = getLimitElectronicCashResponse.changeOnlineBankingLimitCZ
        limitElectronicCash.changeSelfServiceLimit = getLimitElectronicCashResponse.changeSelfServiceLimit
        // A null step becomes 0.
        if (getLimitElectronicCashResponse.step != null) {
            limitElectronicCash.step = getLimitElectronicCashResponse.step!!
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

    private fun mapGetPinReorderElectronicCashResponse(response: GetPinReorderElectronicCashResponse): PinReorderInfo? {
        // Only the owner name and address are kept.
        val info = PinReorderInfo()
        info.ownername = response.ownerName
        info.street = response.street
        info.zipCode = response.zipCode
        info.city = response.city
        return info
    }

    private fun mapGetPushNotificationSettingsResponse(response: GetPushNotificationSettingsResponse): MutableList<AbstractPushNotificationSetting> {
        // Settings whose type code is unknown are dropped; order is kept.
        val settings: MutableList<AbstractPushNotificationSetting> = ArrayList()
        for (setting in response.pushNotificationSettings) {
            mapAbstractPushNotificationSetting(setting)?.let { settings.add(it) }
        }
        return settings
    }

    private fun mapGetStandingOrderResultResponse(response: GetStandingOrderResultResponse): StandingOrderResult? {
        // Status is looked up from its code.
        return StandingOrderResult(response.transactionDocumentUrl,
                StandingOrderStatus.findByCode(response.standingOrderStatus))
    }

    private fun mapGetTransactionResultResponse(response: GetTransactionResultResponse): TransactionResult? {
        // transferState keeps the model default when the response has none.
        val transferResult = TransactionResult()
        transferResult.transactionDocumentUrl = response.transactionDocumentUrl
        if (response.transferState != null) {
            transferResult.transferState = TransferState.findByCode(response.transferState)
        }
        return transferResult
    }

    private fun mapKycStateData(response: GetKycStateResponse): KycStateData? {
        val data = KycStateData()
        data.isTransactionBlocked = response.isTransactionBlocked
        data.kycStateType = response.kycStateType
        // validUntil is read as epoch milliseconds.
        data.validUntil = Date(response.validUntil)
        return data
    }

    private fun mapLimitElectronicCashDocumentRequest(edit: LimitEdit, documentType: String): LimitElectronicCashDocumentRequest? {
        // Only the "preContract" type carries the edit's pre-contract reference; other types send
        // the type alone. getElectronicCashLimitDocuments passes its accountNumber argument here
        // as documentType.
        val request = LimitElectronicCashDocumentRequest()
        if (org.apache.commons.lang3.StringUtils.equals(documentType, "preContract")) {
            request.documentReference = edit.preContractReference
        }
        request.documentType = documentType
        return request
    }

    @Throws(Exception::class)
    private fun mapLimitElectronicCashDocumentResponse(limitElectronicCashDocumentResponse: LimitElectronicCashDocumentResponse): Document? {
        val document = Document()
        // The Base64 body is decoded. The name is encoded with the platform default charset and
        // decoded as UTF-8, which gives an equal name when the default is UTF-8, as it is on
        // Android.
        val encodedFile = Base64.decode(limitElectronicCashDocumentResponse.document, Base64.DEFAULT)
        document.name = String(limitElectronicCashDocumentResponse.documentName.toByteArray(Charset.defaultCharset()), StandardCharsets.UTF_8)
        document.data = encodedFile
        return document
    }

    /**
     * Codes are handled in input order; addVerificationCodeRequest decides what ends up in the
     * list.
     */
    private fun mapListVerificationCodeToRequest(verificationCodes: List<VerificationCode>): MutableList<VerificationCodeRequest> {
        val codes: MutableList<VerificationCodeRequest> = ArrayList()
        verificationCodes.forEach { verificationCode: VerificationCode -> addVerificationCodeRequest(codes, verificationCode) }
        return codes
    }

    private fun mapLoginResponse(sessionId: String, response: LoginResponse): Login? {
        // When SCA is required, only the session id, the SCA flag, the sub-portals and the
        // setRoojoomId value are set. Authentication method, countries, pop-up, portal flag,
        // timeout and agreement types are then the fields that mapStrongAuthenticationLoginResult
        // fills.
        val loginData = Login()
        loginData.sessionId = sessionId
        loginData.isScaRequired = response.isScaRequired
        if (!response.isScaRequired) {
            loginData.authenticationMethod = mapAuthenticationMethod(response.authenticationMethod)
            loginData.countryList = response.countryList
            loginData.setPopUpMessage(response.popUpMessage)
            loginData.hasPortal = response.hasPortal
            loginData.sessionTimeoutInMinutes = response.sessionTimeoutInMinutes
            if (response.agreementTypes != null) {
                loginData.setAgreementTypes(mapAgreeementTypes(response.agreementTypes))
            }
        }
        // Sub-portals are cleared first, so the list holds only this response's portals.
        loginData.subPortals.clear()
        loginData.subPortals.addAll(mapSubPortals(response.subPortals))
        loginData.setRoojoomId(response.roojoomId)
        return loginData
    }

    private fun mapPushNotificationConfiguration(response: GetPushNotificationTypeConfigurationResponse): PushNotificationConfiguration? {
        // Types and accounts are copied as they are.
        val notificationConfiguration = PushNotificationConfiguration()
        notificationConfiguration.availablePushNotificationTypes = response.availablePushNotificationTypes
        notificationConfiguration.pushNotificationAccounts = response.pushNotificationAccounts
        return notificationConfiguration
    }

    private fun mapSendPrivatraOnboardingRequest(
        accountIdentifier: String, privatraCardRequestToken: String, deviceId: String,
    ): SendPrivatraOnboardingRequest {
        // Wraps the account identifier and card token with the fixed method name and a signature
        // holding deviceId.
        return SendPrivatraOnboardingRequest().apply {
            this.accountIdentifier = accountIdentifier
            this.privatraCardRequestToken = privatraCardRequestToken
            this.authenticationMethodName = AUTHENTICATION_METHOD_NAME_KOBIL
            this.signature = Signature().apply { this.deviceId = deviceId }
        }
    }

    private fun mapStandingOrders(_standingOrders: List<StandingOrderModel>?): List<at.melnemex.mbanking.models.StandingOrder> {
        // A null list maps to an empty list; order is kept.
        val standingOrders = mutableListOf<at.melnemex.mbanking.models.StandingOrder>()

        _standingOrders?.forEach { standingOrders.add(mapStandingOrder(it)) }

        return standingOrders
    }

    private fun mapStatement(
        recipientAccountIdentifier: String, statement: at.melnemex.mbanking.services.backend.model.responses.Statement,
    ): Statement {
        // A foreign amount needs both amount and currency, or it stays null. Charges use the
        // statement's own currency.
        val result = at.melnemex.mbanking.models.Statement()

        Calendar.getInstance().apply {
            setTimeInMillis(statement.bookingDate)
        }

        val amount = Amount(statement.amount, statement.currency)

        result.id = statement.id
        result.text = statement.text
        // Booking and value dates are converted to Calendars through longToCalendar.
        result.bookingDate = _COROUTINE.AppUtils.run { statement.bookingDate.longToCalendar() }
        result.amount = amount
        result.additionalInfo = statement.additionalInfo
        result.valueDate = _COROUTINE.AppUtils.run { statement.valueDate.longToCalendar() }
        result.transactionDate = statement.transactionDate

        val foreignAmount =
            if (statement.foreignAmount == null || statement.foreignCurrency == null) {
                null
            } else Amount(statement.foreignAmount, statement.foreignCurrency)

        // The exchange rate text is parsed as BigDecimal. Non-numeric text throws
        // NumberFormatException and fails the stream.
        val exchangeRate = if (statement.exchangeRate == null) {
            null
        } else BigDecimal(statement.exchangeRate)

        val charges = if (statement.charges == null) {
            null
        } else Amount(statement.charges, statement.currency)

        result.foreignAmount = foreignAmount
        result.exchangeRate = exchangeRate
        result.charges = charges

        result.recipientName = statement.recipientName
        result.originatorName = statement.originatorName

        result.setDirectDebitReturnPossible(statement.isDirectDebitReturnPossible)
        // Every statement is stamped with the account identifier passed in, not a value taken from
        // the statement.
        result.recipientAccountNumber = recipientAccountIdentifier
        result.ownReference = statement.ownReference

        // Incomplete categories map to null, following the rules in mapCategory.
        result.category = mapCategory(statement.category)

        result.recordingApplication = statement.recordingApplication
        result.recordingBranch = statement.recordingBranch
        result.statementType = statement.statementType
        result.autoCategorized = statement.autoCategorized

        return result
    }

    private fun mapStatementDetails(response: GetStatementDetailResponse): StatementDetail {
        return StatementDetail().also {
            // Amount and currency come from the response, and the booking date becomes a Calendar.
            it.amount = Amount(response.amount, response.currency)
            it.currency = response.currency
            it.originatorAccountIdentifier = response.originatorAccountIdentifier
            it.originatorBankIdentifier = response.originatorBankIdentifier
            it.originatorName = response.originatorName
            it.orderType = response.orderType
            it.bookingDate = _COROUTINE.AppUtils.run { response.bookingDate.longToCalendar() }
            it.recipientName = response.recipientName
            it.orderReference = response.orderReference
            it.recipientAccountIdentifier = response.recipientAccountIdentifier
            it.recipientBankIdentifier = response.recipientBankIdentifier
            it.recipientName = response.recipientName
            it.usage = response.usage
            it.paymentReference = response.paymentReference
        }
    }

    private fun mapStatements(
        recipientAccountIdentifier: String,
        statements: List<at.melnemex.mbanking.services.backend.model.responses.Statement>?,
    ): List<Statement> {
        // A null list maps to an empty list; order is kept.
        val result = mutableListOf<Statement>()
        statements?.forEach { result.add(mapStatement(recipientAccountIdentifier, it)) }
        return result
    }

    private fun mapStrongAuthenticationLoginResult(response: GetStrongAuthenticationLoginResultResponse): StrongAuthenticationLoginResult {
        // Fills the login fields that mapLoginResponse leaves out when SCA is required. Agreement
        // types are appended, and unknown codes are skipped.
        return StrongAuthenticationLoginResult().apply {
            authenticationMethod = mapAuthenticationMethod(response.authenticationMethod)
            countryList = response.countryList
            hasPortal = response.hasPortal
            popUpMessage = response.popUpMessage
            sessionTimeoutInMinutes = response.sessionTimeoutInMinutes

            response.agreementTypes?.let { agreementTypes.addAll(mapAgreeementTypes(it)) }
            subPortals = mapSubPortals(response.subPortals)
        }
    }

    private fun mapStrongAuthenticationRequest(deviceId: String, strongAuthenticationType: StrongAuthenticationType): StrongAuthenticationRequest {
        // deviceId goes into the signature, the reference stays null and the type is sent by its
        // enum name.
        val request = StrongAuthenticationRequest()
        val signature = Signature()
        request.signature = signature
        signature.deviceId = deviceId

        request.authenticationMethodName = AUTHENTICATION_METHOD_NAME_KOBIL
        request.txReference = null
        request.strongAuthenticationType = strongAuthenticationType.name

        return request
    }

    private fun mapStrongAuthenticationResponse(response: StrongAuthenticationResponse): StrongAuthentication {
        // Keeps the reference as transactionId, plus the verification code.
        return StrongAuthentication().apply {
            transactionId = response.txReference
            verificationCode = response.verificationCode
        }
    }

    private fun mapStrongAuthenticationResult(response: GetStrongAuthenticationResultResponse): StrongAuthenticationResult {
        return StrongAuthenticationResult().also {
            // Only the authenticated flag is kept.
            it.isAuthenticated = response.isAuthenticated
        }
    }

    private fun mapSubPortals(list: List<SubPortal>): MutableList<at.melnemex.mbanking.models.SubPortal> {
        // The local id is the portal id's hashCode widened to Long, so two ids with equal hash
        // codes share it. A blank owner gets the default prefix plus the index from indexOf, which
        // finds the first equal element, so equal entries share a number. A blank portal type
        // becomes empty.
        val subPortals = mutableListOf<at.melnemex.mbanking.models.SubPortal>()

        list.forEach {
            val subPortal = at.melnemex.mbanking.models.SubPortal(
                it.portalId, it.portalNumber, it.portalId.hashCode().toLong(),
                if (org.apache.commons.lang3.StringUtils.isNotBlank(it.ownerName)) {
                    it.ownerName
                } else DEFAULT_PORTAL_NAME + list.indexOf(it),
                it.isDefaultPortal, it.lastLogin, it.isBusinessPortal,
                if (org.apache.commons.lang3.StringUtils.isNotBlank(it.portalType)) it.portalType else ""
            )
            subPortals.add(subPortal)
        }

        return subPortals
    }

    private fun mapTemplate(template: at.melnemex.mbanking.services.backend.model.Template): Template {
        // A blank amount gives null; otherwise the amount is fixed to EUR, whatever the account.
        val amount =
            if (org.apache.commons.lang3.StringUtils.trimToNull(template.amount) == null) null else Amount(
            template.amount,
            "EUR"
        )

        val result = Template(
            template.name, amount, template.recipient,
            template.accountIdentifier, template.accountIdentifierPrefix,
            template.bankIdentifier, template.variableSymbol, template.constantSymbol, template.specificSymbol,
            template.secondaryId, template.secondaryIdType
        )

        // A payment reference excludes the usage: when a reference is present, reasonOfPayment is
        // not filled.
        if (template.paymentReference != null) {
            result.paymentReference = template.paymentReference
        } else {
            result.reasonOfPayment = template.usage
        }
        result.secondaryId = template.secondaryId
        // The raw type text goes to the constructor, and is turned into the enum only when it has
        // content.
        if (org.apache.commons.lang3.StringUtils.trimToNull(template.secondaryIdType) != null) {
            result.secondaryIdType = SecondaryIdType.getByCode(template.secondaryIdType)
        }

        return result
    }

    private fun mapTemplates(list: List<at.melnemex.mbanking.services.backend.model.Template>): List<Template> {
        val templates = mutableListOf<Template>()
        list.forEach { templates.add(mapTemplate(it)) }
        return templates
    }

    private fun mapToVerificationCodes(response: AbstractUpdateContactDataResponse): UpdateContactData {
        // Unknown verification code types are skipped.
        val verificationCodeTypes = mutableListOf<VerificationCodeType>()
        response.verificationCodeTypes.forEach { code -> VerificationCodeType.fromCode(code)?.let { verificationCodeTypes.add(it) } }
        return UpdateContactData(verificationCodeTypes, response.txReference)
    }

    private fun mapTransactionType(type: TransactionType): String? {
        // A type whose code the backend enum does not know gives null, which is then sent as the
        // transaction type.
        val transactionType = at.melnemex.mbanking.services.backend.model.requests.TransactionType.getByCode(type.code)
        return transactionType?.code
    }

    private fun mapTransfer(transfer: at.melnemex.mbanking.services.backend.model.Transfer): Transfer {
        // Dates become Calendars, and the execution time is reformatted so that "1430" becomes
        // "14:30".
        val executionDate = _COROUTINE.AppUtils.run { transfer.executionDate.longToCalendar() }
        val submissionDate = _COROUTINE.AppUtils.run { transfer.submissionDate.longToCalendar() }
        val amount = Amount(transfer.amount, transfer.currency)
        val result = Transfer(
            transfer.id, transfer.settlementAccount, amount, executionDate, submissionDate,
            transfer.recipient, transfer.accountIdentifier, transfer.accountIdentifierPrefix,
            transfer.bankIdentifier, transfer.variableSymbol, transfer.constantSymbol,
            transfer.specificSymbol, transfer.state, transfer.docUrl, mapErrors(transfer.errors),
            transfer.secondaryId, transfer.secondaryIdType, transfer.usage,
            transfer.paymentReference, formatExecutionTime(transfer.executionTime)
        )
        // The execution type is set only when it has content.
        if (org.apache.commons.lang3.StringUtils.trimToNull(transfer.executionType) != null) {
            result.executionType = ExecutionType.getByCode(transfer.executionType)
        }
        return result
    }

    private fun mapTransferRequest(transferData: TransferData): TransferRequest {
        // amount and executionDate must be set, or !! throws. An IBAN or BIC returned by an
        // earlier response, set by mapTransferResponse, is sent instead of the entered account or
        // bank identifier. A payment reference excludes the usage, as in mapTemplate.
        val request = TransferRequest()
        request.setSettlementAccount(transferData.settlementAccount)
        request.setAccountOwner(transferData.accountOwner)
        request.setAmount(transferData.amount!!.amount.toString())
        request.setCurrency(transferData.amount!!.currencyCode)
        request.setRecipient(transferData.recipient)
        request.setAccountIdentifier(if (transferData.accountIdentifierAsIban == null) transferData.accountIdentifier else transferData.accountIdentifierAsIban)
        request.setAccountIdentifierPrefix(transferData.accountIdentifierPrefix)
        request.setBankIdentifier(if (transferData.bankIdentifierAsBic == null) transferData.bankIdentifier else transferData.bankIdentifierAsBic)
        request.setVariableSymbol(transferData.variableSymbol)
        request.setConstantSymbol(transferData.constantSymbol)
        request.setSpecificSymbol(transferData.specificSymbol)
        request.setExecutionDate(transferData.executionDate!!.timeInMillis)

        if (transferData.paymentReference != null) {
            request.setPaymentReference(transferData.paymentReference)
        } else {
            request.setUsage(transferData.reasonOfPayment)
        }

        request.setAuthenticationMethodName(transferData.authenticationMethodName)
        request.setCheckOnly(transferData.isCheckOnly)

        request.setTxReference(transferData.txReference)
        request.setSignature(transferData.signature)

        request.setSaveRecipient(transferData.isSaveRecipient)

        request.setExecutionType(transferData.executionType)

        request.setSecondaryId(transferData.secondaryId)
        request.setSecondaryIdType(transferData.secondaryIdType)
        request.setSecondaryIdAsIban(transferData.secondaryIdAsIban)

        request.eamId = transferData.eamCreditorTransactionId
        request.executionTime = transferData.executionTime

        // The VOP id is sent only when a result exists.
        transferData.vopResult?.let { request.vopId = it.vopId }

        return request
    }

    private fun mapTransferResponse(response: TransferResponse): TransferData {
        // Keeps the normalised identifiers, state document URL, references and mapped VOP result.
        return TransferData().also {
            it.accountIdentifierAsIban = response.accountIdentifierAsIban
            it.bankIdentifierAsBic = response.bankIdentifierAsBic
            it.transferStateDocUrl = response.transferStateDocUrl
            it.txReference = response.txReference
            it.secondaryIdAsIban = response.secondaryIdAsIban
            response.vopResult?.let { vopResult -> it.vopResult = mapVopResult(vopResult) }
        }
    }

    private fun mapTransfers(list: List<at.melnemex.mbanking.services.backend.model.Transfer>): List<Transfer> {
        // Order is kept.
        val transfers = mutableListOf<Transfer>()
        list.forEach { transfers.add(mapTransfer(it)) }
        return transfers
    }

    private fun mapUpdateAffirmationAgreementRequest(
        agreed: Boolean,
        deviceId: String,
    ): UpdateAffirmationAgreementRequest {
        // Sends the agreed flag, the fixed method name and a signature holding deviceId.
        return UpdateAffirmationAgreementRequest().apply {
            this.isAgreed = agreed
            this.authenticationMethodName = AUTHENTICATION_METHOD_NAME_KOBIL
            this.signature = Signature().apply { this.deviceId = deviceId }
        }
    }

    private fun mapUpdateAffirmationNetigateAgreementRequest(
        agreedEmail: Boolean,
        agreedPhone: Boolean,
        deviceId: String?,
    ): UpdateAffirmationNetigateAgreementRequest {
        // agreedEmail and agreedPhone fill the two consent flags; deviceId may be null.
        return UpdateAffirmationNetigateAgreementRequest().apply {
            this.isAgreedEmail = agreedEmail
            this.isAgreedPhone = agreedPhone
            this.authenticationMethodName = AUTHENTICATION_METHOD_NAME_KOBIL
            this.signature = Signature().apply { this.deviceId = deviceId }
        }
    }

    private fun mapUpdateAuthorizationDeviceRequest(device: AuthorizationDevice): UpdateAuthorizationDeviceNameRequest {
        // Only the id and name are sent.
        return UpdateAuthorizationDeviceNameRequest().apply {
            this.id = device.id
            this.name = device.name
        }
    }

    private fun mapUpdateAuthorizationDeviceResponse(response: UpdateAuthorizationDeviceNameResponse): AuthorizationDevice? {
        // A response without a device gives null.
        return response.device?.let { mapAuthorizationDevice(it) }
    }

    private fun mapUpdateBigDataAgreementRequest(
        agreed: Boolean,
        deviceId: String,
    ): UpdateBigDataAgreementRequest {
        return UpdateBigDataAgreementRequest(agreed).apply {
            this.authenticationMethodName = AUTHENTICATION_METHOD_NAME_KOBIL
            this.signature = Signature().apply { this.deviceId = deviceId }
        }
    }

    private fun mapUpdateBlockCreditCardResponse(response: UpdateBlockCreditCardResponse): BlockCreditCardOrderResponse {
        return BlockCreditCardOrderResponse().apply {
            this.txReference = response.txReference
        }
    }

    private fun mapUpdateBlockElectronicCashResponse(response: UpdateBlockElectronicCashResponse): BlockCardOrderResponse {
        return BlockCardOrderResponse().apply {
            this.txReference = response.txReference
        }
    }

    private fun mapUpdateEboxAgreementRequest(agreed: Boolean, deviceId: String): UpdateEBoxAgreementRequest {
        // The agreed flag is sent as isSendToEBox.
        return UpdateEBoxAgreementRequest().apply {
            this.isSendToEBox = agreed
            this.authenticationMethodName = AUTHENTICATION_METHOD_NAME_KOBIL
            this.signature = Signature().apply { this.deviceId = deviceId }
        }
    }

    private fun mapUpdateElectronicCashLimitResponse(response: UpdateLimitElectronicCashResponse): LimitOrderResponse {
        return LimitOrderResponse().apply {
            this.txReference = response.txReference
            this.orderDocumentUrl = response.orderDocumentUrl
            this.preContractReference = response.preContractReference
        }
    }

    private fun mapUpdatePinReorderElectronicCashResponse(response: UpdatePinReorderElectronicCashResponse): PinReorderOrderResponse {
        return PinReorderOrderResponse().apply {
            this.txReference = response.txReference
        }
    }

    private fun mapUpdatePushNotificationSettingResponse(response: UpdatePushNotificationSettingResponse): AbstractPushNotificationSetting? {
        // An unknown type code is logged and gives null. A known type without a mapping branch is
        // logged by the check further down.
        if (PushNotificationSettingType.getByCode(response.pushNotificationSetting.notificationType) == null) {
            log.error("Unknown update response notification type: ${response.pushNotificationSetting.notificationType}")
            return null
        }

        val pushNotificationSetting = mapAbstractPushNotificationSetting(response.pushNotificationSetting)

        if (pushNotificationSetting == null) {
            log.error("Push notification type update not supported")
        }

        return pushNotificationSetting
    }

    private fun mapUpdateStandingOrderRequest(
        standingOrder: at.melnemex.mbanking.models.StandingOrder,
        deviceId: String,
    ): UpdateStandingOrderRequest {
        // The standing order is converted by mapStandingOrder and signed with deviceId.
        return UpdateStandingOrderRequest().apply {
            this.standingOrder = mapStandingOrder(standingOrder)
            this.authenticationMethodName = AUTHENTICATION_METHOD_NAME_KOBIL
            this.signature = Signature().apply { this.deviceId = deviceId }
        }
    }

    private fun mapVerificationCodeToRequest(verificationCode: VerificationCode): VerificationCodeRequest {
        // A missing type sends a null type code.
        return VerificationCodeRequest(verificationCode.code, verificationCode.type?.code)
    }

    private fun mapVopResult(result: at.melnemex.mbanking.services.backend.model.responses.VopResult?): VopResult? {

        // A null result gives null. Otherwise the result code is looked up and the matched name,
        // availability and UUID are copied.
        return result?.let {
            VopResult(
                VopResultType.getByCode(it.result),
                it.matchedName,
                it.serviceAvailable,
                it.uuid,
            )
        }
    }

    // The response handlers of the calls below; each one runs one of the result mappers above.
    private val getPersonalFinanceManagerTransactionResultDispatcher get() = BackendResponseDispatcher<ObservableSource<String>>(this, 7)
    /**
     * Each get() builds a new handler on every access, so each request gets its own instance bound
     * to this service.
     */
    private val getChangeAuthorizationDeviceStateTransactionResultRouter get() = BackendResponseRouter<ObservableSource<AuthorizationDevice>>(this, 14)
    private val getChangeStatementCategoryTransactionResultRouter get() = BackendResponseRouter<ObservableSource<Any>>(this, 11)
    private val changeSubPortalDispatcher get() = BackendResponseDispatcher<ObservableSource<String>>(this, 0)
    private val checkBankIdentifierResultRouter get() = BackendResponseSelector<ObservableSource<Any>>(this, 9)
    private val checkIbanResultDispatcher get() = BackendResponseDispatcher<ObservableSource<Any>>(this, 3)
    private val updateContactDataAgreementResultRouter get() = BackendResponseSelector<ObservableSource<UpdateContactData>>(this, 10)
    private val checkUpdatedContactDataSettingResultDispatcher get() = BackendResponseDispatcher<ObservableSource<UpdateContactData>>(this, 4)
    private val getEboxMessageAfterConfirmationDispatcher get() = BackendResponseDispatcher<EBoxMessage>(this, 26)
    private val createAuthorizationDeviceTransactionResultRouter get() = BackendResponseRouter<ObservableSource<AuthorizationDeviceActivationCode>>(this, 2)
    private val deleteAuthorizationDeviceResultDispatcher get() = BackendResponseDispatcher<ObservableSource<AuthorizationDevice>>(this, 17)
    private val deleteEboxMessageResultDispatcher get() = BackendResponseSelector<Boolean>(this, 3)
    /**
     * A plain function returning the reference String, used with map rather than flatMap.
     */
    private val deleteStandingOrderTransactionResultRouter get() = io.reactivex.functions.Function<BackendResponse, String> { deleteStandingOrderResult(it) }
    private val getAdviserResultRouter get() = BackendResponseSelector<ObservableSource<Adviser>>(this, 18)
    // Any code outside the selector's cases reaches its default, the affirmation agreement result.
    private val getAffirmationAgreementLambdaDispatcher get() = BackendResponseSelector<ObservableSource<AffirmationAgreement>>(this, -1)
    private val getAffirmationNetigateAgreementResultRouter get() = BackendResponseRouter<ObservableSource<AffirmationNetigateAgreement>>(this, 16)
    private val getAuthorizationDevicesTransactionResultRouter get() = BackendResponseRouter<ObservableSource<List<AuthorizationDevice>>>(this, 1)

    /**
     * A function rather than a property, because the handler must capture the setting in order to
     * echo it back. The unchecked cast narrows the star-projected source.
     */
    @Suppress("UNCHECKED_CAST")
    private fun deletePushNotificationSettingTransactionResultDispatcher(setting: AbstractPushNotificationSetting) =
        io.reactivex.functions.Function<BackendResponse, ObservableSource<AbstractPushNotificationSetting>> {
            deletePushNotificationSettingResult(setting, it) as ObservableSource<AbstractPushNotificationSetting>
        }

    override fun activatePersonalFinanceManager(
        active: Boolean,
        token: String,
        secret: String,
        deviceId: String,
        documents: List<String>,
    ): Observable<String> {
        // The action is opened before the headers so that getHeaderMap can attach its tag.
        // getRequestSet runs while the chain is assembled, after slot 0 has been filled.
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        val updatePfmActivationRequest = UpdatePfmActivationRequest()
        updatePfmActivationRequest.active = active
        // documents is copied into a new list, so later changes to the caller's list do not reach
        // the request.
        updatePfmActivationRequest.documents = ArrayList(documents)

        val signature = Signature()
        signature.deviceId = deviceId
        updatePfmActivationRequest.authenticationMethodName = "kobil"
        updatePfmActivationRequest.signature = signature

        backendRequest.getRequest()[0].updatePfmActivationRequest =
            updatePfmActivationRequest

        // token becomes the session header and secret the portal id header.
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(getPersonalFinanceManagerTransactionResultDispatcher)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }


    override fun changeAuthorizationDeviceState(
        token: String,
        device: AuthorizationDevice,
        secret: String,
    ): Observable<AuthorizationDevice> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        // The device's id and state name are sent.
        backendRequest.getRequest()[0].changeAuthorizationDeviceStateRequest =
            mapChangeAuthorizationDeviceStateRequest(device)

        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(getChangeAuthorizationDeviceStateTransactionResultRouter)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun changeStatementCategory(
        token: String,
        secret: String?,
        accountId: String?,
        categoryId: String?,
        categoryName: String?,
        enabled: Boolean,
        date: Date?
    ): Observable<*> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        // All nullable arguments except secret are unwrapped with !!, so a null account, category,
        // name or date throws synchronously. The date is sent as epoch milliseconds.
        backendRequest.getRequest()[0].changeStatementCategoryRequest = ChangeStatementCategoryRequest(
            accountId!!,
            categoryId!!,
            categoryName!!,
            enabled,
            date!!.time
        )
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(getChangeStatementCategoryTransactionResultRouter)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * This is the only call that does not compose applySchedulers. Its result therefore arrives on
     * whatever thread the post emits on.
     */
    override fun changeSubPortal(token: String, secondToken: String): Observable<String> {
        val backendRequest = createBackendRequest()
        // secondToken is both the target portal in the body and the portal id header.
        val changeSubPortalRequest = ChangeSubPortalRequest(secondToken)
        val backendResponseDarutabaseAction = enterDynatraceAction()
        backendRequest.getRequest()[0].changeSubPortalRequest = changeSubPortalRequest
        return backendInterface.post(
            backendRequest, getHeaderMap(
                token,
                backendResponseDarutabaseAction,
                secondToken
            )
        ).flatMap(changeSubPortalDispatcher)
            .compose(appendDynatrace(backendResponseDarutabaseAction, getRequestSet(backendRequest)))
    }

    override fun checkBankIdentifier(
        token: String,
        bankIdentifier: String,
        bankAccountNumber: String,
        secret: String
    ): Observable<Any> {
        val requestData = CheckBankIdentifierRequest()
        requestData.bankIdentifier = bankIdentifier
        // bankAccountNumber travels as the request's account number.
        requestData.accountNumber = bankAccountNumber
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        backendRequest.getRequest().get(0).setCheckBankIdentifierRequest(requestData)

        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(checkBankIdentifierResultRouter)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun checkIban(token: String, iban: String, secret: String): Observable<Any> {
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

    override fun checkUpdatedContactDataAgreement(
        token: String,
        agreement: ContactDataAgreement,
        secret: String
    ): Observable<UpdateContactData> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        // Sends the agreement unsigned; whether the backend only checks depends on its checkOnly
        // flag.
        backendRequest.getRequest()[0].updateContactDataAgreementRequest =
            mapContactDataAgreementRequest(agreement)

        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(updateContactDataAgreementResultRouter)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))

    }

    override fun checkUpdatedContactDataSetting(
        token: String,
        agreement: ContactDataAgreement,
        secret: String
    ): Observable<UpdateContactData> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        // Always sends a check-only request.
        backendRequest.getRequest()[0].updateContactDataRequest =
            mapCheckUpdateContactDataSettings(agreement)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(checkUpdatedContactDataSettingResultDispatcher)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))

    }

    override fun confirmEboxMessage(
        token: String,
        messageUuid: String,
        confirmationType: String,
        secret: String
    ): Observable<EBoxMessage> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        val requestData = ConfirmEBoxMessageRequest()
        requestData.messageUuid = messageUuid
        requestData.confirmationType = confirmationType
        backendRequest.getRequest()[0].confirmEBoxMessageRequest = requestData

        // map is used because the handler returns the message itself.
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .map(getEboxMessageAfterConfirmationDispatcher)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun createAuthorizationDevice(
        token: String,
        name: String,
        type: String,
        secret: String
    ): Observable<AuthorizationDeviceActivationCode> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        // type becomes the signature's device id, as mapCreateAuthorizationDeviceRequest shows.
        backendRequest.getRequest()[0].createAuthorizationDeviceRequest =
            mapCreateAuthorizationDeviceRequest(name, type)

        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(createAuthorizationDeviceTransactionResultRouter)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun deleteAuthorizationDevice(
        token: String,
        device: AuthorizationDevice,
        secret: String
    ): Observable<AuthorizationDevice> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        backendRequest.getRequest()[0].deleteAuthorizationDeviceRequest =
            mapDeleteAuthorizationDeviceRequest(device)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(deleteAuthorizationDeviceResultDispatcher)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun deleteEboxMessage(
        token: String,
        messageUuid: String,
        secret: String
    ): Observable<Boolean> {

        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        val requestData = DeleteEBoxMessageRequest()
        requestData.messageUuid = messageUuid
        backendRequest.getRequest().get(0).deleteEBoxMessageRequest = requestData

        // map is used because the handler yields a Boolean.
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .map(deleteEboxMessageResultDispatcher)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun deletePushNotificationSetting(
        token: String,
        setting: AbstractPushNotificationSetting,
        secret: String
    ): Observable<AbstractPushNotificationSetting> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        // Only the id and type code of the setting are sent; the stream emits the setting passed
        // in.
        backendRequest.getRequest().get(0).deletePushNotificationSettingRequest = mapDeletePushNotificationSettingRequest(setting)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(deletePushNotificationSettingTransactionResultDispatcher(setting))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun deleteStandingOrder(
        token: String,
        standingOrder: at.melnemex.mbanking.models.StandingOrder,
        deviceId: String,
        secret: String
    ): Observable<String> {

        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        // The whole order is sent with the fixed method name and a signature holding deviceId.
        val deleteStandingOrderRequest = DeleteStandingOrderRequest()
        deleteStandingOrderRequest.standingOrder = mapStandingOrder(standingOrder)
        deleteStandingOrderRequest.authenticationMethodName = "kobil"

        val signature = Signature()
        signature.deviceId = deviceId
        deleteStandingOrderRequest.signature = signature

        backendRequest.getRequest()[0].deleteStandingOrderRequest = deleteStandingOrderRequest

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

    override fun getAdviser(token: String, secret: String): Observable<Adviser> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        // The adviser request has no fields.
        backendRequest.getRequest()[0].adviserRequest = AdviserRequest()
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(getAdviserResultRouter)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun getAffirmationAgreement(
        token: String,
        secret: String
    ): Observable<AffirmationAgreement> {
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

    override fun getAffirmationNetigateAgreement(
        token: String,
        secret: String
    ): Observable<AffirmationNetigateAgreement> {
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

    override fun getAuthorizationDevices(
        token: String,
        usageType: AuthorizationDevicesUsageType,
        secret: String
    ): Observable<List<AuthorizationDevice>> {

        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()

        // An unknown usage type throws here, synchronously, after the Dynatrace action has already
        // been entered.
        val getAuthorizationDevicesRequest = GetAuthorizationDevicesRequest(
            mapAuthorizationDeviceUsageType(usageType)
        )

        backendRequest.getRequest().get(0).getAuthorizationDevicesRequest =
            getAuthorizationDevicesRequest

        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(getAuthorizationDevicesTransactionResultRouter)
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    /**
     * The Backend service manages the requests to the backend.
     *
     * Each single call will:
     *  - start a Dynatrace action
     *  - create the headers required
     *  - make the call
     *  - parse the response
     */
  override fun getBigDataAgreement(sessionToken : String, locale : String) : Observable<BigDataAgreement> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()

    val getBigDataAgreementRequest = GetBigDataAgreementRequest()
    val baseRequest = createBackendRequest()
    baseRequest.request[0].setGetBigDataAgreementRequest(getBigDataAgreementRequest)
    // locale fills the portal id position of getHeaderMap, so it is sent as X-3BEG-PortalId. The
    // same holds for the locale arguments of the calls that follow.
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseDispatcher<ObservableSource<BigDataAgreement>>(this, 22))
        .compose(applySchedulers())
        .compose(appendDynatrace<BigDataAgreement>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getBigDataSettings(sessionToken: String, locale: String) : Observable<BigDataSettings> {
    log.javaClass
    val request = createBackendRequest()
    val getBigDataSettingsRequest = GetBigDataSettingsRequest()
    val dynatraceSession = enterDynatraceAction()

    request.request[0].setGetBigDataSettingsRequest(getBigDataSettingsRequest)

    return backendInterface.post(request, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseRouter<ObservableSource<BigDataSettings>>(this, 5))
        .compose(applySchedulers())
        .compose(appendDynatrace<BigDataSettings>(dynatraceSession, getRequestSet(request)))
  }

  override fun getBlockCreditCard(sessionToken : String, accountNumber : String, cardIndex : String, locale : String) : Observable<BlockCreditCardInfo> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getBlockCreditCardRequest   = GetBlockCreditCardRequest()
    getBlockCreditCardRequest.cardIndex = cardIndex
    getBlockCreditCardRequest.accountNumber = accountNumber
    baseRequest.request[0].setGetBlockCreditCardRequest(getBlockCreditCardRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseSelector<ObservableSource<BlockCreditCardInfo>>(this, 7))
        .compose(applySchedulers())
        .compose(appendDynatrace<BlockCreditCardInfo>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getBlockElectronicCash(sessionToken : String, accountNumber : String?, cardIndex : String?, locale : String) : Observable<BlockCardInfo> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getBlockElectronicCashRequest   = GetBlockElectronicCashRequest()
    // A null account number or card index is sent as null.
    getBlockElectronicCashRequest.accountNumber = accountNumber
    getBlockElectronicCashRequest.cardIndex = cardIndex
    baseRequest.request[0].setGetBlockElectronicCashRequest(getBlockElectronicCashRequest)
    val headers = getHeaderMap(sessionToken, dynatraceSession, locale)
    return backendInterface.post(baseRequest, headers)
        .flatMap(BackendResponseSelector<ObservableSource<BlockCardInfo>>(this, 23))
        .compose(applySchedulers())
        .compose(appendDynatrace<BlockCardInfo>(dynatraceSession, getRequestSet(baseRequest)))
  }


  override fun getPrivatraOnboarding(sessionToken : String, locale : String) : Observable<PrivatraOnboardingData> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val privatraOnboardingRequest = GetPrivatraOnboardingRequest()
    baseRequest.request[0].setGetPrivatraOnboardingRequest(privatraOnboardingRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseRouter<ObservableSource<PrivatraOnboardingData>>(this, 12))
        .compose(applySchedulers())
        .compose(appendDynatrace<PrivatraOnboardingData>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getPrivatraOnboardingDocuments(sessionToken : String, documentType : String, locale : String) : Observable<Document> {
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val privatraDocumentRequest = PrivatraDocumentRequest()
    privatraDocumentRequest.setDocumentType(documentType)
    baseRequest.request[0].setPrivatraDocumentRequest(privatraDocumentRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseSelector<ObservableSource<Document>>(this, 5))
        .compose(applySchedulers())
        .compose(appendDynatrace<Document>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getPrivatraOnboardingResult(sessionToken : String, transactionId : String, type : TransactionType, locale : String) : Observable<Boolean> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val privatraOnboardingResultRequest = GetPrivatraOnboardingResultRequest()
    privatraOnboardingResultRequest.setTransactionId(transactionId)
    // mapTransactionType turns the app type into the backend code; an unknown code is sent as
    // null.
    privatraOnboardingResultRequest.setTransactionType(mapTransactionType(type))
    baseRequest.request[0].setGetPrivatraOnboardingResultRequest(privatraOnboardingResultRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseDispatcher<ObservableSource<Boolean>>(this, 9))
        .compose(applySchedulers())
        .compose(appendDynatrace<Boolean>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getContactData(sessionToken : String, locale : String) : Observable<ContactDataAgreement> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getContactDataAgreementRequest = GetContactDataAgreementRequest()
    baseRequest.request[0].setGetContactDataAgreementRequest(getContactDataAgreementRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseRouter<ObservableSource<ContactDataAgreement>>(this, 25))
        .compose(applySchedulers())
        .compose(appendDynatrace<ContactDataAgreement>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getContactDataAgreementResult(sessionToken : String, transactionId : String, type : TransactionType, locale : String) : Observable<AgreementTransactionResult> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getContactDataAgreementResultRequest = GetAgreementResultRequest()
    getContactDataAgreementResultRequest.setTransactionId(transactionId)
    getContactDataAgreementResultRequest.setTransactionType(mapTransactionType(type))
    baseRequest.request[0].setGetAgreementResultRequest(getContactDataAgreementResultRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseSelector<ObservableSource<AgreementTransactionResult>>(this, 15))
        .compose(applySchedulers())
        .compose(appendDynatrace<AgreementTransactionResult>(dynatraceSession, getRequestSet(baseRequest)))

  }

  override fun getContactDataTransactionResult(sessionToken : String, transactionId : String, transactionType : TransactionType, locale : String) : Observable<ContactDataTransactionResult> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getContactDataResultRequest = GetContactDataResultRequest()

    getContactDataResultRequest.setTransactionId(transactionId)
    getContactDataResultRequest.setTransactionType(mapTransactionType(transactionType))

    baseRequest.request[0].setGetContactDataResultRequest(getContactDataResultRequest)

    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseDispatcher<ObservableSource<ContactDataTransactionResult>>(this, 5))
        .compose(applySchedulers())
        .compose(appendDynatrace<ContactDataTransactionResult>(dynatraceSession, getRequestSet(baseRequest)))

  }

  override fun getCreateAuthorizationDeviceTransactionResult(sessionToken : String, transactionId : String, type : TransactionType, locale : String) : Observable<CreateAuthorizationDeviceTransactionResult> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val createAuthorizationDeviceResultRequest = GetCreateAuthorizationDeviceResultRequest()
    createAuthorizationDeviceResultRequest.setTransactionId(transactionId)
    createAuthorizationDeviceResultRequest.setTransactionType(mapTransactionType(type))
    baseRequest.request[0].setGetCreateAuthorizationDeviceResultRequest(createAuthorizationDeviceResultRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseRouter<ObservableSource<CreateAuthorizationDeviceTransactionResult>>(this, 9))
        .compose(applySchedulers())
        .compose(appendDynatrace<CreateAuthorizationDeviceTransactionResult>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getCreditCardAccounts(sessionToken : String, locale : String?) : Observable<List<CreditCardAccount>> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getCreditCardAccountsRequest = GetCreditCardAccountsRequest()
    baseRequest.request[0].setGetCreditCardAccountsRequest(getCreditCardAccountsRequest)
    // locale may be null, in which case no portal id header is sent. map is used because the
    // handler returns the list itself.
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .map(BackendResponseRouter<List<CreditCardAccount>>(this, 27))
        .compose(applySchedulers())
        .compose(appendDynatrace<List<CreditCardAccount>>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getDefaultTransactionResultRequest(sessionToken: String, transactionId: String, transactionType: TransactionType, locale: String): Observable<GetDefaultTransactionResultResponse> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getDefaultTransactionResultRequest = GetDefaultTransactionResultRequest()
    getDefaultTransactionResultRequest.setTransactionId(transactionId)
    getDefaultTransactionResultRequest.setTransactionType(mapTransactionType(transactionType))

    baseRequest.request[0].setGetDefaultTransactionResultRequest(getDefaultTransactionResultRequest)

    // A lambda instead of a handler; the unchecked cast narrows the star-projected result of
    // defaultTransactionResultRequestResult.
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap { defaultTransactionResultRequestResult(it) as ObservableSource<GetDefaultTransactionResultResponse> }
        .compose(applySchedulers())
        .compose(appendDynatrace<GetDefaultTransactionResultResponse>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getDevicePairingSetting(sessionToken : String, locale : String, deviceId : String) : Observable<DevicePairingSetting> {
    log.javaClass
    val baseRequest = createBackendRequest()
    val getDevicePairingSettingRequest = GetDevicePairingSettingRequest(deviceId)
    val dynatraceSession = enterDynatraceAction()
    baseRequest.request[0].setGetDevicePairingSettingRequest(getDevicePairingSettingRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseDispatcher<ObservableSource<DevicePairingSetting>>(this, 16))
        .compose(applySchedulers())
        .compose(appendDynatrace<DevicePairingSetting>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getDirectDebitReturnTransactionResult(sessionToken : String, transactionId : String, type : TransactionType, locale : String) : Observable<DirectDebitReturnTransactionResult> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val directDebitReturnResultRequest = GetDirectDebitReturnResultRequest()
    directDebitReturnResultRequest.setTransactionId(transactionId)
    directDebitReturnResultRequest.setTransactionType(mapTransactionType(type))
    baseRequest.request[0].setGetDirectDebitReturnResultRequest(directDebitReturnResultRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseRouter<ObservableSource<DirectDebitReturnTransactionResult>>(this, 23))
        .compose(applySchedulers())
        .compose(appendDynatrace<DirectDebitReturnTransactionResult>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getEBoxMessages(sessionToken : String, eBoxUuid : String?, from : Long?, to : Long?, queryString : String, locale : String) : Observable<List<EBoxMessage>> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getEBoxMessagesRequest = GetEBoxMessagesRequest()
    // A null e-box UUID and null from or to bounds are sent as given.
    getEBoxMessagesRequest.seteBoxUuid(eBoxUuid)
    getEBoxMessagesRequest.setFrom(from)
    getEBoxMessagesRequest.setTo(to)
    getEBoxMessagesRequest.setQueryString(queryString)
    baseRequest.request[0].setGetEBoxMessagesRequest(getEBoxMessagesRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .map(BackendResponseRouter<List<EBoxMessage>>(this, 18))
        .compose(applySchedulers())
        .compose(appendDynatrace<List<EBoxMessage>>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getEServiceOrderStateAccountList(sessionToken : String, locale : String) : Observable<List<ElectronicCashAccount>> {
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getEServiceAccounts = GetEServiceOrderStateAccountListRequest()
    baseRequest.request[0].setGetEServiceOrderStateAccountListRequest(getEServiceAccounts)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .map(BackendResponseSelector<List<ElectronicCashAccount>>(this, 12))
        .compose(applySchedulers())
        .compose(appendDynatrace<List<ElectronicCashAccount>>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getEServiceOrderStates(sessionToken : String, accountNumber : String, cardIndex : String, locale : String) : Observable<List<AEServiceOrderState>> {
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val serviceOrderStateRequest = EServiceOrderStateRequest()
    // The sub-request is placed in the envelope before its fields are set. This works because the
    // envelope holds the same object.
    baseRequest.request[0].seteServiceOrderStateRequest(serviceOrderStateRequest)
    serviceOrderStateRequest.setAccountNumber(accountNumber)
    serviceOrderStateRequest.setCardIndex(cardIndex)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .map(BackendResponseSelector<List<AEServiceOrderState>>(this, 21))
        .compose(applySchedulers())
        .compose(appendDynatrace<List<AEServiceOrderState>>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getEShopProducts(sessionToken: String, locale: String): Observable<List<EShopProductsItem>> {
    val dynatraceSession = enterDynatraceAction()
    log.javaClass
    val baseRequest = createBackendRequest()
    val getEShopProductsRequest = GetEShopProductsRequest()
    baseRequest.request[0].setGetEShopProductsRequest(getEShopProductsRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseSelector<ObservableSource<List<EShopProductsItem>>>(this, 25))
        .compose(applySchedulers())
        .compose(appendDynatrace<List<EShopProductsItem>>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getEboxAgreement(sessionToken : String, locale : String) : Observable<EboxAgreement> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val getEboxAgreementRequest = GetEBoxAgreementRequest()
    val baseRequest = createBackendRequest()
    baseRequest.request[0].setGetEBoxAgreementRequest(getEboxAgreementRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseRouter<ObservableSource<EboxAgreement>>(this, 24))
        .compose(applySchedulers())
        .compose(appendDynatrace<EboxAgreement>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getEboxMessageAttachment(sessionToken : String, attachmentUuid : String, locale : String) : Observable<EBoxMessageAttachmentData> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getEBoxMessageAttachmentRequest = GetEBoxMessageAttachmentRequest()
    getEBoxMessageAttachmentRequest.setAttachmentUuid(attachmentUuid)
    baseRequest.request[0].setGetEBoxMessageAttachmentRequest(getEBoxMessageAttachmentRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .map(BackendResponseRouter<EBoxMessageAttachmentData>(this, 13))
        .compose(applySchedulers())
        .compose(appendDynatrace<EBoxMessageAttachmentData>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getEboxMessageConversation(sessionToken : String, messageUuid : String, locale : String) : Observable<List<EBoxMessageDetail>> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getEboxMessageConversationRequest = GetEBoxMessageConversationRequest()
    getEboxMessageConversationRequest.setMessageUuid(messageUuid)
    baseRequest.request[0].setGetEBoxMessageConversationRequest(getEboxMessageConversationRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .map(BackendResponseRouter<List<EBoxMessageDetail>>(this, 6))
        .compose(applySchedulers())
        .compose(appendDynatrace<List<EBoxMessageDetail>>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getEboxStatistic(sessionToken : String, locale : String) : Observable<EboxStatistic> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val eBoxStatisticRequest = GetEBoxStatisticRequest()
    baseRequest.request[0].setGetEBoxStatisticRequest(eBoxStatisticRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .flatMap(BackendResponseSelector<ObservableSource<EboxStatistic>>(this, 8))
        .compose(applySchedulers())
        .compose(appendDynatrace<EboxStatistic>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getEboxes(sessionToken : String, locale : String) : Observable<List<EBox>> {
    log.javaClass
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getEBoxesRequest = GetEBoxesRequest()
    baseRequest.request[0].setGetEBoxesRequest(getEBoxesRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .map(BackendResponseDispatcher<List<EBox>>(this, 23))
        .compose(applySchedulers())
        .compose(appendDynatrace<List<EBox>>(dynatraceSession, getRequestSet(baseRequest)))
  }

  override fun getElectronicCashAccounts(sessionToken : String, locale : String) : Observable<List<ElectronicCashAccount>> {
    val dynatraceSession = enterDynatraceAction()
    val baseRequest = createBackendRequest()
    val getElectronicCashAccountsRequest = GetElectronicCashAccountsRequest()
    baseRequest.request[0].setGetElectronicCashAccountsRequest(getElectronicCashAccountsRequest)
    return backendInterface.post(baseRequest, getHeaderMap(sessionToken, dynatraceSession, locale))
        .map(BackendResponseDispatcher<List<ElectronicCashAccount>>(this, 6))
        .compose(applySchedulers())
        .compose(appendDynatrace<List<ElectronicCashAccount>>(dynatraceSession, getRequestSet(baseRequest)))
  }

    override fun getElectronicCashLimit(sessionId: String, accountNumber: String, cardIndex: String, authToken: String): io.reactivex.Observable<LimitElectronicCash> {

        log.debug("Retrieve electronic cash limit.")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getLimitElectronicCashRequest = GetLimitElectronicCashRequest()
        getLimitElectronicCashRequest.accountNumber = accountNumber
        getLimitElectronicCashRequest.cardIndex = cardIndex
        // authToken fills the portal id header.
        request.request!![0].getLimitElectronicCashRequest = getLimitElectronicCashRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseDispatcher<ObservableSource<LimitElectronicCash>>(this, 1))
            .compose(applySchedulers<LimitElectronicCash>())
            .compose(appendDynatrace<LimitElectronicCash>(dynatraceSession, getRequestSet(request)))
    }

    override fun getElectronicCashLimitDocuments(
        sessionId: String,
        limitEdit: LimitEdit,
        accountNumber: String,
        authToken: String
    ): io.reactivex.Observable<Document> {
        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        // accountNumber is passed as the document type; the value "preContract" attaches the
        // edit's pre-contract reference.
        request.request!![0].limitElectronicCashDocumentRequest = mapLimitElectronicCashDocumentRequest(limitEdit, accountNumber)

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseRouter<ObservableSource<Document>>(this, 4))
            .compose(applySchedulers<Document>())
            .compose(appendDynatrace<Document>(dynatraceSession, getRequestSet(request)))
    }

    override fun getEncryptedUserData(sessionId: String, deviceId: String?, signature: String?, authToken: String): io.reactivex.Observable<EncryptedUserData> {

        log.debug("getEncryptedUserData")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val encryptUserDataRequest = EncryptUserDataRequest()
        // signature is sent as the password and deviceId as the user.
        encryptUserDataRequest.password = signature
        encryptUserDataRequest.user = deviceId
        request.request!![0].encryptUserDataRequest = encryptUserDataRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseDispatcher<ObservableSource<EncryptedUserData>>(this, 10))
            .compose(applySchedulers<EncryptedUserData>())
            .compose(appendDynatrace<EncryptedUserData>(dynatraceSession, getRequestSet(request)))
    }

    override fun getFeatureList(sessionId: String, authToken: String): io.reactivex.Observable<GetFeaturesServices> {
        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getFeaturesRequest = GetFeaturesRequest()
        request.request!![0].getFeaturesRequest = getFeaturesRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseDispatcher<ObservableSource<GetFeaturesServices>>(this, 21))
            .compose(applySchedulers<GetFeaturesServices>())
            .compose(appendDynatrace<GetFeaturesServices>(dynatraceSession, getRequestSet(request)))
    }


    override fun getKycState(sessionId: String, authToken: String): io.reactivex.Observable<KycStateData> {

        log.debug("")
        val dynatraceSession = enterDynatraceAction()

        val getKycStateRequest = GetKycStateRequest()
        val request = createBackendRequest()
        request.request!![0].getKycStateRequest = getKycStateRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseRouter<ObservableSource<KycStateData>>(this, 0))
            .compose(applySchedulers<KycStateData>())
            .compose(appendDynatrace<KycStateData>(dynatraceSession, getRequestSet(request)))
    }

    override fun getPersonalFinanceManagerTransactionResult(
        sessionId: String,
        transactionId: String,
        transactionType: TransactionType,
        authToken: String
    )
            : io.reactivex.Observable<GetPersonalFinanceManagerTransactionResult> {

        log.debug("")
        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getPersonalFinanceManagerResultRequest = GetPersonalFinanceManagerResultRequest()
        getPersonalFinanceManagerResultRequest.transactionId = transactionId
        getPersonalFinanceManagerResultRequest.transactionType = mapTransactionType(transactionType)
        request.request!![0].getPersonalFinanceManagerResultRequest = getPersonalFinanceManagerResultRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseDispatcher<ObservableSource<GetPersonalFinanceManagerTransactionResult>>(this, 29))
            .compose(applySchedulers<GetPersonalFinanceManagerTransactionResult>())
            .compose(appendDynatrace<GetPersonalFinanceManagerTransactionResult>(dynatraceSession, getRequestSet(request)))
    }

    override fun getPfmInitializationData(sessionId: String, authToken: String): io.reactivex.Observable<PfmInitialization> {
        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getPfmInitializationDataRequest = GetPfmInitializationDataRequest()
        request.request!![0].getPfmInitializationDataRequest = getPfmInitializationDataRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseRouter<ObservableSource<PfmInitialization>>(this, 21))
            .compose(applySchedulers<PfmInitialization>())
            .compose(appendDynatrace<PfmInitialization>(dynatraceSession, getRequestSet(request)))
    }

    override fun getPinReorderElectronicCash(sessionId: String, accountNumber: String?, cardIndex: String?, authToken: String): io.reactivex.Observable<PinReorderInfo> {

        log.debug("getPinReorderInfo")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getPinReorderElectronicCashRequest = GetPinReorderElectronicCashRequest()
        getPinReorderElectronicCashRequest.accountNumber = accountNumber
        getPinReorderElectronicCashRequest.cardIndex = cardIndex
        request.request!![0].getPinReorderElectronicCashRequest = getPinReorderElectronicCashRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseSelector<ObservableSource<PinReorderInfo>>(this, 6))
            .compose(applySchedulers<PinReorderInfo>())
            .compose(appendDynatrace<PinReorderInfo>(dynatraceSession, getRequestSet(request)))
    }

    override fun getPushNotificationConfiguration(sessionId: String, authToken: String): io.reactivex.Observable<PushNotificationConfiguration> {

        log.debug("getPushNotificationConfiguration")

        val dynatraceSession = enterDynatraceAction()

        val getPushNotificationTypeConfigurationRequest = GetPushNotificationTypeConfigurationRequest()
        val request = createBackendRequest()
        request.request!![0].getPushNotificationTypeConfigurationRequest = getPushNotificationTypeConfigurationRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseDispatcher<ObservableSource<PushNotificationConfiguration>>(this, 8))
            .compose(applySchedulers<PushNotificationConfiguration>())
            .compose(appendDynatrace<PushNotificationConfiguration>(dynatraceSession, getRequestSet(request)))
    }

    override fun getPushNotificationSettings(sessionId:String, fcmToken: String?, authToken: String): io.reactivex.Observable<PushNotificationSettings> {

        log.debug("getPushNotificationSettings")

        val getPushNotificationSettingsRequest = GetPushNotificationSettingsRequest()

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        // A null push token is sent as null.
        getPushNotificationSettingsRequest.fcmToken = fcmToken
        request.request!![0].getPushNotificationSettingsRequest = getPushNotificationSettingsRequest


        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken)).flatMap(BackendResponseDispatcher<ObservableSource<PushNotificationSettings>>(this, 11))
                .compose(applySchedulers<PushNotificationSettings>())
                .compose(appendDynatrace<PushNotificationSettings>(dynatraceSession, getRequestSet(request)))
    }

    override fun getStandingOrderResult(sessionId: String, transactionId: String, transactionType: TransactionType, authToken: String): io.reactivex.Observable<StandingOrderResult> {

        log.debug("getTransactionResult")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getStandingOrderResultRequest = GetStandingOrderResultRequest()

        request.request!![0].getStandingOrderResultRequest = getStandingOrderResultRequest
        getStandingOrderResultRequest.transactionId = transactionId
        getStandingOrderResultRequest.transactionType = mapTransactionType(transactionType)

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseSelector<ObservableSource<StandingOrderResult>>(this, 24))
            .compose(applySchedulers<StandingOrderResult>())
            .compose(appendDynatrace<StandingOrderResult>(dynatraceSession, getRequestSet(request)))
    }

    override fun getStandingOrders(sessionId: String, authToken: String): io.reactivex.Observable<List<at.melnemex.mbanking.models.StandingOrder>> {

        log.debug("getStandingOrders")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getStandingOrdersRequest = GetStandingOrdersRequest()
        request.request!![0].getStandingOrdersRequest = getStandingOrdersRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseDispatcher<ObservableSource<List<at.melnemex.mbanking.models.StandingOrder>>>(this, 25))
            .compose(applySchedulers<List<at.melnemex.mbanking.models.StandingOrder>>())
            .compose(appendDynatrace<List<at.melnemex.mbanking.models.StandingOrder>>(dynatraceSession, getRequestSet(request)))
    }

    override fun getStatementDetail(sessionId: String, accountNumber: String, documentHandle: String,
                                    authToken: String, cardNumber: String, terminalId: String): io.reactivex.Observable<StatementDetail> {
        log.debug("getStatementDetail")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getStatementDetailRequest = GetStatementDetailRequest(accountNumber, documentHandle, cardNumber, terminalId)
        request.request!![0].getStatementDetailRequest = getStatementDetailRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseDispatcher<ObservableSource<StatementDetail>>(this, 20))
            .compose(applySchedulers<StatementDetail>())
            .compose(appendDynatrace<StatementDetail>(dynatraceSession, getRequestSet(request)))
    }

    override fun getStatements(sessionId: String, accountNumber: String?, maxRows: Int, fromRowId: String?,
                               authToken: String): io.reactivex.Observable<StatementsData> {

        log.debug("getStatements")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        // A standard listing with account, page size and start row; the search filters are null.
        val getStatementsRequest = GetStatementsRequest(
            Standard.type, accountNumber, maxRows, fromRowId, null, null,
            null, null, null, null
        )
        request.request!![0].getStatementsRequest = getStatementsRequest

        // The mapper is built per call with maxRows and accountNumber, the two inputs besides the
        // response that statementsSingle needs.
        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap { StatementsResponseMapper(maxRows, this, accountNumber).apply(it) as ObservableSource<StatementsData> }
            .compose(applySchedulers<StatementsData>())
            .compose(appendDynatrace<StatementsData>(dynatraceSession, getRequestSet(request)))
    }

    override fun getStrongAuthentication(sessionId: String, authenticationData: String,
                                         authenticationType: StrongAuthenticationType,
                                         authToken: String): io.reactivex.Observable<StrongAuthentication> {

        val dynatraceSession = enterDynatraceAction()

        log.debug("")

        val request = createBackendRequest()
        // authenticationData becomes the signature's device id.
        request.request!![0].strongAuthenticationRequest =
            mapStrongAuthenticationRequest(authenticationData, authenticationType)

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseRouter<ObservableSource<StrongAuthentication>>(this, 29))
            .compose(applySchedulers<StrongAuthentication>())
            .compose(appendDynatrace<StrongAuthentication>(dynatraceSession, getRequestSet(request)))
    }

    override fun getStrongAuthenticationLoginResult(
        sessionId: String,
        transactionId: String,
        transactionType: TransactionType,
        authToken: String,
        authorization: String
    )
            : io.reactivex.Observable<StrongAuthenticationLoginResult> {
        val dynatraceSession = enterDynatraceAction()

        log.debug("getTransactionResult")

        val request = createBackendRequest()
        val getStrongAuthenticationLoginResultRequest = GetStrongAuthenticationLoginResultRequest()
        // authorization is sent as the device field.
        getStrongAuthenticationLoginResultRequest.device = authorization
        getStrongAuthenticationLoginResultRequest.transactionId = transactionId
        getStrongAuthenticationLoginResultRequest.transactionType = mapTransactionType(transactionType)
        request.request!![0].getStrongAuthenticationLoginResultRequest = getStrongAuthenticationLoginResultRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseDispatcher<ObservableSource<StrongAuthenticationLoginResult>>(this, 19))
            .compose(applySchedulers<StrongAuthenticationLoginResult>())
            .compose(appendDynatrace<StrongAuthenticationLoginResult>(dynatraceSession, getRequestSet(request)))
    }

    override fun getStrongAuthenticationResult(sessionId: String, transactionId: String,
                                               transactionType: TransactionType,
                                               authToken: String)
            : io.reactivex.Observable<StrongAuthenticationResult> {

        val dynatraceSession = enterDynatraceAction()

        log.debug("getTransactionResult")

        val request = createBackendRequest()
        val getStrongAuthenticationResultRequest = GetStrongAuthenticationResultRequest()
        getStrongAuthenticationResultRequest.transactionId = transactionId
        getStrongAuthenticationResultRequest.transactionType = mapTransactionType(transactionType)
        request.request!![0].getStrongAuthenticationResultRequest = getStrongAuthenticationResultRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseSelector<ObservableSource<StrongAuthenticationResult>>(this, 4))
            .compose(applySchedulers<StrongAuthenticationResult>())
            .compose(appendDynatrace<StrongAuthenticationResult>(dynatraceSession, getRequestSet(request)))
    }

    override fun getTemplates(sessionId: String, accountNumber: String, authToken: String): io.reactivex.Observable<List<Template>> {

        log.debug("getTemplates")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val templateRequest = TemplateRequest()
        request.request!![0].templateRequest = templateRequest
        // The account number is set after the sub-request is placed, on the same object.
        templateRequest.accountNumber = accountNumber

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .map(BackendResponseRouter<List<Template>>(this, 22))
            .compose(applySchedulers<List<Template>>())
            .compose(appendDynatrace<List<Template>>(dynatraceSession, getRequestSet(request)))
    }

    override fun getTransactionResult(sessionId: String, transactionId: String, transactionType: TransactionType,
                                      authToken: String): io.reactivex.Observable<TransactionResult> {

        log.debug("getTransactionResult")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getTransactionResultRequest = GetTransactionResultRequest()
        getTransactionResultRequest.transactionId = transactionId
        getTransactionResultRequest.transactionType = mapTransactionType(transactionType)
        request.request!![0].getTransactionResultRequest = getTransactionResultRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseDispatcher<ObservableSource<TransactionResult>>(this, 2))
            .compose(applySchedulers<TransactionResult>())
            .compose(appendDynatrace<TransactionResult>(dynatraceSession, getRequestSet(request)))
    }

    override fun getTransferStates(sessionId: String, accountNumber: String, maxRows: Int, fromRowId: String?,
                                   authToken: String): io.reactivex.Observable<List<Transfer>> {

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val transferStateRequest = TransferStateRequest()
        request.request!![0].transferStateRequest = transferStateRequest

        // Account number, start row and page size pass through unchanged.
        transferStateRequest.accountNumber = accountNumber
        transferStateRequest.fromRowId = fromRowId
        transferStateRequest.maxRows = maxRows

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .map(BackendResponseSelector<List<Transfer>>(this, 17))
            .compose(applySchedulers<List<Transfer>>())
            .compose(appendDynatrace<List<Transfer>>(dynatraceSession, getRequestSet(request)))
    }


    override fun login(user: String, password: String?, deviceProfile : String?, deviceProfileIndex : Int, deviceId: String, rootingIndicators: List<String>): io.reactivex.Observable<Login> {

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val loginRequest = LoginRequest()

        loginRequest.user = user
        // Rooting indicators are sent with every login.
        loginRequest.rootingIndicators  = rootingIndicators
        // A given device profile is sent instead of the password.
        if (org.apache.commons.lang3.StringUtils.trimToNull(deviceProfile) != null) {
            loginRequest.userProfileIndex = deviceProfileIndex
            loginRequest.userProfiles = deviceProfile
        } else if (org.apache.commons.lang3.StringUtils.trimToNull(password) != null) {
            loginRequest.password = password
        }
        loginRequest.device = deviceId
        request.request!![0].loginRequest = loginRequest

        // No session or portal header is sent, only the Dynatrace tag, because login runs before a
        // session exists.
        return backendInterface.post(request, getHeaderMap(null, dynatraceSession, null))
            .map(BackendResponseSelector<Login>(this, 19))
            .compose(applySchedulers<Login>())
            .compose(appendDynatrace<Login>(dynatraceSession, getRequestSet(request)))
    }

    override fun logout(sessionId: String, authToken: String): Observable<BackendResponse> {

        log.debug("getTransactionResult")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val logoutRequest = LogoutRequest()
        request.request!![0].logoutRequest = logoutRequest

        // No result mapper runs, so the raw envelope is emitted and a non-success code does not
        // become an error.
        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .compose(applySchedulers<BackendResponse>())
            .compose(appendDynatrace<BackendResponse>(dynatraceSession, getRequestSet(request)))
    }

    override fun pauseStandingOrder(sessionId: String, standingOrder: at.melnemex.mbanking.models.StandingOrder,
                                    sessionIdentifier: String, authToken: String): io.reactivex.Observable<String> {
        log.debug("pauseStandingOrder")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()

        val skipNextStandingOrderRequest = SkipNextStandingOrderRequest(mapStandingOrder(standingOrder!!))
        skipNextStandingOrderRequest.standingOrder = mapStandingOrder(standingOrder)
        skipNextStandingOrderRequest.authenticationMethodName = "kobil"
        val signature = Signature()
        // sessionIdentifier goes into the signature as the device id.
        signature.deviceId = sessionIdentifier
        skipNextStandingOrderRequest.signature = signature
        request.request!![0].skipNextStandingOrderRequest = skipNextStandingOrderRequest

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .map(BackendResponseSelector<String>(this, 13))
            .compose(applySchedulers<String>())
            .compose(appendDynatrace<String>(dynatraceSession, getRequestSet(request)))
    }

    @NonNull
    override fun searchStatements(@Nullable sessionId: String, maxRows: Int, fromRowId: String?,
                                  accountNumber: String, bookingDateFrom: Long, bookingDateTo: Long,
                                  amountMin: String, amountMax: String, text: String?,
                                  @Nullable authToken: String, @Nullable accountIdentifier: String?): io.reactivex.Observable<StatementsData> {

        log.debug("searchStatements")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()
        val getStatementsRequest = GetStatementsRequest(
            Search.type, accountNumber, maxRows, fromRowId, bookingDateFrom,
            bookingDateTo, amountMin, amountMax, text, accountIdentifier
        )
        // The constructor already received these values; the assignments that follow set them
        // again, with accountIdentifier stored as categoryId.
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

        // searchStatementsResult stamps accountNumber on every statement it returns.
        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap { searchStatementsResult(accountNumber, it) as ObservableSource<StatementsData> }
            .compose(applySchedulers<StatementsData>())
            .compose(appendDynatrace<StatementsData>(dynatraceSession, getRequestSet(request)))
    }

    override fun sendPrivatraOnboarding(sessionId: String, firstName: String, lastName: String, phoneNumber: String, authToken: String): io.reactivex.Observable<String> {

        log.debug("sendPrivatraOnboarding")

        val dynatraceSession = enterDynatraceAction()

        val request = createBackendRequest()

        // The onboarding request is built from the three personal fields by
        // mapSendPrivatraOnboardingRequest; session and token go only into the headers.
        request.request!![0].sendPrivatraOnboardingRequest = mapSendPrivatraOnboardingRequest(firstName, lastName, phoneNumber)

        return backendInterface.post(request, getHeaderMap(sessionId, dynatraceSession, authToken))
            .flatMap(BackendResponseSelector<ObservableSource<String>>(this, 14))
            .compose(applySchedulers<String>())
            .compose(appendDynatrace<String>(dynatraceSession, getRequestSet(request)))
    }

    // Backend service that builds backend requests, posts them and maps their responses.
    override fun sendTransfer(
        token: String,
        transferData: TransferData,
        deviceId: String
    ): Observable<TransferData> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        // The signature comes ready-made from transferData; deviceId only fills the portal id
        // header.
        backendRequest.request[0].transferRequest = mapTransferRequest(transferData)
        return backendInterface.post(backendRequest,
            getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseSelector<ObservableSource<TransferData>>(this, 16))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }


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
    ): Observable<String> {
        log.debug("sendDirectDebitReturnRequest")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        val request = DirectDebitReturnRequest()
        // deviceId signs the request and secret fills the portal id header. Amount and currency go
        // out as the strings given.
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
        backendRequest.request[0].directDebitReturnRequest = request
        return backendInterface.post(backendRequest,
            getHeaderMap(token, dynatraceSession, secret))
            .flatMap(BackendResponseDispatcher<ObservableSource<String>>(this, 18))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }


    override fun sync(
        lastAds: Long,
        lastAtm: Long,
        lastBlockCard: Long,
        lastBranch: Long,
        lastImprintUrl: Long,
        lastHelpAndFeedback: Long
    ): Observable<SyncServiceResponse> {
        log.debug("sync")
        // No Dynatrace action, schedulers or session: the post runs on the subscribing thread and
        // only the base headers are sent.
        val backendRequest = createBackendRequest()

        val request = SyncRequest()
        backendRequest.request[0].syncRequest = request
        // Each lastX value is wrapped in a SyncServiceParameter for its section.
        request.ads = SyncServiceParameter(lastAds)
        request.atm = SyncServiceParameter(lastAtm)
        request.blockCard = SyncServiceParameter(lastBlockCard)
        request.branch = SyncServiceParameter(lastBranch)
        request.imprintUrl = SyncServiceParameter(lastImprintUrl)
        request.helpAndFeedback = SyncServiceParameter(lastHelpAndFeedback)
        return backendInterface.post(backendRequest, getHeaderMap(null))
            .map(BackendResponseRouter<SyncServiceResponse>(this, 20))
    }


    override fun updateAuthorizationDevice(
        token: String,
        device: AuthorizationDevice?,
        deviceId: String
    ): Observable<AuthorizationDevice> {
        log.debug("updateAuthorizationDevice")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        // device must not be null; only its id and name are sent.
        backendRequest.request[0].updateAuthorizationDeviceNameRequest =
            mapUpdateAuthorizationDeviceRequest(device!!)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseSelector<ObservableSource<AuthorizationDevice>>(this, 0))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updateDevicePairingAgreement(
        token: String,
        active: Boolean,
        fcmregistrationToken: String?,
        pairingDeviceId: String?,
        deviceId: String
    ): Observable<String> {
        log.debug("updateDevicePairingAgreement")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        // Both nullable arguments are unwrapped with !!, so a null throws synchronously after the
        // action has been entered.
        backendRequest.request[0].changeDevicePairingStatusRequest =
            mapChangeDevicePairingStatusRequest(active, pairingDeviceId!!, fcmregistrationToken!!)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseSelector<ObservableSource<String>>(this, 1))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updatePushNotificationRegistration(
        token: String,
        pushToken: String?
    ): Observable<Boolean> {
        log.debug("updatePushNotificationRegistration")
        val updatePushNotificationRequest = UpdatePushNotificationRegistrationRequest()
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        // HUAWEI_PUSHKIT is chosen only when Google Mobile Services are missing and Huawei
        // services are present; otherwise the platform is FIREBASE_ANDROID.
        val platform = if (!ThemeAndFlavorResolver.isGmsAvailable(context) && ThemeAndFlavorResolver.isHuaweiAvailable(
                context
            )
        ) "HUAWEI_PUSHKIT" else "FIREBASE_ANDROID"
        updatePushNotificationRequest.fcmToken = pushToken
        updatePushNotificationRequest.pushNotificationPlatform = platform
        backendRequest.request[0].updatePushNotificationRegistrationRequest =
            updatePushNotificationRequest
        // No portal id header is sent for registration.
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, null))
            .flatMap(BackendResponseRouter<ObservableSource<Boolean>>(this, 15))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updatePushNotificationState(
        token: String,
        pushToken: String?,
        active: Boolean,
        deviceId: String
    ): Observable<PushNotificationState> {
        log.debug("updatePushNotificationState")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        val updatePushNotificationStateRequest = UpdatePushNotificationStateRequest()
        updatePushNotificationStateRequest.fcmToken = pushToken
        updatePushNotificationStateRequest.isActive = active
        backendRequest.request[0].updatePushNotificationStateRequest =
            updatePushNotificationStateRequest
        // deviceId fills the portal id header.
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseDispatcher<ObservableSource<PushNotificationState>>(this, 12))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updateAccountBalanceTurnoverPushNotificationSetting(
        token: String,
        setting: at.melnemex.mbanking.models.pushnotification.AccountTurnoverPushNotificationSetting,
        deviceId: String
    ): Observable<AbstractPushNotificationSetting> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        // Despite the method name, only a turnover setting is sent.
        val updateAccountTurnoverPushNotificationSettingRequest =
            UpdateAccountTurnoverPushNotificationSettingRequest()
        backendRequest.request[0].updateAccountTurnoverPushNotificationSettingRequest =
            updateAccountTurnoverPushNotificationSettingRequest
        updateAccountTurnoverPushNotificationSettingRequest.accountTurnoverPushNotificationSetting =
            mapAccountTurnoverPushNotificationSetting(
                setting
            )
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseRouter<ObservableSource<AbstractPushNotificationSetting>>(this, 3))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updateAccountBalancePushNotificationSetting(
        token: String,
        setting: at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting,
        deviceId: String
    ): Observable<AbstractPushNotificationSetting> {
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
            .flatMap(BackendResponseDispatcher<ObservableSource<AbstractPushNotificationSetting>>(this, 13))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updatePushNotificationSetting(
        token: String,
        setting: AbstractPushNotificationSetting,
        deviceId: String
    ): Observable<AbstractPushNotificationSetting?> {
        log.debug("updatePushNotificationSetting")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        val updatePushNotificationSettingRequest = UpdatePushNotificationSettingRequest()
        backendRequest.request[0].updatePushNotificationSettingRequest =
            updatePushNotificationSettingRequest
        // A setting whose type has no mapping branch becomes null and is sent as null.
        updatePushNotificationSettingRequest.pushNotificationSetting =
            mapAbstractPushNotificationSetting(setting)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseRouter<ObservableSource<AbstractPushNotificationSetting>>(this, 10))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updateEBoxPushNotificationSetting(
        token: String,
        setting: at.melnemex.mbanking.models.pushnotification.EBoxPushNotificationSetting,
        deviceId: String
    ): Observable<AbstractPushNotificationSetting> {
        val updateEBoxPushNotificationSettingRequest =
            UpdateEBoxPushNotificationSettingRequest()
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        backendRequest.request[0].updateEBoxPushNotificationSettingRequest =
            updateEBoxPushNotificationSettingRequest
        updateEBoxPushNotificationSettingRequest.eBoxPushNotificationSetting =
            mapEboxPushNotificationSetting(setting)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseSelector<ObservableSource<AbstractPushNotificationSetting>>(this, 11))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updateContactData(
        token: String,
        setting: ContactDataAgreement,
        deviceId: String,
        externalDeviceId: String
    ): Observable<UpdateContactData> {
        log.debug("updateContactData")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        // deviceId signs the request and externalDeviceId fills the portal id header.
        backendRequest.request[0].updateContactDataAgreementRequest =
            mapContactDataAgreementRequest(setting, deviceId)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, externalDeviceId))
            .flatMap(BackendResponseRouter<ObservableSource<UpdateContactData>>(this, 7))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updateContactDataSettings(
        token: String,
        setting: ContactDataAgreement,
        deviceId: String,
        externalDeviceId: String
    ): Observable<UpdateContactData> {
        log.debug("updateContactDataSettings")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        // Same split as updateContactData, using the settings request type.
        backendRequest.request[0].updateContactDataRequest = mapContactDataRequest(setting, deviceId)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, externalDeviceId))
            .flatMap(BackendResponseRouter<ObservableSource<UpdateContactData>>(this, 19))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updateElectronicCashLimit(
        token: String,
        limitEdit: LimitEdit,
        secret: String
    ): Observable<LimitOrderResponse> {
        log.debug("updateElectronicCashLimit")
        val backendRequest = createBackendRequest()
        // The action is entered after the request is built. The header still gets its tag because
        // getHeaderMap runs afterwards.
        val updateLimitElectronicCashRequest = mapElectronicCashLimitRequest(limitEdit)
        backendRequest.request[0].updateLimitElectronicCashRequest =
            updateLimitElectronicCashRequest
        val dynatraceSession = enterDynatraceAction()
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(BackendResponseSelector<ObservableSource<LimitOrderResponse>>(this, 20))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updatePinReorderCardState(
        token: String,
        pinReorder: PinReorderEdit,
        secret: String
    ): Observable<PinReorderOrderResponse> {
        log.debug("updatePinReorderCardState")
        val backendRequest = createBackendRequest()
        val updatePinReorderElectronicCashRequest =
            mapElectronicCashPinReorderRequest(pinReorder)
        backendRequest.request[0].updatePinReorderElectronicCashRequest =
            updatePinReorderElectronicCashRequest
        val dynatraceSession = enterDynatraceAction()
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(BackendResponseRouter<ObservableSource<PinReorderOrderResponse>>(this, 8))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updateGeoControlState(
        token: String,
        geoControlEdit: GeoControlEdit,
        secret: String?
    ): Observable<GeoControlOrderResponse> {
        val dynatraceSession = enterDynatraceAction()
        log.debug("updateGeoControlState")
        val backendRequest = createBackendRequest()
        val updateGeoControlStateRequest = mapGeoControlRequest(geoControlEdit)
        backendRequest.request[0].updateGeoControlStateRequest =
            updateGeoControlStateRequest
        // secret may be null, which leaves out the portal id header.
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(BackendResponseRouter<ObservableSource<GeoControlOrderResponse>>(this, 26))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updateBlockCardState(
        token: String,
        blockCardEdit: BlockCardEdit,
        secret: String
    ): Observable<BlockCardOrderResponse> {
        log.debug("updateBlockCardState")
        val backendRequest = createBackendRequest()
        val updateBlockElectronicCashRequest = mapElectronicBlockCardRequest(blockCardEdit)
        backendRequest.request[0].updateBlockElectronicCashRequest =
            updateBlockElectronicCashRequest
        val dynatraceSession = enterDynatraceAction()
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(BackendResponseSelector<ObservableSource<BlockCardOrderResponse>>(this, 22))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updateBlockCreditCardState(
        token: String,
        blockCreditCardEdit: BlockCreditCardEdit,
        secret: String
    ): Observable<BlockCreditCardOrderResponse> {
        log.debug("updateBlockCreditCardState")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        val updateBlockCreditCardRequest = mapBlockCreditCardRequest(blockCreditCardEdit)
        backendRequest.request[0].updateBlockCreditCardRequest = updateBlockCreditCardRequest
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(BackendResponseRouter<ObservableSource<BlockCreditCardOrderResponse>>(this, 28))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updateBigDataSettings(
        token: String,
        deviceId: String?,
        agreed: Boolean,
        secret: String?
    ): Observable<UpdateBigDataSettingsResponse> {
        log.debug("updateBigDataSettings")
        val backendRequest = createBackendRequest()
        val signature = Signature()
        // A null deviceId leaves the signature's device id null, and a null secret drops the
        // portal id header.
        signature.deviceId = deviceId
        val updateBigDataSettingsRequest = UpdateBigDataSettingsRequest()
        updateBigDataSettingsRequest.agreed = agreed
        updateBigDataSettingsRequest.authenticationMethodName= "kobil"
        updateBigDataSettingsRequest.signature = signature
        backendRequest.request[0].updateBigDataSettingsRequest = updateBigDataSettingsRequest
        val dynatraceSession = enterDynatraceAction()
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, secret))
            .flatMap(BackendResponseSelector<ObservableSource<UpdateBigDataSettingsResponse>>(this, 2))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updateEboxAgreement(
        token: String,
        agreed: Boolean,
        fcmRegistrationToken: String,
        deviceId: String
    ): Observable<String> {
        log.debug("updateEboxAgreement")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        // fcmRegistrationToken becomes the signature's device id and deviceId the portal id
        // header.
        backendRequest.request[0].updateEBoxAgreementRequest = mapUpdateEboxAgreementRequest(agreed, fcmRegistrationToken)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseDispatcher<ObservableSource<String>>(this, 28))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updateAffirmationAgreement(
        token: String,
        agreed: Boolean,
        fcmRegistrationToken: String,
        deviceId: String
    ): Observable<String> {
        log.debug("updateAffirmationAgreement")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        // Same split as updateEboxAgreement.
        backendRequest.request[0].updateAffirmationAgreementRequest = mapUpdateAffirmationAgreementRequest(agreed, fcmRegistrationToken)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseDispatcher<ObservableSource<String>>(this, 27))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updateAffirmationNetigateAgreement(
        token: String,
        agreed: Boolean,
        agreedNetigateSdk: Boolean,
        fcmRegistrationToken: String?,
        deviceId: String
    ): Observable<String> {
        log.debug("updateAffirmationNetigateAgreement")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        // agreed becomes the e-mail consent and agreedNetigateSdk the phone consent; the token may
        // be null.
        backendRequest.request[0].updateAffirmationNetigateAgreementRequest =
            mapUpdateAffirmationNetigateAgreementRequest(
                agreed,
                agreedNetigateSdk,
                fcmRegistrationToken
            )
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseRouter<ObservableSource<String>>(this, 17))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updateBigDataAgreement(
        token: String,
        agreed: Boolean,
        fcmRegistrationToken: String?,
        deviceId: String
    ): Observable<String> {
        log.debug("updateBigDataAgreement")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        // The token is unwrapped with !!, so a null throws synchronously.
        backendRequest.request[0].updateBigDataAgreementRequest = mapUpdateBigDataAgreementRequest(agreed, fcmRegistrationToken!!)
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseDispatcher<ObservableSource<String>>(this, 14))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun updateStandingOrder(
        token: String,
        standingOrder: at.melnemex.mbanking.models.StandingOrder,
        fcmToken: String,
        deviceId: String
    ): Observable<String> {
        log.debug("updateStandingOrder")
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        // fcmToken becomes the signature's device id.
        val updateStandingOrderRequest = mapUpdateStandingOrderRequest(standingOrder, fcmToken)
        backendRequest.request[0].updateStandingOrderRequest = updateStandingOrderRequest
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
            .flatMap(BackendResponseDispatcher<ObservableSource<String>>(this, 15))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    override fun verifyPayee(
            token: String,
            standingOrder: at.melnemex.mbanking.models.StandingOrder,
            deviceId: String
    ): Observable<VopResult> {
        val dynatraceSession = enterDynatraceAction()
        val backendRequest = createBackendRequest()
        // The standing order is converted by mapStandingOrder and sent for payee verification.
        val verificationOfPayeeRequest = VerificationOfPayeeRequest(mapStandingOrder(standingOrder))
        backendRequest.request[0].verificationOfPayeeRequest = verificationOfPayeeRequest
        // flatMapMaybe emits nothing when the response holds no VOP result, so subscribers then
        // see completion without a value.
        return backendInterface.post(backendRequest, getHeaderMap(token, dynatraceSession, deviceId))
                .flatMapMaybe(BackendResponseDispatcher<io.reactivex.MaybeSource<VopResult>>(this, 24))
            .compose(applySchedulers())
            .compose(appendDynatrace(dynatraceSession, getRequestSet(backendRequest)))
    }

    // Throws the given throwable unchanged.
    @Throws(Throwable::class)
    private fun <T : Throwable> Throwable.rethrow(): Nothing {
        throw this
    }
}
