/*
 * Turns raw backend replies into app models. Each private result method asks getResponse for the
 * typed response class it expects. It then either hands that object to a map helper or builds the
 * model itself, and passes the outcome on through l.just or returns it directly. The class keeps
 * no mutable fields, so each method works only on the reply it is given and the methods can be
 * called in any order. Several methods pass on a fixed value, such as true or a fresh empty result
 * object, after parsing the reply. The credit card and e-service order state lists are the largest
 * conversions, building one account per backend entry.
 */
package at.melnemex.mbanking.services.backend

import at.melnemex.mbanking.business.mapper.MapperContract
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
import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting
import at.melnemex.mbanking.services.backend.model.CreditCardAccountResponse
import at.melnemex.mbanking.services.backend.model.EServiceOrderStateAccount
import at.melnemex.mbanking.services.backend.model.requests.GetPrivatraOnboardingResultResponse
import at.melnemex.mbanking.services.backend.model.requests.GetCreateAuthorizationDeviceResultResponse
import at.melnemex.mbanking.services.backend.model.responses.AdviserResponse
import at.melnemex.mbanking.services.backend.model.responses.AgreementDocument
import at.melnemex.mbanking.services.backend.model.responses.BackendResponse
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
import io.reactivex.l
import io.reactivex.p_2
import org.apache.commons.lang3.StringUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

/**
 * Marked deprecated with an empty message, so the warning at each use offers no replacement text.
 */
@Deprecated("")
class BackendServiceImpl(private val accountMapper: MapperContract) : BackendService {

    companion object {
        private val log: Logger = LoggerFactory.getLogger(BackendServiceImpl::class.java)
    }

    /**
     * The reply is parsed as CheckIbanResponse, but the value passed on is a new Any, so it
     * carries no IBAN data from the reply.
     */
    private fun checkIbanResult(response: BackendResponse): p_2<*> {
        getResponse(response, CheckIbanResponse::class.java)
        return l.just(Any())
    }

    /**
     * Both contact data update checks parse their own response class but share
     * mapToVerificationCodes for the result, so a change to that mapping affects both.
     */
    private fun checkUpdatedContactDataAgreementResult(response: BackendResponse): p_2<*> {
        return l.just(mapToVerificationCodes(getResponse(response, UpdateContactDataAgreementResponse::class.java)))
    }

    private fun checkUpdatedContactDataSettingResult(response: BackendResponse): p_2<*> {
        return l.just(mapToVerificationCodes(getResponse(response, UpdateContactDataResponse::class.java)))
    }

    /**
     * Unlike most methods here, this returns the mapped message directly instead of through
     * l.just. Only the eBoxMessage field of the reply is used.
     */
    private fun confirmEboxMessageResult(response: BackendResponse): EBoxMessage {
        return mapEboxMessage(getResponse(response, ConfirmEBoxMessageResponse::class.java).eBoxMessage)
    }

    /**
     * The create and delete device results each hand the whole typed reply to their own map
     * helper, not just one field of it.
     */
    private fun createAuthorizationDeviceResult(response: BackendResponse): p_2<*> {
        return l.just(mapCreateAuthorizationDeviceResponse(getResponse(response, CreateAuthorizationDeviceResponse::class.java)))
    }

    private fun deleteAuthorizationDeviceResult(response: BackendResponse): p_2<*> {
        return l.just(mapDeleteAuthorizationDeviceResponse(getResponse(response, DeleteAuthorizationDeviceResponse::class.java)))
    }

    private fun deleteEboxMessageResult(response: BackendResponse): Boolean {
        return true
    }

    /**
     * The setting given by the caller is passed on unchanged once the reply has been parsed as
     * DeletePushNotificationSettingResponse, so the caller gets back the very object it asked to
     * delete.
     */
    private fun deletePushNotificationSettingResult(abstractPushNotificationSetting: AbstractPushNotificationSetting, response: BackendResponse): p_2<*> {
        getResponse(response, DeletePushNotificationSettingResponse::class.java)
        return l.just(abstractPushNotificationSetting)
    }

    /**
     * Returns only the transaction reference of the deleted standing order as a plain string, not
     * wrapped by l.just.
     */
    private fun deleteStandingOrderResult(response: BackendResponse): String {
        return getResponse(response, DeleteStandingOrderResponse::class.java).txReference
    }

    /**
     * Only the adviser field of the reply reaches mapAdviser; the rest of AdviserResponse is not
     * read here.
     */
    private fun adviserResult(response: BackendResponse): p_2<*> {
        return l.just(mapAdviser(getResponse(response, AdviserResponse::class.java).adviser))
    }

    /**
     * The agreed flag is copied, then each reply document is rebuilt as an AgreementDocument from
     * its name and url and appended in reply order. For example, a reply with two documents adds
     * two entries to the new agreement's documents list.
     */
    private fun affirmationAgreementResult(response: BackendResponse): p_2<*> {
        val affirmationAgreementResponse = getResponse(response, GetAffirmationAgreementResponse::class.java)
        val affirmationAgreement = AffirmationAgreement().apply {
            isAgreed = affirmationAgreementResponse.isAgreed
        }
        affirmationAgreementResponse.documents.forEach {
            affirmationAgreement.documents.add(AgreementDocument(it.name, it.url))
        }
        return l.just(affirmationAgreement)
    }

    /**
     * Same pattern as the affirmation agreement, but it copies the separate email and phone
     * consent flags instead of a single agreed flag.
     */
    private fun affirmationNetigateAgreementResult(response: BackendResponse): p_2<*> {
        val affirmationNetigateAgreementResponse = getResponse(response, GetAffirmationNetigateAgreementResponse::class.java)
        val affirmationNetigateAgreement = AffirmationNetigateAgreement().apply {
            agreedEmail = affirmationNetigateAgreementResponse.agreedEmail
            agreedPhone = affirmationNetigateAgreementResponse.agreedPhone
        }
        affirmationNetigateAgreementResponse.documents.forEach {
            affirmationNetigateAgreement.documents.add(AgreementDocument(it.name, it.url))
        }
        return l.just(affirmationNetigateAgreement)
    }

    private fun authorizationDevicesResult(response: BackendResponse): p_2<*> {
        return l.just(mapGetAuthorizationDevicesResponse(getResponse(response, GetAuthorizationDevicesResponse::class.java).devices))
    }

    /**
     * Same pattern again. Here the reply's agreed field feeds isAgreed, and each document is
     * appended in reply order.
     */
    private fun bigDataAgreementResult(response: BackendResponse): p_2<*> {
        val bigDataAgreementResponse = getResponse(response, GetBigDataAgreementResponse::class.java)
        val bigDataAgreement = BigDataAgreement().apply {
            isAgreed = bigDataAgreementResponse.agreed
        }
        bigDataAgreementResponse.documents.forEach {
            bigDataAgreement.documents.add(AgreementDocument(it.name, it.url))
        }
        return l.just(bigDataAgreement)
    }

    private fun bigDataSettingsResult(response: BackendResponse): p_2<*> {
        return l.just(mapBigDataSettingsResponse(getResponse(response, GetBigDataSettingsResponse::class.java)))
    }

    private fun blockCreditCardResult(response: BackendResponse): p_2<*> {
        return l.just(mapGetBlockCreditCardResponse(getResponse(response, GetBlockCreditCardResponse::class.java)))
    }

    private fun blockElectronicCashResult(response: BackendResponse): p_2<*> {
        return l.just(mapGetBlockElectronicCashResponse(getResponse(response, GetBlockElectronicCashResponse::class.java)))
    }

    /**
     * Onboarding data and onboarding documents each go through their own map helper, while the
     * onboarding result below is reduced to a fixed value.
     */
    private fun privatraOnboardingResult(response: BackendResponse): p_2<*> {
        return l.just(mapGetPrivatraOnboardingResponse(getResponse(response, GetPrivatraOnboardingResponse::class.java)))
    }

    private fun privatraOnboardingDocumentsResult(response: BackendResponse): p_2<*> {
        return l.just(mapPrivatraDocumentResponse(getResponse(response, PrivatraDocumentResponse::class.java)))
    }

    /**
     * After the reply is parsed as GetPrivatraOnboardingResultResponse, true is passed on whatever
     * the reply contains.
     */
    private fun privatraOnboardingResultResult(response: BackendResponse): p_2<*> {
        val privatraOnboardingResultResponse = getResponse(response, GetPrivatraOnboardingResultResponse::class.java)
        return l.just(true)
    }

    private fun contactDataResult(response: BackendResponse): p_2<*> {
        return l.just(mapGetContactDataAgreementResponse(getResponse(response, GetContactDataAgreementResponse::class.java)))
    }

    /**
     * Passes on a new AgreementTransactionResult with no field taken from the parsed reply.
     */
    private fun contactDataAgreementResultResult(response: BackendResponse): p_2<*> {
        val getContactDataAgreementResultResponse = getResponse(response, GetAgreementResultResponse::class.java)

        return l.just(AgreementTransactionResult())
    }

    /**
     * Passes on a new ContactDataTransactionResult with no field taken from the parsed reply, as
     * the agreement result above does.
     */
    private fun contactDataTransactionResultResult(response: BackendResponse): p_2<*> {
        val getContactDataTransactionResultResponse = getResponse(response, GetContactDataResultResponse::class.java)
        return l.just(ContactDataTransactionResult())
    }

    private fun createAuthorizationDeviceTransactionResultResult(response: BackendResponse): p_2<*> {
        return l.just(mapGetCreateAuthorizationDeviceResultResponse(getResponse(response, GetCreateAuthorizationDeviceResultResponse::class.java)))
    }

    private fun creditCardAccountsResult(response: BackendResponse): List<Account?> {
        // Returns a plain list rather than going through l.just. The category is converted with
        // toInt. Category name, country and account owner turn blank text (null, empty or only
        // whitespace) into "", and a blank colour becomes "#00000000". The account description
        // only replaces null, so "  " stays as it is. nextBookingDate is read as milliseconds
        // since the epoch through Date(long). The default-account flags and categorizeable are
        // passed as given, without the == true check used for the other flags.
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
                    // This is the only amount built from a Long. The balance, available amount and
                    // limit take the backend value, or the string "0".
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
                // These fields are set on the account after construction. accountNumber follows
                // the blank-to-"" rule, so "  " becomes "". The card number, owner, type,
                // description, expiry and block flag below are copied as they come, nulls
                // included.
                accountNumber = StringUtils.defaultIfBlank(creditCardAccount.accountNumber, "")
                cardNumber = creditCardAccount.cardNumber
                index = StringUtils.u(creditCardAccount.index)
                cardOwner = creditCardAccount.cardOwner
                cardType = creditCardAccount.cardType
                shortDescription = creditCardAccount.shortDescription
                expiresYear = creditCardAccount.expiresYear
                expiresMonth = creditCardAccount.expiresMonth
                blockCardAvailable = creditCardAccount.blockCardAvailable
                // Only null becomes "" here. A display card number made of spaces is kept.
                displayCardNumber = creditCardAccount.displayCardNumber ?: ""
            }
        }
        return accounts
    }

    /**
     * Passes on a new GetDefaultTransactionResultResponse without parsing the reply, so none of
     * its contents reach the caller.
     */
    private fun defaultTransactionResultRequestResult(response: BackendResponse): p_2<*> {
        return l.just(GetDefaultTransactionResultResponse())
    }

    /**
     * Only isCurrentStatus from the reply goes into the new DevicePairingSetting.
     */
    private fun devicePairingSettingResult(response: BackendResponse): p_2<*> {
        val getDevicePairingSettingResponse = getResponse(response, GetDevicePairingSettingResponse::class.java)
        return l.just(DevicePairingSetting(getDevicePairingSettingResponse.isCurrentStatus))
    }

    private fun directDebitReturnTransactionResultResult(response: BackendResponse): p_2<*> {
        return l.just(mapGetDirectDebitReturnResultResponse(getResponse(response, GetDirectDebitReturnResultResponse::class.java)))
    }

    /**
     * Important messages come first, then regular ones, each group in backend order. A message
     * present in both lists appears twice, since nothing merges them. The result is a mutable
     * ArrayList exposed as a List.
     */
    private fun eBoxMessagesResult(response: BackendResponse): List<EBoxMessage> {
        val getEBoxMessagesResponse = getResponse(response, GetEBoxMessagesResponse::class.java)
        val messages = ArrayList<EBoxMessage>()
        messages.addAll(mapEboxMessages(getEBoxMessagesResponse.importantEBoxMessages))
        messages.addAll(mapEboxMessages(getEBoxMessagesResponse.eBoxMessages))
        return messages
    }

    // Builds placeholder debit card accounts from the e-service order state entries
    private fun eServiceOrderStateAccountListResult(response: BackendResponse): List<ElectronicCashAccount?> {
        // Builds one account per order state entry, in backend order. An empty entry list gives an
        // empty result.
        val eServiceOrderStateResponse = getResponse(response, GetEServiceOrderStateAccountListResponse::class.java)
        val electronicCashAccounts: MutableList<ElectronicCashAccount?> = ArrayList()

        for (res: EServiceOrderStateAccount in eServiceOrderStateResponse.eServiceOrderStateAccounts) {
            // This one zero value backs both amounts of each account, so every placeholder shows 0
            // EUR for its balance and its later amount.
            var decimal = BigDecimal.ZERO

            // Only accountName, accountOwner, accountNumber, accountIdentifier and cardIndex come
            // from the entry, with accountOwner used in two positions. Every other argument is
            // fixed, such as "tmpCategory", "EC", the DEBITCARD display type, the current Date, 0L
            // dates and empty strings. So two entries that differ only in other fields give
            // matching placeholders.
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
     * The return type is whatever mapEServiceOrderStates returns. Only the orders list of the
     * reply is passed to it.
     */
    private fun eServiceOrderStatesResult(response: BackendResponse) =
        mapEServiceOrderStates(getResponse(response, EServiceOrderStateResponse::class.java).orders)

}
