package at.privatra.sdk.token

import android.content.Context
import android.util.Log
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import at.privatra.sdk.bluecodesdk.R
import java.util.LinkedHashMap

/**
 * Most requests report success or failure through a callback, yet many are also declared to throw
 * BCTokenException. Callers need to handle both the thrown exception and the callback's onError.
 */
interface BCTokenManager {
    /**
     * This interface is returned by [create].
     *
     * Initialize the SDK by calling [init] with your [BCTokenManager.Environment].
     *
     * To onboard the user check the documentation of [setupPin].
     *
     * By using [requestBarcodeForCard] you can request the barcode for a users card to be shown on screen when he
     * wants to make a payment.
     *
     * To receive notifications you need to set callbacks via [setPaymentCallback],
     * [setLoyalityCallback], [setResetCallback] and implement [BCTokenPaymentCallback]
     *
     * When onRequestPaymentConfirmation is called your app should let the user decide and respond
     * via [approvePayment] or [cancelPayment].
     *
     * Make sure your app calls [unregisterPaymentCallback] and [unregisterLoyaltyCallback] when the callbacks
     * are no longer needed.
     */

    companion object {
        /**
         * Returns an instance of an implementation for [BCTokenManager].
         *
         * @return a [BCTokenManager].
         */
        fun create(): BCTokenManager {
            // Each call runs BCTokenSdkManager() again. Keep the returned manager rather than
            // calling create() wherever one is needed; whether separate instances share state
            // depends on that implementation.
            return BCTokenSdkManager()

        }
    }

    /**
     * Callback interface that receives update for loyalty notifications
     */
    interface BCTokenLoyalityCallback {
        /**
         * Callback called when a new loyalty notification is received.
         * The notification can be obtained with [BCTokenManager.getValidatedLoyaltyNotification]
         */
        fun onReceiveLoyaltyNotification()
    }

    /**
     * Callback interface that receives reset notifications and informs if reset invalid keystore event occurred
     */
    interface BCTokenResetCallback {
        /* Reset callback */
        fun onReset(dueToSecurity: Boolean)
        /* Reset invalid keystore callback */
        fun onResetInvalidKeystore()
        /* Error callback */
        fun onError(error: BCTokenException)
    }

    /**
     * Callback interface that receives a result or an error
     */
    interface BCTokenResultCallback<T> {
        /**
         * Receives the typed result of a successful request. onError below is the failure path of
         * the same request, carrying a BCTokenException.
         */
        fun onResult(result: T)
        fun onError(error: BCTokenException)
    }

    /**
     * Callback interface that receives the barcode and token of an approved payment or an error
     */
    interface BCTokenApproveResultCallback {
        /**
         * Only approvePayment(barcode, token, callback) takes this callback. It hands back both
         * the barcode and the token of the approved payment, not a single typed result.
         */
        fun onResult(barcode: String, token: String)
        fun onError(error: BCTokenException)
    }

    /**
     * Callback interface that receives a result and errors of unlock procedures
     */
    interface BCTokenFingerprintCallback {
        /**
         * The onAuthentication* methods report the fingerprint or biometric check. onUnlockResult
         * and onUnlockError carry the unlock result or error, as unlockWithBiometric documents.
         */
        fun onAuthenticationSucceeded()
        /**
         * Authentication errors and failures use BCTokenFingerprintException. Unlock errors below
         * use the general BCTokenException, so handlers must accept both types.
         */
        fun onAuthenticationError(error: BCTokenFingerprintException)
        fun onAuthenticationFailed(error: BCTokenFingerprintException)
        fun onAuthenticationCancelled()
        fun onUnlockResult(result: Boolean)
        fun onUnlockError(error: BCTokenException)

    }

    fun getState(): BCSdkState

    /**
     * Passed to init. Each value selects its own set of string resources for socket endpoint, base
     * endpoint, host and host CA, plus a log level.
     */
    enum class Environment {
        PRODUCTION,
        SANDBOX,
        STAGING;

        /**
         * Every endpoint getter reads a string resource from the given context on each call. All
         * four values therefore switch together when the environment changes.
         */
        fun getSocketEndpoint(context: Context): String = when (this) {
            Environment.STAGING -> context.getString(R.string.privatra_sdk_token_socket_endpoint_staging)
            Environment.SANDBOX -> context.getString(R.string.privatra_sdk_token_socket_endpoint_sandbox)
            Environment.PRODUCTION -> context.getString(R.string.privatra_sdk_token_socket_endpoint_production)
        }

        /**
         * Base endpoint for the chosen environment. It comes from a separate resource than the
         * socket endpoint, so the two can differ per environment.
         */
        fun getBaseEndpoint(context: Context): String = when (this) {
            Environment.STAGING -> context.getString(R.string.privatra_sdk_token_base_endpoint_staging)
            Environment.SANDBOX -> context.getString(R.string.privatra_sdk_token_base_endpoint_sandbox)
            Environment.PRODUCTION -> context.getString(R.string.privatra_sdk_token_base_endpoint_production)

        }

        fun getHost(context: Context): String = when (this) {
            Environment.STAGING -> context.getString(R.string.privatra_sdk_token_host_staging)
            Environment.SANDBOX -> context.getString(R.string.privatra_sdk_token_host_sandbox)
            Environment.PRODUCTION -> context.getString(R.string.privatra_sdk_token_host_production)
        }

        /**
         * CA for this environment's host. Keep this resource in step with the matching host
         * resource when editing either.
         */
        fun getHostCA(context: Context): String = when (this) {
            Environment.STAGING -> context.getString(R.string.privatra_sdk_token_host_ca_staging)
            Environment.SANDBOX -> context.getString(R.string.privatra_sdk_token_host_ca_sandbox)
            Environment.PRODUCTION -> context.getString(R.string.privatra_sdk_token_host_ca_production)
        }

        /**
         * Needs no Context, because the level is a plain Int rather than a resource.
         */
        fun getLogLevel() = when (this) {
            // STAGING and SANDBOX share Log.DEBUG, which is 3.
            Environment.STAGING -> Log.DEBUG
            Environment.SANDBOX -> Log.DEBUG
            // 9 lies above every android.util.Log priority, VERBOSE 2 up to ASSERT 7. A check of
            // message priority >= this level therefore passes for none of them.
            Environment.PRODUCTION -> 9
        }
    }

    /**
     * Initializes the SDK.
     *
     * @param context a context used by the SDK.
     * @param environment the environment [Environment] to use.
     * @param callback a callback to be called after a SDK reset or an error on reset occurred
     * @param domain the domain you want the user to be available (default is [BCDomain.BCE])
     *
     * @throws [BCTokenException] if initialization of the SDK fails.
     */
    @Throws(BCTokenException::class)
    fun init(
        context: Context ,
        environment: Environment,
        callback: BCTokenManager.BCTokenResetCallback,
        randomMode: BCRandomMode = BCRandomMode.URANDOM,
        domain: BCDomain = BCDomain.BCE,
        customEndpoint: String? = null
    )

    /**
     * Set callback for payment authorization related actions and notifications.
     *
     * @param callback to be called on payment authorization related actions
     */
    fun setPaymentCallback(callback: BCTokenPaymentCallback?)


    /**
     * Removes callback for payment authorization
     *
     * @param callback to be removed from receiving call back on payment authorization
     */
    fun unregisterPaymentCallback(callback: BCTokenPaymentCallback?)

    /**
     * Set callback for loyalty related actions and notifications.
     *
     * @param callback to be called on actions and notifications
     */
    fun setLoyalityCallback(callback: BCTokenLoyalityCallback?)


    /**
     * Remove callback for loyalty actions and notifications
     *
     * @param callback to be removed from receiving call back on loyalty actions and notifications
     */
    fun unregisterLoyaltyCallback(callback: BCTokenLoyalityCallback?)

    /**
     * Set callback to handle the reset
     */
    fun setResetCallback(callback: BCTokenResetCallback?)

    /**
     * Remove callback from reset handling.
     */
    fun unregisterResetCallback(callback: BCTokenResetCallback?)

    /**
     * Sets the Firebase token used for push-notifications to the mobile device.
     *
     * @param token the Firebase token
     */
    fun setFirebaseToken(token: String?)

    /**
     *
     * get URL to the portal
     */
    @Throws(BCTokenException::class)
    fun getPortalUrl(callback: BCTokenResultCallback<String>)

    /**
     * Looks up one retailer by id. The BCRetailer arrives through the callback, not as a return
     * value.
     */
    @Throws(BCTokenException::class)
    fun getRetailerDetail(retailerId: String, callback: BCTokenResultCallback<BCRetailer>)

    /**
     * get URL to remote OnboardingFlow
     */
    @Throws(BCTokenException::class)
    fun getNewCardUrl(callback: BCTokenResultCallback<String>)

    /**
     * The bottom sheet web view URL is delivered asynchronously through the callback.
     */
    @Throws(BCTokenException::class)
    fun getBottomSheetWebViewUrl(callback: BCTokenResultCallback<String>)

    /**
     * get URL to Privacy
     */
    fun getPrivacyUrl(): String?

    /**
     * get URL to Discover
     */
    @Throws(BCTokenException::class)
    fun requestDiscoverViewUrl(callback: BCTokenResultCallback<String>)

    /**
     * get URL to the history timeline
     */
    @Throws(BCTokenException::class)
    fun requestTimelineViewUrl(callback: BCTokenResultCallback<String>)


    /**
     * Counterpart to unlockWithFingerprint; stops a fingerprint unlock that is in progress.
     */
    @Throws(BCTokenException::class)
    fun stopUnlockWithFingerprint()

    /**
     * This method sets up a PIN.
     *
     * @param pinCode the pin.
     * @param sdkHost the host of your backend.
     * @param callback callback that reports the success or the error.
     */
    @Throws(BCTokenException::class)
    fun setupPin(
        pinCode: ByteArray,
        sdkHost: String,
        hostAppUserId: String?,
        useFingerprint: Boolean,
        callback: BCTokenResultCallback<Boolean>
    )



    /**
     * This method sets up a PIN and additionally passes a migration code.
     *
     * @param pinCode the pin.
     * @param sdkHost the host of your backend.
     * @param migrationCode the migration code.
     * @param callback callback that reports the success or the error.
     */
    @Throws(BCTokenException::class)
    fun setupPin(
        pinCode: ByteArray,
        sdkHost: String,
        hostAppUserId: String,
        useFingerprint: Boolean,
        migrationCode: ByteArray,
        callback: BCTokenResultCallback<Boolean>
    )

    /**
     * This method change a PIN.
     *
     * @param oldPinCode the old pin.
     * @param newPinCode the new pin.
     * @param callback callback that reports the success or the error.
     */
    @Throws(BCTokenException::class)
    fun changePin(
        oldPinCode: ByteArray,
        newPinCode: ByteArray,
        useFingerprint: Boolean,
        callback: BCTokenResultCallback<Boolean>
    )

    /**
     * This method sets up a PIN.
     *
     * @param pinCode the pin.
     * @param sdkHost the host of your backend.
     * @param callback callback that reports the success or the error.
     */
    @Throws(BCTokenException::class)
    fun setupPin(
        pinCode: ByteArray,
        sdkHost: String,
        useFingerprint: Boolean,
        callback: BCTokenResultCallback<Boolean>
    )

    /**
     * This method sets up the SDK with biometrics only.
     *
     * @param sdkHost the host of your backend.
     * @param callback callback that reports the success or the error.
     */
    @Throws(BCTokenException::class)
    fun setupSDKWithBiometricsOnly(sdkHost: String, callback: BCTokenResultCallback<Boolean>)

    /**
     * This method unlocks the HSE with biometrics.
     *
     * @param activity the activity needed to show the biometric dialog.
     * @param biometricPromptInfo the information to be shown in the biometric dialog.
     * @param callback callback that returns biometric errors and the unlock result.
     */
    @Throws(BCTokenException::class)
    fun unlockWithBiometric(
         activity: FragmentActivity,
         biometricPromptInfo: BCBiometricPromptInfo,
         callback: BCTokenFingerprintCallback
    )

    /**
     * Counterpart to unlockWithBiometric; stops a biometric unlock that is in progress.
     */
    @Throws(BCTokenException::class)
    fun stopUnlockWithBiometric()

    /**
     * This method unlocks the HSE.
     *
     * @param pinCode the pin.
     * @param activateFingerprint whether fingerprint should be usable.
     * @param callback callback that returns the result or error.
     */
    @Throws(BCTokenException::class)
    fun unlockWithPin(
        pinCode: ByteArray,
        activateFingerprint: Boolean,
        callback: BCTokenResultCallback<Boolean>
    )

    /**
     * This method initiates a HSE lock action
     *
     * @return true if the lock action is successful
     */
    @Throws(BCTokenException::class)
    fun lock(): Boolean

    /**
     *
     * This method unlocks the HSE.
     *
     * @param callback callback that returns fingerprint errors and the unlock result.
     */
    @Throws(BCTokenException::class)
    fun unlockWithFingerprint(callback: BCTokenFingerprintCallback)

    /**
     * Returns the number of failed unlock attempts.
     */
    @Throws(BCTokenException::class)
    fun getNumOfFailedUnlocks(): Int

    /**
     * Returns the maximum number of unlock attempts.
     */
    fun getNumOfMaxUnlockAttempts(): Int

    /**
     * This method deactivates fingerprint.
     *
     * @return true if deactivation was successful
     * @throws BCTokenException
     */
    @Throws(BCTokenException::class)
    fun deactivateFingerprint(): Boolean

    /**
     * This method gets the cards stored in the HSE.
     *
     * @param callback callback that reports the cards or an error.
     * @return a list of [BCCard] objects.
     */
    @Throws(BCTokenException::class)
    fun getCards(callback: BCTokenResultCallback<List<BCCard>>): List<BCCard>

    /**
     * Get a single card detail
     *
     * @param cardId the id of the card whose details is asked for
     * @param callback callback that reports the card or an error.
     * @return [BCCard] object
     */
    @Throws(BCTokenException::class)
    fun getCardDetail(cardId: String, callback: BCTokenResultCallback<BCCard>): BCCard?

    /**
     * Read this after BCTokenLoyalityCallback.onReceiveLoyaltyNotification fires.
     * clearLoyaltyNotification drops the notification already synced.
     */
    fun getValidatedLoyaltyNotification(): BannerConfig?
    /**
     * This method clears the loyalty notification already synced.
     */
    fun clearLoyaltyNotification()

    /**
     * This method checks if the fingerprint feature is currently available.
     *
     * @return a [Boolean] that is true if fingerprint is available.
     */
    fun isFingerprintAvailable(): Boolean

    /**
     * This method checks if the fingerprint feature is activated.
     *
     * @return a [Boolean] that is true if fingerprint is activated.
     */
    @Throws(BCTokenException::class)
    fun isFingerprintActive(): Boolean

    /**
     * This method can be used to request the menu items of a card.
     *
     * @param callback callback receiving the menu.
     */
    fun requestCardMenuItemsForCard(
        cardId: String,
        callback: BCTokenResultCallback<BCCardMenu>
    )

    /**
     * This method can be used to request card menu items.
     *
     * @param callback callback receiving the menu.
     */
    fun requestCardMenus(callback: BCTokenResultCallback<BCCardMenu>)

    /**
     * This method can be used to request a barcode for a card.
     *
     * @param cardReference a card reference.
     * @param callback a callback which gets triggered once barcode is fetched
     */
    @Throws(BCTokenException::class)
    fun requestBarcodeForCard(cardReference: String, callback: BCTokenResultCallback<BCBarcode>): String?

    /**
     * This method can be used to request an offline barcode for a card.
     *
     * @param cardReference a card reference.
     */
    @Throws(BCTokenException::class)
    fun requestOfflineBarcodeForCard(cardReference: String): String?

    /**
     * This method can be used to request an online barcode for a card.
     *
     * @param cardReference a card reference.
     * @param prefetchedBarcode a previously fetched barcode.
     * @param callback a callback which gets triggered once barcode is fetched
     */
    @Throws(BCTokenException::class)
    fun requestOnlineBarcodeForCard(
        cardReference: String,
        prefetchedBarcode: String?,
        callback: BCTokenResultCallback<BCBarcode>
    )

    /**
     * Call this from [BCTokenPaymentCallback.onDMSAuthorization] to confirm the authorization.
     *
     * @param authorizationId the authorization id of the transaction
     * @param uniqueRequestId the unique id of the authorization request
     */
    @Throws(BCTokenException::class)
    fun confirmDMSRequest(
        authorizationId: String,
        uniqueRequestId: String,
        callback: BCTokenResultCallback<Boolean>
    )

    /**
     * Call this from [BCTokenPaymentCallback.onDMSAuthorization] to decline the authorization.
     *
     * @param authorizationId the authorization id of the transaction
     * @param uniqueRequestId the unique id of the authorization request
     */
    @Throws(BCTokenException::class)
    fun declineDMSRequest(
        authorizationId: String,
        uniqueRequestId: String,
        callback: BCTokenResultCallback<Boolean>
    )

    /**
     * Call this function to respond to the "approve payment" flow.
     * @param identifier the payment request identifier
     * @param barcode the fetched barcode
     * @param tipAmount amount of tips the user wishes to award to the POS
     * @param callback the callback that this method is going to call on result or error
     */
    @Throws(BCTokenException::class)
    fun approvePayment(
        identifier: Long,
        barcode: String,
        tipAmount: Int,
        callback: BCTokenResultCallback<Boolean>
    )

    /**
     * identifier is the Long passed to BCTokenPaymentCallback.onRequestMerchantTokenConfirmation,
     * which documents it for approving or cancelling the request.
     */
    @Throws(BCTokenException::class)
    fun approveMerchantTokenRequest(identifier: Long, callback: BCTokenResultCallback<Boolean>)

    /**
     * This overload approves by merchant token rather than by request identifier. Kotlin picks
     * between the two overloads only by argument type, Long versus String.
     */
    @Throws(BCTokenException::class)
    fun approveMerchantTokenRequest(token: String, callback: BCTokenResultCallback<Boolean>)

    /**
     * Cancels using the identifier from onRequestMerchantTokenConfirmation. It mirrors
     * approveMerchantTokenRequest(Long).
     */
    @Throws(BCTokenException::class)
    fun cancelMerchantTokenRequest(identifier: Long, callback: BCTokenResultCallback<Boolean>)

    /**
     * Cancels by merchant token. It mirrors approveMerchantTokenRequest(String).
     */
    @Throws(BCTokenException::class)
    fun cancelMerchantTokenRequest(token: String, callback: BCTokenResultCallback<Boolean>)

    /**
     * Synchronous read that may throw BCTokenException.
     */
    @Throws(BCTokenException::class)
    fun getPinLength(): Int

    /**
     * Call this function to reject the "approve payment" flow.
     * @param identifier the payment request identifier which you obtained with onRequestPaymentConfirmation
     * @param barcode the fetched barcode
     * @param callback the callback that this method is going to call on result or error
     */
    @Throws(BCTokenException::class)
    fun cancelPayment(
        identifier: Long,
        barcode: String,
        callback: BCTokenResultCallback<Boolean>
    )

    /**
     * This method removes a card from the HSE.
     *
     * @param cardId the id of the chosen card.
     * @param callback callback that reports success or error
     */
    @Throws(BCTokenException::class)
    fun removeCard(cardId: String, callback: BCTokenResultCallback<Boolean>)


    /**
     * Requests a card request token. The token string arrives through the callback.
     */
    @Throws(BCTokenException::class)
    fun requestCardRequestToken(callback: BCTokenResultCallback<String>)

    /**
     * This method requests a tutorial.
     *
     * @param callback callback that reports the [BCTutorial] or an error
     */
    @Throws(BCTokenException::class)
    fun requestTutorial(callback: BCTokenResultCallback<BCTutorial>)

    /**
     * This method synchronize the local legal stack with the backend
     *
     * @param callback callback that reports the [BCLegal] or an error
     */
    fun syncLegal(callback: BCTokenResultCallback<BCLegal>)

    /**
     * Gets the [BCLegal] stored behind this [BCTokenManager]
     *
     * @return the users [BCLegal]
     */
    fun getLegal(): BCLegal?

    /**
     * Sets the [BCCustomLegalProvider] used for the legal process.
     *
     * @param customLegalProvider the [BCCustomLegalProvider] implementation
     */
    fun setCustomLegalProvider(customLegalProvider: BCCustomLegalProvider)


    /**
     * Accept the legal terms.
     */
    fun acceptLegalTerms()

    /**
     * Returns whether the extended custom text provider is enabled.
     */
    @Throws(BCTokenException::class)
    fun isEnableExtendedCustomTextProvider(): Boolean

    /**
     * This method can be used to obtain the users ID.
     *
     * @return a string containing the ID.
     * @throws BCTokenException if accessing the ID was not possible.
     */
    @Throws(BCTokenException::class)
    fun getPrivaTraID(): String


    /**
     * Returns the last card index.
     */
    fun getLastCardIndex(): Int

    /**
     * This method can be used to set the active card
     */
    fun setCardIndex(position: Int): Unit


    /**
     * Acknowledges a notification.
     *
     * @param identifier the notification identifier.
     * @param acknowledgeType the type of acknowledgement.
     * @param callback to return if the acknowledge was successful.
     * @throws BCTokenException
     */
    @Throws(BCTokenException::class)
    fun acknowledgeNotification(
        identifier: Long,
        acknowledgeType: BCAcknowledgeType,
        callback: BCTokenResultCallback<Boolean>
    )


    /**
     * Returns a list of all offline cards
     * @return a list of [BCCard] objects.
     */
    @Throws(BCTokenException::class)
    fun getOfflineCards(): List<BCCard>

    /**
     * request terms and condition urls
     */
    fun requestTermsOfConditionsUrl(callback: BCTokenResultCallback<String>)

    /**
     * Sets the languages and returns a LocaleListCompat to change the language of the UI.
     *
     * @param availableLanguages language list
     */
    fun setLanguages(availableLanguages: List<BCLanguage>): LocaleListCompat

    /**
     * Returns the id of the active user.
     */
    @Throws(BCTokenException::class)
    fun getActiveUserId(): String

    /**
     * request the onboarding url for the given callback url
     */
    @Throws(BCTokenException::class)
    fun requestOnboardingUrl(callbackUrl: String, callback: BCTokenResultCallback<String>)

    /**
     * Passes claimToken and nonce. The resulting assertion string arrives through the callback.
     */
    @Throws(BCTokenException::class)
    fun requestVasAssertion(
        claimToken: String,
        nonce: String,
        callback: BCTokenResultCallback<String>
    )

    /**
     * This approvePayment overload is keyed by barcode and token rather than a Long identifier and
     * tip amount. Its result comes back through BCTokenApproveResultCallback with both values.
     */
    @Throws(BCTokenException::class)
    fun approvePayment(
        barcode: String,
        token: String,
        callback: BCTokenApproveResultCallback
    )

    /**
     * The URL string arrives through the callback rather than as a return value.
     */
    @Throws(BCTokenException::class)
    fun requestVasPaymentSuccessUrl(callback: BCTokenResultCallback<String>)

    /**
     * The claim token string arrives through the callback rather than as a return value.
     */
    @Throws(BCTokenException::class)
    fun requestLoyaltyClaimToken(callback: BCTokenResultCallback<String>)

    fun hasOnboardedCards(sdkHost: String, callback: BCTokenResultCallback<Boolean>)

    /**
     * This is the fullest postQRCode overload, taking qrCode, barcode and miniAppId. The overloads
     * below drop miniAppId, then barcode.
     */
    @Throws(BCTokenException::class)
    fun postQRCode(qrCode: String, barcode: String, miniAppId: String?, callback: BCTokenResultCallback<BCTokenQRCodeResponse>)
    @Throws(BCTokenException::class)
    fun postQRCode(qrCode: String, barcode: String, callback: BCTokenResultCallback<BCTokenQRCodeResponse>)
    @Throws(BCTokenException::class)
    fun postQRCode(qrCode: String, callback: BCTokenResultCallback<BCTokenQRCodeResponse>)

    /**
     * body is a LinkedHashMap, so its entries keep insertion order. sdkHost may be null. Success
     * carries the transaction id, the check-in code and the acquirer authorization id.
     */
    @Throws(BCTokenException::class)
    fun requestMerchantTransaction(
        url: String,
        body: LinkedHashMap<String, Any>,
        sdkHost: String?,
        callback: BCTokenResultCallback<Triple<String, String, String>>
    )

    /**
     * sdkHost may be null, as in requestMerchantTransaction. The status arrives as a string
     * through the callback.
     */
    @Throws(BCTokenException::class)
    fun requestMerchantTransactionStatus(url: String, transactionId: String, sdkHost: String?, callback: BCTokenResultCallback<String>)

    @Throws(BCTokenException::class)
    fun isShowDefaultCard(): Boolean

    @Throws(BCTokenException::class)
    fun isShowCardSettings(): Boolean

    /**
     * Combines cardId, callbackUrl and deepLink. The resulting portal URL arrives through the
     * callback.
     */
    @Throws(BCTokenException::class)
    fun requestPortalUrlForCard(
        cardId: String,
        callbackUrl: String,
        deepLink: BCPortalDeepLink,
        callback: BCTokenResultCallback<String>
    )

    fun getEnvironment() : BCTokenManager.Environment

    @Throws(BCTokenException::class)
    fun getUiSdkConfig(): BCUiSdkConfig

    fun isUnlocked(): Boolean

    /**
     * Resets the SDK.
     */
    @Throws(BCTokenException::class)
    fun reset()

    /**
     * Resets the SDK without sending a notification.
     */
    @Throws(BCTokenException::class)
    fun resetWithoutNotification()
}
