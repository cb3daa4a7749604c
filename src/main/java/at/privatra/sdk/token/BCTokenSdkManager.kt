/*
 * Implements the token SDK's public manager on top of a shared session (sessionData), encrypted
 * preferences, two secure key stores, an HTTPS client and a web-socket manager, all created by
 * init, which must run before any other method because those fields are lateinit. Most public
 * methods first run checkSdkState, checkNetworkConnected and sessionData.checkUnlocked on the
 * caller's thread, so failed preconditions arrive as thrown exceptions. The actual work is then
 * handed to a task on BCBackgroundTask.THREAD_POOL_EXECUTOR, which answers through the caller's
 * callback. The class is also the web-socket payment callback: incoming requests are stored by id
 * in sessionData so the later approve, cancel and acknowledge calls can take them, and are
 * forwarded to paymentCallback or loyaltyCallback.
 */
package at.privatra.sdk.token

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import android.text.TextUtils
import androidx.biometric.BiometricPrompt
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.core.BCBackgroundTask
import at.privatra.sdk.core.Logger
import at.privatra.sdk.network.BCNetworkUtil
import at.privatra.sdk.network.BCRestRequestCertificateSpec
import at.privatra.sdk.token.libraries.com.sjl.util.Lib__Foreground
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.UUID

class BCTokenSdkManager : BCTokenManager, BCTokenWebSocketManager.BCTokenWebSocketPaymentCallback {
    /**
     * Guards the one-time part of init (context, reset callback, foreground listener, logger); it
     * is set back to false when setup fails, so the next init call repeats that part.
     */
    var initialized: Boolean = false
    lateinit var context: Context
    /**
     * The getter is renamed on the JVM because the property's default getter would clash with the
     * getEnvironment() override further down.
     */
    @get:JvmName("environmentValue") lateinit var environment: BCTokenManager.Environment
    /**
     * Overwritten on every init call and handed to TokenPreferences.getInstance when the
     * preferences are built.
     */
    @JvmField var randomMode: BCRandomMode? = null

    lateinit var sessionData: TokenSdkManager
    /**
     * Declared as TokenMarker, but lock, setLanguages, init and restartWebSocket cast it to
     * TokenWebSocketHandler to reach disconnect, the certificate spec, the language and the
     * socket.
     */
    @JvmField var webSocketManager: TokenMarker? = null
    @JvmField var restClient: TokenHttpsClient? = null
    lateinit var preferences: TokenPreferences
    lateinit var keyStore: TokenSecureKeyStore

    /**
     * The three callbacks are nullable and can be replaced or cleared at any time, so every use
     * goes through ?. or an explicit null check.
     */
    @JvmField var resetCallback: BCTokenManager.BCTokenResetCallback? = null
    @JvmField var paymentCallback: BCTokenPaymentCallback? = null
    var loyaltyCallback: BCTokenManager.BCTokenLoyalityCallback? = null

    @Throws(BCTokenException::class)
    override fun init(
        b: Context,
        c: BCTokenManager.Environment,
        j: BCTokenManager.BCTokenResetCallback,
        d: BCRandomMode,
        domain: BCDomain,
        s: String?
    ) {
        // Environment and random mode are replaced on every call, even a repeated init, while the
        // fields below are set only on the first successful pass.
        environment = c
        randomMode = d

        if (!initialized) {
            initialized = true
            context = b
            resetCallback = j

            try {
                // Failure to register the background lock listener is only logged; initialisation
                // continues without it.
                Lib__Foreground.get(b).addListener(BackgroundLockListener(this@BCTokenSdkManager))
            } catch (e: IllegalStateException) {
                BCLog.e("BCTokenManager", "Failed start foreground/background manager - cannot obtain the application context.")
            }

            val logger = Logger()
            logger.setLogLevel(c.getLogLevel())
            BCLog.setLogger(logger)
        }

        var revokeKeys = false
        try {
            val rawPreferences =
                b.getSharedPreferences("at.privatra.sdk.token.BCTokenSharedPreferences", Context.MODE_PRIVATE)
            // If the preferences still hold entries but the crypto key alias is gone, the entries
            // are wiped and revokeKeys is set, so the app is told through onResetInvalidKeystore
            // once setup has finished.
            if (!TokenSecureKeyStore.hasKeyAlias("at.privatra.sdk.token.BC_TOKEN_CRYPTO") && rawPreferences.all.isNotEmpty()) {
                rawPreferences.edit().clear().apply()
                revokeKeys = true
            }
            // Preferences must exist before TokenSdkManager, which is built from them; the session
            // in turn feeds the legal repository, the REST client and the web-socket manager, so
            // this order is required.
            preferences = TokenPreferences.getInstance(b, TokenSecureKeyStore("at.privatra.sdk.token.BC_TOKEN_CRYPTO", false), d)
            sessionData = TokenSdkManager(this@BCTokenSdkManager.context, this@BCTokenSdkManager.preferences)
            // The legal repository with the default provider, unless a custom one was set before.
            BCLegalRepositoryCompanion.create(null, sessionData, c)
            restClient = TokenHttpsClient(b, c, s, domain, sessionData)

            // The EC alias is preferred when the key store already holds it. Whichever alias is
            // chosen is used both for keyStore and for the client certificate spec of the REST
            // client and the socket handler.
            val keyType = if (TokenSecureKeyStore.hasKeyAlias("at.privatra.sdk.token.BC_TOKEN_HTTPS_EC")) "at.privatra.sdk.token.BC_TOKEN_HTTPS_EC" else "at.privatra.sdk.token.BC_TOKEN_HTTPS"
            keyStore = TokenSecureKeyStore(keyType, true)

            // Root and intermediate server certificates are loaded from raw resources before any
            // client certificate spec is assigned.
            TokenSecureKeyStore.setServerCertificates(context.resources.openRawResource(R.raw.privatra_root_ca_cert), context.resources.openRawResource(R.raw.privatra_intermediate_ca_cert))
            restClient!!.clientCertificateSpec = BCRestRequestCertificateSpec("at.privatra.sdk.token.BC_TOKEN_X-SIGNED", keyType)
            webSocketManager = BCTokenWebSocketManager.Builder.create(
                b, c, s, domain, sessionData, this@BCTokenSdkManager
            )
            val handler = webSocketManager as TokenWebSocketHandler
            handler.certificateSpec = BCRestRequestCertificateSpec("at.privatra.sdk.token.BC_TOKEN_X-SIGNED", keyType)
        } catch (e: Exception) {
            BCLog.e("BCTokenManager", e.message)
            initialized = false
            throw BCTokenException("Failed to initialize TokenSDK!", e)
        }

        if (revokeKeys) {
            // Reached only after every component above was created, so the app's reaction to the
            // wiped keystore can already use the SDK.
            resetCallback!!.onResetInvalidKeystore()
        }
    }

    ////
    //// PUBLIC INTERFACE METHODS
    ////

    override fun getState(): BCSdkState {
        return sessionData.getSdkState()
    }

    override fun setupPin(bs: ByteArray, s: String, z1: Boolean, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        // All three setupPin overloads, and setupSDKWithBiometricsOnly, funnel into
        // setupPinInternal; parameters an overload lacks are passed as null.
        setupPinInternal(bs, s, null, z1, null, callback)
    }

    override fun setupPin(bs: ByteArray, s: String, s1: String?, z1: Boolean, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        setupPinInternal(bs, s, s1, z1, null, callback)
    }

    override fun setupPin(bs: ByteArray, s: String, s1: String, z1: Boolean, bs1: ByteArray, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        setupPinInternal(bs, s, s1, z1, bs1, callback)
    }

    /**
     * Sets up the SDK with a randomly generated pin, so that it can only be unlocked
     * with biometric credentials.
     */
    override fun setupSDKWithBiometricsOnly(s: String, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        val pin: ByteArray
        try {
            // A random UUID string is 36 characters, so the generated pin always passes the
            // four-byte minimum length check. The biometric flag is forced to true below, because
            // the user never learns this pin.
            pin = UUID.randomUUID().toString().toByteArray(StandardCharsets.UTF_8)
        } catch (e: Exception) {
            throw BCTokenException("Failed to generate pin.")
        }
        setupPinInternal(pin, s, null, true, null, callback)
    }

    /**
     * Preconditions run on the caller's thread in this order: state must be SDK_NEW, the network
     * must be up, and the pin must be at least 4 bytes. For example, a 3-byte pin throws
     * BCTokenInvalidPinLengthException before any request is made.
     */
    fun setupPinInternal(bs: ByteArray, sdkHost: String,  s: String?, z1: Boolean, bs1: ByteArray?, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        checkSdkState(BCSdkState.SDK_NEW)
        checkNetworkConnected()

        if (bs.size < 4) {
            throw BCTokenInvalidPinLengthException()
        }

        // The host is set on the shared REST client before the registration task starts, so the
        // task's requests go to that host.
        restClient!!.sdkHost = sdkHost
        ClientRegistrationTask(this, s, bs, z1, sdkHost, bs1, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    override fun unlockWithPin(bs: ByteArray, z1: Boolean, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        // Only the registered state is checked here; no network or lock check is done before the
        // unlock task starts.
        UnlockTask(this, bs, z1, false, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    @Throws(BCTokenException::class)
    override fun lock(): Boolean {
        // Lock tears down in this order: the socket is disconnected, any running biometric prompt
        // is cancelled, then the session is locked. The method always returns true.
        val handler = webSocketManager as TokenWebSocketHandler
        handler.disconnect(false)
        sessionData.keyManager.cancelAuthentication()
        sessionData.lockSdk(true)
        return true
    }

    override fun changePin(bs: ByteArray, bs1: ByteArray, z1: Boolean, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()

        // The new pin (bs1) must be at least 4 bytes. The old pin (bs) is then used to unlock on
        // the caller's thread, and checkUnlocked must pass before the change task is started with
        // the new pin.
        if (bs1.size < 4) {
            throw BCTokenInvalidPinLengthException()
        }

        sessionData.unlock(bs, z1)
        sessionData.checkUnlocked()
        ChangeSecretTask(this, bs1, z1, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Checks if the device has a biometric authentication method available
     */
    override fun isFingerprintAvailable() = sessionData.keyManager.canAuthenticate()

    /**
     * The adapter is installed as keyManager.callback and cancelled is reset before any decision.
     * When fingerprint use is inactive, the device cannot authenticate, or no cipher exists, the
     * caller is told onCancelled synchronously instead of seeing a prompt.
     */
    override fun unlockWithBiometric(activity: FragmentActivity, promptInfo: BCBiometricPromptInfo, callback: BCTokenManager.BCTokenFingerprintCallback) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        val keyManager = sessionData.keyManager
        val adapter = FingerprintAuthHandler(this, callback)
        keyManager.cancelled = false
        keyManager.callback = adapter
        if (keyManager.storage.storage.getBoolean("KEY_FINGERPRINT_ACTIVE", false) && keyManager.canAuthenticate()) {
            if (keyManager.cipher == null) {
                keyManager.callback?.onCancelled()
            } else {
                // The negative button text is required here, because androidx BiometricPrompt
                // rejects PromptInfo without it unless device credentials are allowed.
                // Confirmation is turned off, so a passive biometric succeeds without an extra
                // tap.
                val info = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(promptInfo.title)
                    .setSubtitle(promptInfo.subTitle)
                    .setDescription(promptInfo.description)
                    .setNegativeButtonText(promptInfo.negativeButtonText)
                    .setConfirmationRequired(false)
                    .build()
                val authCallback = BCBiometricAuthCallback(keyManager)
                val prompt = BiometricPrompt(activity, keyManager.executor, authCallback)
                // The prompt is kept on keyManager next to the callback. The cipher is wrapped in
                // a CryptoObject, so the authentication result is bound to that cipher.
                keyManager.prompt = prompt
                prompt.authenticate(info, BiometricPrompt.CryptoObject(keyManager.cipher))
            }
        } else {
            keyManager.callback?.onCancelled()
        }
    }

    override fun stopUnlockWithBiometric() {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        sessionData.keyManager.cancelAuthentication()
    }

    /**
     * Older FingerprintManager path. Unlike unlockWithBiometric, nothing is installed or reported
     * when the conditions fail, so the callback may never be called.
     */
    override fun unlockWithFingerprint(callback: BCTokenManager.BCTokenFingerprintCallback) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        val keyManager = sessionData.keyManager
        val adapter = FingerprintUnlockCallback(this, callback)
        if (keyManager.storage.storage.getBoolean("KEY_FINGERPRINT_ACTIVE", false) && keyManager.canAuthenticate() && keyManager.cipher != null) {
            // A fresh CancellationSignal is created for each attempt and stored on keyManager,
            // together with the cancelled flag and the callback, before authenticate is called.
            keyManager.cancellationSignal = CancellationSignal()
            keyManager.cancelled = false
            keyManager.callback = adapter
            keyManager.context.getSystemService(FingerprintManager::class.java)!!
                .authenticate(
                    FingerprintManager.CryptoObject(keyManager.cipher),
                    keyManager.cancellationSignal,
                    0,
                    FingerprintAuthCallback(keyManager),
                    null
                )
        }
    }

    override fun stopUnlockWithFingerprint() {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        sessionData.keyManager.cancelAuthentication()
    }

    /**
     * When online, WalletDeleteTask runs with notify true and the transfer flag false. When
     * offline, only the local data is reset through resetLocal with the same flags.
     */
    override fun reset() {
        if (BCNetworkUtil.isNetworkConnected(context)) {
            WalletDeleteTask(this@BCTokenSdkManager, true, false).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
        } else {
            resetLocal(true, false)
        }
    }

    override fun resetWithoutNotification() {
        // Same choice as reset, but with notify false, so the reset callback hears nothing on the
        // local path.
        if (BCNetworkUtil.isNetworkConnected(context)) {
            WalletDeleteTask(this@BCTokenSdkManager, false, false).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
        } else {
            resetLocal(false, false)
        }
    }

    @Throws(BCTokenException::class)
    override fun getCards(callback: BCTokenManager.BCTokenResultCallback<List<BCCard>>): List<BCCard> {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        sessionData.checkUnlocked()

        val cards = sessionData.sessionState.getCards()
        FetchWalletTask(this, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)

        return cards
    }

    override fun getOfflineCards(): List<BCCard> {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        sessionData.checkUnlocked()

        // Cache only: no task is started and no network is needed.
        return sessionData.sessionState.getCards()
    }

    override fun getCardDetail(s: String, callback: BCTokenManager.BCTokenResultCallback<BCCard>): BCCard? {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        sessionData.checkUnlocked()

        // The return value and the callback are independent. An unknown id returns null and
        // reports BCTokenNoCardException. A known card while offline returns the cached card and
        // still reports BCTokenNoNetworkException.
        val card = sessionData.sessionState.getCard(s)
        if (card != null) {
            if (BCNetworkUtil.isNetworkConnected(context)) {
                FetchCardTask(this, s, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
            } else {
                callback.onError(BCTokenNoNetworkException())
            }
        } else {
            callback.onError(BCTokenNoCardException())
        }

        return card
    }

    /**
     * Reports via the callback whether any of the user's cards have already been onboarded.
     * Reports false if the SDK is not registered.
     */
    override fun hasOnboardedCards(locale: String, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        // This method reports false through the callback instead of throwing when the SDK is not
        // registered. It also makes no unlock or network check.
        if (sessionData.getSdkState() != BCSdkState.SDK_REGISTERED) {
            callback.onResult(false)
            return
        }
        FetchOnboardedCardsCountTask(this, locale, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Gets the cards menu for all cards onboarded.
     *
     * @see BCTokenManager.requestCardMenus for further documentation.
     * @param callback callback to call when the menu details has finished fetching the data.
     */
    override fun requestCardMenus(callback: BCTokenManager.BCTokenResultCallback<BCCardMenu>) {
        // Any failed precondition (state, lock or network) is turned into a successful result
        // carrying the default menu, never into an error.
        try {
            checkSdkState(BCSdkState.SDK_REGISTERED)
            sessionData.checkUnlocked()
            checkNetworkConnected()
        } catch (e: Exception) {
            callback.onResult(buildDefaultCardMenu())
            return
        }
        CardMenuTask(this, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    override fun isShowDefaultCard(): Boolean {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        val session = sessionData
        // The cached flag is reread from storage only while it is true. Once it is false it stays
        // false for the life of the session: a stored false is read on the first call, and later
        // changes in storage are not seen.
        if (session.isShowDefaultCard) {
            session.isShowDefaultCard = session.storage.storage.getBoolean(" KEY_SHOW_DEFAULT_CARD", true)
        }
        return session.isShowDefaultCard
    }

    override fun isShowCardSettings(): Boolean {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        val session = sessionData
        // Same one-way caching as isShowDefaultCard, applied to the card settings flag.
        if (session.isShowCardSettings) {
            session.isShowCardSettings = session.storage.storage.getBoolean(" KEY_SHOW_CARD_SETTINGS", true)
        }
        return session.isShowCardSettings
    }

    /**
     * Gets the cards menu for a card
     *
     * @see BCTokenManager.requestCardMenuItemsForCard for further documentation.
     * @param cardId     specified card id to get.
     * @param callback callback to call when the menu details has finished fetching the data.
     */
    override fun requestCardMenuItemsForCard(cardId: String, callback: BCTokenManager.BCTokenResultCallback<BCCardMenu>) {
        try {
            checkSdkState(BCSdkState.SDK_REGISTERED)
            sessionData.checkUnlocked()
            checkNetworkConnected()
        } catch (e: Exception) {
            callback.onResult(buildDefaultCardMenu())
            return
        }
        FetchCardMenuTask(this, cardId, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Builds a single section with an empty item list and no second part. It is used by both menu
     * requests whenever their preconditions fail.
     */
    fun buildDefaultCardMenu(): BCCardMenu {
        val merchantId: String?
        val section: BCCardMenuSection
        merchantId = try { // falls back to "-" if the id cannot be read
            getPrivaTraID()
        } catch (ignore: Exception) {
            "-"
        }
        section = BCCardMenuSection(
            merchantId,
            "Example Pay",
            "https://assets.example/v2/images/issuers/default/square_x3.png",
            LinkedList<BCCardMenuSectionItem>()
        )
        return BCCardMenu(section, null)
    }

    override fun requestDiscoverViewUrl(callback: BCTokenManager.BCTokenResultCallback<String>) {
        // Checks run state, network, unlock in that order, so the first failing check decides
        // which exception the caller gets.
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()

        BCDiscoverViewUrlTask(this, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    override fun requestTimelineViewUrl(callback: BCTokenManager.BCTokenResultCallback<String>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()

        WebViewUrlTask(this, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    override fun getBottomSheetWebViewUrl(callback: BCTokenManager.BCTokenResultCallback<String>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        // Goes through getCards with an adapter, so it also requires the SDK to be unlocked. The
        // cached card list that getCards returns is discarded here.
        getCards(WebViewUrlCallback(this, callback))
    }

    override fun getNewCardUrl(callback: BCTokenManager.BCTokenResultCallback<String>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)

        // A URL already held by the session is answered synchronously. Otherwise a wallet fetch is
        // started through getCards, whose result goes to the adapter wrapping the caller's
        // callback; that fetch throws if the SDK is locked.
        val url = sessionData.getNewCardUrl()
        if (url != null) {
            callback.onResult(url)
        } else {
            getCards(SessionStringCallbackAdapter(this, callback))
        }
    }

    override fun getPortalUrl(callback: BCTokenManager.BCTokenResultCallback<String>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)

        // Same pattern as getNewCardUrl, using the portal URL and StringResultCallback.
        val url = sessionData.getPortalUrl()
        if (url != null) {
            callback.onResult(url)
        } else {
            getCards(StringResultCallback(this, callback))
        }
    }

    override fun requestTutorial(callback: BCTokenManager.BCTokenResultCallback<BCTutorial>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()

        FetchTutorialTask(this, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    override fun requestTermsOfConditionsUrl(callback: BCTokenManager.BCTokenResultCallback<String>) {
        // Constant answer, given synchronously without any state, lock or network check.
        callback.onResult("https://legal.example/de/rechtliches")
    }

    override fun getNumOfMaxUnlockAttempts(): Int {
        // Fixed limit, returned without checking the SDK state.
        return 5
    }

    override fun getNumOfFailedUnlocks(): Int {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        val session = sessionData
        // keyGeneration serves as the cache for this counter, with a negative value meaning it has
        // not been loaded yet. getInt takes the default first, so an absent entry yields 0 and is
        // cached from then on.
        if (session.keyGeneration < 0) {
            session.keyGeneration = session.storage.storage.getInt(0, "KEY_NUM_OF_FAILED_UNLOCKS")
        }
        return session.keyGeneration
    }

    override fun getPinLength(): Int {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        val session = sessionData
        // keyStatus caches the pin length. The default is -1, so when nothing is stored the value
        // stays negative and storage is read again on every call.
        if (session.keyStatus < 0) {
            session.keyStatus = session.storage.storage.getInt(-1, "KEY_PIN_LENGTH")
        }
        return session.keyStatus
    }

    override fun getActiveUserId(): String {
        // The package name check comes before the state check, so apps with another package prefix
        // get BCTokenNotAllowedException in any state.
        if (!context.packageName.startsWith("com.example.wallet")) {
            throw BCTokenNotAllowedException()
        }
        checkSdkState(BCSdkState.SDK_REGISTERED)
        val session = sessionData
        if (session.activeUserId == null) {
            session.activeUserId = session.storage.storage.getString("KEY_ACTIVE_USER_ID", null)
        }
        return session.activeUserId
    }

    override fun getPrivaTraID(): String {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        val session = sessionData
        // Cached on the session after the first read. Because this throws when the SDK is not
        // registered, buildDefaultCardMenu and the merchant transaction calls wrap it in
        // try/catch.
        if (session.privaTraId == null) {
            session.privaTraId = session.storage.storage.getString("KEY_PRIVATRA_ID", null)
        }
        return session.privaTraId
    }

    override fun setFirebaseToken(token: String?) {
        // Every failure is swallowed, including an unregistered or locked SDK, and the token is
        // not kept for a later attempt.
        try {
            checkSdkState(BCSdkState.SDK_REGISTERED)
            sessionData.checkUnlocked()
            SetHostAdapterTokenTask(this, token).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
        } catch (ignore: Exception) {
        }
    }

    override fun requestOnboardingUrl(locale: String, callback: BCTokenManager.BCTokenResultCallback<String>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()

        OnboardingUrlTask(this, locale, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    override fun requestVasPaymentSuccessUrl(callback: BCTokenManager.BCTokenResultCallback<String>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()

        PaymentSuccessUrlTask(this, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    override fun requestVasAssertion(merchantId: String, merchantCategoryCode: String, callback: BCTokenManager.BCTokenResultCallback<String>) {
        // Unlike the neighbouring requests, this one does not require the SDK to be unlocked.
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()

        RequestVasAssertionTask(this, merchantId, merchantCategoryCode, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    override fun requestBarcodeForCard(cardId: String, callback: BCTokenManager.BCTokenResultCallback<BCBarcode>): String? {
        // Passing no token makes requestBarcode pop an offline barcode first, and that barcode is
        // returned to the caller.
        return requestBarcode(cardId, null, callback)
    }

    override fun requestOnlineBarcodeForCard(cardId: String, token: String?, callback: BCTokenManager.BCTokenResultCallback<BCBarcode>) {
        // With a null token this behaves like requestBarcodeForCard, but the popped barcode is not
        // returned.
        requestBarcode(cardId, token, callback)
    }

    override fun requestOfflineBarcodeForCard(cardId: String): String? {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        sessionData.checkUnlocked()

        // The card must be known (otherwise BCTokenNoCardException) and ACTIVE or PREVIEW
        // (otherwise BCTokenCardInvalidStateException). Each successful call consumes one barcode.
        val card = sessionData.sessionState.getCard(cardId)
            ?: throw BCTokenNoCardException()

        if (card.state == BCCardState.ACTIVE || card.state == BCCardState.PREVIEW) {
            val pairCache = sessionData.sessionState
            pairCache.checkAccess()
            pairCache.ensureLoaded()

            // First pass: only barcodes whose validUntil is set and lies after now are kept, and
            // the pruned list is written back. For example, [A expired yesterday, B valid until
            // tomorrow, C without validUntil] becomes [B].
            BCLog.d("BCTokenCardManager", "Validate barcodes for $cardId")
            if (pairCache.cards!!.containsKey(cardId)) {
                val cache = pairCache.cards!![cardId]!!
                val barcodes = cache.offlineBarcodes
                if (barcodes != null && barcodes.size > 0) {
                    val now = Date()
                    val validBarcodes = LinkedList<BCTokenDtoBarcodeResponse>()

                    for (b in barcodes) {
                        if (b.validUntil != null && b.validUntil!!.after(now)) {
                            validBarcodes.addLast(b)
                        }
                    }
                    pairCache.setOfflineBarcodes(cardId, validBarcodes)
                }
            }

            // Second pass: the head of the list is removed and the remainder is persisted.
            // Continuing the example, B's barcode is returned and [] is stored, so the next call
            // returns null.
            pairCache.checkAccess()
            pairCache.ensureLoaded()
            if (pairCache.cards!!.containsKey(cardId)) {
                val cache = pairCache.cards!![cardId]
                val barcodes = cache!!.offlineBarcodes
                if (barcodes != null && barcodes.size > 0) {
                    val barcode = barcodes.pop()
                    BCLog.d("BCTokenCardManager", "Pop barcode for $cardId: $barcode")
                    pairCache.setOfflineBarcodes(cardId, barcodes)
                    return barcode.barcode
                }
            }
            BCLog.d("BCTokenCardManager", "Pop barcode for $cardId: null")
            return null
        } else throw BCTokenCardInvalidStateException()
    }

    override fun requestPortalUrlForCard(cardId: String, secureId: String, type: BCPortalDeepLink, callback: BCTokenManager.BCTokenResultCallback<String>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()

        val card = sessionData.sessionState.getCard(cardId)
        if (card != null) {
            if (card.state != BCCardState.ACTIVE && card.state != BCCardState.PREVIEW && (type === BCPortalDeepLink.LIMITS || type === BCPortalDeepLink.TRANSACTIONS)) {
                throw BCTokenCardInvalidStateException()
            }
            PortalDeepLinkTask(this, type, cardId, secureId, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
        } else {
            throw BCTokenNoCardException()
        }
    }

    override fun requestCardRequestToken(callback: BCTokenManager.BCTokenResultCallback<String>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()

        CardRequestTask(this, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    override fun requestLoyaltyClaimToken(callback: BCTokenManager.BCTokenResultCallback<String>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()

        ClaimLoyaltyTask(this, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * If no token is given, an offline barcode is popped; that can throw or return null. The
     * token, possibly null, then drives either the online session task or the offline bookkeeping
     * below.
     */
    fun requestBarcode(cardId: String, token: String?, callback: BCTokenManager.BCTokenResultCallback<BCBarcode>): String? {
        var usedToken = token
        if (usedToken == null) {
            usedToken = requestOfflineBarcodeForCard(cardId)
        }

        if (BCNetworkUtil.isNetworkConnected(context)) {
            CreateSessionTask(this, cardId, usedToken, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
        } else {
            // Offline, the token is recorded as used with the current time before the error is
            // reported, so it is not handed out again as unused.
            if (usedToken != null) {
                sessionData.sessionState.addUsedToken(cardId, BCTokenDtoUsedToken(usedToken, Calendar.getInstance().time))
            }
            callback.onError(BCTokenNoNetworkException())
        }

        // Every non-null token is appended to registeredNames, online or offline; the list is
        // created lazily on first use.
        if (usedToken != null) {
            if (sessionData.registeredNames == null) {
                sessionData.registeredNames = ArrayList()
            }
            sessionData.registeredNames!!.add(usedToken)
        }

        return usedToken
    }

    override fun postQRCode(content: String, callback: BCTokenManager.BCTokenResultCallback<BCTokenQRCodeResponse>) {
        // The shorter overloads default the type to an empty string and the version to null.
        postQRCode(content, "", null, callback)
    }

    override fun postQRCode(content: String, type: String, callback: BCTokenManager.BCTokenResultCallback<BCTokenQRCodeResponse>) {
        postQRCode(content, type, null, callback)
    }

    override fun postQRCode(content: String, type: String, version: String?, callback: BCTokenManager.BCTokenResultCallback<BCTokenQRCodeResponse>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()

        // An empty content string is reported as BCTokenNotAllowedException through the callback,
        // but only after the three synchronous checks have passed.
        if (TextUtils.isEmpty(content)) {
            callback.onError(BCTokenNotAllowedException())
        } else {
            QrCodeTask(this, content, type, version, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
        }
    }

    override fun requestMerchantTransaction(authToken: String, body: LinkedHashMap<String, Any>, type: String?, callback: BCTokenManager.BCTokenResultCallback<Triple<String, String, String>>) {
        // An unregistered SDK is reported through the callback, not thrown. No network or lock
        // check is made before the task starts.
        if (sessionData.getSdkState() != BCSdkState.SDK_REGISTERED) {
            val error = BCTokenMerchantTransactionException(
                BCMerchantTransactionErrors.BCMerchantTransactionErrorSdkNotRegistered,
                "Sdk not registered"
            )
            BCLog.e("BCTokenManager", error.message)
            callback.onError(error)
            return
        }

        try {
            // This writes into the caller's map and replaces any privatra_id already in it.
            body["privatra_id"] = getPrivaTraID()
        } catch (ignore: Exception) {
            // Reached only if the id cannot be read after the state check passed. The error is the
            // same as above but is not logged.
            callback.onError(
                BCTokenMerchantTransactionException(
                    BCMerchantTransactionErrors.BCMerchantTransactionErrorSdkNotRegistered,
                    "Sdk not registered"
                )
            )
            return
        }
        // authToken is used as the URL prefix, so "abc" becomes "abc/transaction".
        val url = "${authToken}/transaction"
        MerchantTransactionTask(this, url, body, type, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    override fun requestMerchantTransactionStatus(authToken: String, transactionId: String, type: String?, callback: BCTokenManager.BCTokenResultCallback<String>) {
        if (sessionData.getSdkState() != BCSdkState.SDK_REGISTERED) {
            val error = BCTokenMerchantTransactionException(
                BCMerchantTransactionErrors.BCMerchantTransactionErrorSdkNotRegistered,
                "Sdk not registered"
            )
            BCLog.e("BCTokenManager", error.message)
            callback.onError(error)
            return
        }
        // A fresh body is built holding only privatra_id. The URL appends the transaction id, so
        // "abc" and "42" give "abc/transaction/42".
        val body = LinkedHashMap<String, Any?>()
        try {
            body["privatra_id"] = getPrivaTraID()
        } catch (ignore: Exception) {
            val error = BCTokenMerchantTransactionException(
                BCMerchantTransactionErrors.BCMerchantTransactionErrorSdkNotRegistered,
                "Sdk not registered"
            )
            BCLog.e("BCTokenManager", error.message)
            callback.onError(error)
            return
        }

        val url = "${authToken}/transaction/$transactionId"
        MerchantTransactionStatusTask(this, url, body, type, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    override fun removeCard(cardId: String, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()

        // The public card id is mapped to the card's secure id. An empty or missing mapping is
        // reported as BCTokenNoCardException through the callback.
        val cardSecureId = sessionData.sessionState.getCardId(cardId)
        if (!TextUtils.isEmpty(cardSecureId)) {
            DeleteCardTask(this, cardSecureId, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
        } else {
            callback.onError(BCTokenNoCardException())
        }
    }

    override fun getRetailerDetail(transactionId: String, callback: BCTokenManager.BCTokenResultCallback<BCRetailer>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()

        if (TextUtils.isEmpty(transactionId)) {
            callback.onError(BCTokenNotAllowedException())
        } else {
            FetchRetailerTask(this, transactionId, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
        }
    }

    override fun setLanguages(list: List<BCLanguage>): LocaleListCompat {
        // The chosen language is pushed to the REST client and the socket handler. Both are
        // skipped while they are still null, so this can run before init has created them.
        val language = getCurrentLanguage(list)
        restClient?.language = language
        webSocketManager?.let {
            val handler = it as TokenWebSocketHandler
            handler.language = language
        }

        return getCurrentLocaleList(list)
    }

    override fun isUnlocked(): Boolean {
        // Derived only from whether the session holds a secret; there is no state check. Like
        // every method reading sessionData, it throws if init has not run.
        return sessionData.secret != null
    }

    override fun isFingerprintActive(): Boolean {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        return sessionData.keyManager.storage.storage.getBoolean("KEY_FINGERPRINT_ACTIVE", false)
    }

    override fun deactivateFingerprint(): Boolean {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        val keyManager = sessionData.keyManager
        // Cancels any running authentication, then removes the stored fingerprint entry and its
        // active flag. Afterwards isFingerprintActive is false and unlockWithBiometric reports
        // onCancelled. Always returns true.
        keyManager.cancelAuthentication()
        val store = keyManager.storage.storage
        store.prefs.edit().remove("KEY_FINGERPRINT").apply()
        store.prefs.edit().remove("KEY_FINGERPRINT_ACTIVE").apply()
        return true
    }

    override fun setResetCallback(j: BCTokenManager.BCTokenResetCallback?) {
        resetCallback = j
    }

    override fun setPaymentCallback(k: BCTokenPaymentCallback?) {
        paymentCallback = k
    }

    override fun setCardIndex(i: Int) {
        try {
            // putInt takes the value first and the key second. A storage failure is only logged.
            preferences.storage.putInt(i, " KEY_CARD_POS")
        } catch (e: TokenSdkException) {
            BCLog.e("BCTokenSharedPreferencesManager", "Failed to put CARD POSITION to shared preferences!")
        }
    }

    override fun getLastCardIndex(): Int {
        // Defaults to 0 when no index was stored.
        return preferences.storage.getInt(0, " KEY_CARD_POS")
    }

    override fun setLoyalityCallback(l: BCTokenManager.BCTokenLoyalityCallback?) {
        loyaltyCallback = l
    }

    override fun getValidatedLoyaltyNotification(): BannerConfig? {
        val store = preferences.storage
        var loyality: BannerConfig? = null
        // Unparsable stored JSON is logged and null is returned, leaving the stored string in
        // place.
        val loyalityJSON = store.getString("LOYALTY_NOTIFICATION", null)
        val loyality_raw: JSONObject? = if (loyalityJSON != null) {
            try {
                JSONObject(loyalityJSON)
            } catch (e: JSONException) {
                BCLog.e("BCTokenSharedPreferencesManager", "Failed to get loyalty notification from shared preferences!")
                null
            }
        } else {
            null
        }
        if (loyality_raw != null) {
            try {
                val banner = BannerConfig(loyality_raw)
                loyality = banner
                // expiresOn is compared after multiplying by 1000. For example, 1000 means
                // 1,000,000 ms since the epoch, which is long past, so the entry is removed.
                val expiresAt = banner.expiresOn
                // expiresAt is in seconds; values <= 0 never expire
                if (expiresAt <= 0L || System.currentTimeMillis() <= expiresAt * 1000L) {
                    // expiresAfter caps how often the banner is returned, with 0 or less meaning
                    // no cap. With expiresAfter 3 and fetchedAt 2 the banner is shown and the
                    // count is stored as 3; the next call fails 3 < 3, removes the entry and
                    // returns null.
                    val maxFetches = banner.expiresAfter
                    if (maxFetches <= 0 || banner.fetchedAt < maxFetches) {
                        // The pre-increment updates both the banner object being returned and the
                        // JSON written back, so they hold the same count.
                        loyality_raw.put("fetched", ++banner.fetchedAt)
                        try {
                            preferences.storage.putString("LOYALTY_NOTIFICATION", loyality_raw.toString())
                        } catch (e: TokenSdkException) {
                            BCLog.e("BCTokenSharedPreferencesManager", "Failed to put loyalty notification to shared preferences!")
                        }
                        return banner
                    }
                }
                preferences.storage.prefs.edit().remove("LOYALTY_NOTIFICATION").apply()
                return null
            } catch (e: JSONException) {
                // If parsing throws here, the method returns whatever loyality holds at that
                // point, which is null when BannerConfig construction itself failed; the stored
                // entry is not removed.
                BCLog.e("BCTokenManager", "Failed to parse loyalty notification from json!", e)
            }
        }
        return loyality
    }

    override fun acknowledgeNotification(id: Long, state: BCAcknowledgeType, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()

        // The notification is removed before the task starts, so an id can be acknowledged only
        // once, even if the task then fails. An unknown id is reported as
        // BCTokenNotAllowedException.
        val notification = sessionData.notifications[id]
        if (notification != null) {
            sessionData.notifications.remove(id)
        }
        if (notification == null) {
            callback.onError(BCTokenNotAllowedException())
            return
        }
        AcknowledgeTask(this, notification, state, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    override fun syncLegal(callback: BCTokenManager.BCTokenResultCallback<BCLegal>) {
        // No state checks. It uses the repository singleton created during init or replaced by
        // setCustomLegalProvider.
        BCLegalRepositorySyncLegalRequest(callback, BCLegalRepositoryCompanion.instance).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    override fun getLegal(): BCLegal? {
        val repository = BCLegalRepositoryCompanion.instance
        val state = sessionData.getSdkState()
        val session = repository.session
        val legal = session.getLegal()

        val legalVersion = legal?.version ?: -1
        // The accepted version is cached on the repository's session and reread from storage while
        // it is 0 or less. A stored -1 default means nothing has been accepted yet.
        if (session.acceptedLegalVersion <= 0) {
            session.acceptedLegalVersion = session.storage.storage.getInt(-1, "KEY_ACCEPTED_LEGAL_VERSION")
        }
        val acceptedVersion = session.acceptedLegalVersion
        // Example: legal version 3 with accepted version 2 returns the legal; after
        // acceptLegalTerms stores 3, null is returned. When no legal is loaded, legalVersion is -1
        // and the result is that null legal.
        return if (legalVersion > acceptedVersion || state == BCSdkState.SDK_NEW) {
            // legal version is newer than the accepted one, or the state is SDK_NEW
            legal
        } else {
            // current legal version already accepted
            null
        }
    }

    override fun getPrivacyUrl(): String? {
        val legal = BCLegalRepositoryCompanion.instance.session.getLegal()
        return legal?.dataPrivacyUrl
    }

    override fun acceptLegalTerms() {
        val repository = BCLegalRepositoryCompanion.instance
        val session = repository.session
        val current = session.getLegal()

        // Does nothing when no legal is loaded. The in-memory accepted version is updated even
        // when writing it to storage fails.
        current?.let {
            val version = it.version
            try {
                session.storage.storage.putInt(version, "KEY_ACCEPTED_LEGAL_VERSION")
            } catch (e: TokenSdkException) {
                BCLog.e("BCTokenSharedPreferencesManager", "Failed to put ACCEPTED LEGAL VERSION to shared preferences!")
            }
            session.acceptedLegalVersion = version
        }
    }

    override fun setCustomLegalProvider(provider: BCCustomLegalProvider) {
        val session = sessionData
        val env = environment
        // Replaces the repository singleton with one built on the given provider, the current
        // session and the current environment.
        BCLegalRepositoryCompanion.create(provider, session, env)
    }

    override fun approvePayment(
        transactionId: String,
        token: String,
        callback: BCTokenManager.BCTokenApproveResultCallback
    ) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()

        // An empty transaction id is reported as BCTokenNotAllowedException through the callback
        // after the synchronous checks.
        if (TextUtils.isEmpty(transactionId)) {
            callback.onError(BCTokenNotAllowedException())
        } else {
            ApproveTask(this, token, transactionId, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
        }
    }

    override fun approvePayment(
        id: Long,
        browserData: String,
        index: Int,
        callback: BCTokenManager.BCTokenResultCallback<Boolean>
    ) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()

        // Takes the entry stored under this id by onRequestPaymentConfirmation or
        // onRequestMerchantTokenConfirmation. If none is found, BCTokenNotAllowedException is
        // reported; otherwise the chosen index is forwarded with status APPROVED.
        val notification = sessionData.takePendingNotification(id)
        if (notification == null) {
            callback.onError(BCTokenNotAllowedException())
        } else {
            ApproveOrderTask(this, null, notification, index, ConfirmationStatus.APPROVED, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
        }
    }

    override fun cancelPayment(id: Long, browserData: String, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()

        val notification = sessionData.takePendingNotification(id)
        if (notification == null) {
            callback.onError(BCTokenNotAllowedException())
        } else {
            // Cancelling forwards browserData with index 0 and status CANCELLED.
            ApproveOrderTask(this, browserData, notification, 0, ConfirmationStatus.CANCELLED, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
        }
    }

    override fun approveMerchantTokenRequest(id: Long, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()

        // The merchant token request by id uses the same pending lookup as approvePayment and
        // sends CONFIRMED; cancelMerchantTokenRequest below sends DECLINED.
        val notification = sessionData.takePendingNotification(id)
        if (notification == null) {
            callback.onError(BCTokenNotAllowedException())
        } else {
            ConfirmStateTask(
                this,
                notification,
                BCTokenManagerImpl.BCConfirmState.CONFIRMED,
                callback
            ).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
        }
    }

    override fun cancelMerchantTokenRequest(id: Long, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()

        val notification = sessionData.takePendingNotification(id)
        if (notification == null) {
            callback.onError(BCTokenNotAllowedException())
        } else {
            ConfirmStateTask(this, notification, BCTokenManagerImpl.BCConfirmState.DECLINED, callback)
                .executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
        }
    }

    override fun approveMerchantTokenRequest(browserData: String, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()
        // The browserData variants skip the pending lookup and hand the string straight to
        // ConfirmStateWithIdTask.
        ConfirmStateWithIdTask(this, browserData, BCTokenManagerImpl.BCConfirmState.CONFIRMED, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    override fun cancelMerchantTokenRequest(browserData: String, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()
        ConfirmStateWithIdTask(this, browserData, BCTokenManagerImpl.BCConfirmState.DECLINED, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    override fun confirmDMSRequest(
        transactionId: String,
        browserData: String,
        callback: BCTokenManager.BCTokenResultCallback<Boolean>
    ) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()
        // The DMS confirm and decline calls differ only in the state they pass, CONFIRMED or
        // DECLINED.
        ConfirmAuthorisationTask(this, transactionId, browserData, BCTokenManagerImpl.BCConfirmState.CONFIRMED, callback)
            .executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    override fun declineDMSRequest(
        transactionId: String,
        browserData: String,
        callback: BCTokenManager.BCTokenResultCallback<Boolean>
    ) {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        checkNetworkConnected()
        sessionData.checkUnlocked()
        ConfirmAuthorisationTask(this, transactionId, browserData, BCTokenManagerImpl.BCConfirmState.DECLINED, callback)
            .executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
    }

    override fun clearLoyaltyNotification() {
        // Removes the stored banner at once, whatever its expiry or fetch count.
        preferences.storage.prefs.edit().remove("LOYALTY_NOTIFICATION").apply()
    }

    override fun unregisterPaymentCallback(callback: BCTokenPaymentCallback?) {
        // The argument is not compared; whichever payment callback is registered is dropped. The
        // two unregister methods below behave the same way.
        paymentCallback = null
    }

    override fun unregisterResetCallback(callback: BCTokenManager.BCTokenResetCallback?) {
        resetCallback = null
    }

    override fun unregisterLoyaltyCallback(callback: BCTokenManager.BCTokenLoyalityCallback?) {
        loyaltyCallback = null
    }

    override fun getUiSdkConfig(): BCUiSdkConfig {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        val session = sessionData
        // Loaded lazily from storage. A parse failure leaves null in the cache, so storage is read
        // again on the next call.
        if (session.uiSdkConfig == null) {
            val store = session.storage.storage
            var config: BCUiSdkConfig? = null
            val json = store.getString(" KEY_UI_SDK_CONFIG", null)
            try {
                config = BCUiSdkConfig.fromJson(json)
            } catch (e: Exception) {
                BCLog.e("BCTokenSharedPreferencesManager", "Failed to get UI SDK CONFIG from shared preferences!")
            }
            session.uiSdkConfig = config
        }
        return session.uiSdkConfig
    }

    override fun isEnableExtendedCustomTextProvider(): Boolean {
        checkSdkState(BCSdkState.SDK_REGISTERED)
        return sessionData.storage.storage.getBoolean("ENABLE_EXTENDED_CUSTOM_TEXT_PROVIDER", false)
    }

    override fun getEnvironment(): BCTokenManager.Environment {
        return environment
    }

    override fun onRequestMerchantTokenConfirmation(
        tokenValue: String,
        id: Long,
        browserName: String,
        authentication: PaymentRequestData
    ) {
        // Stored before forwarding, even when no paymentCallback is registered, so a later approve
        // or cancel call can still find it by id.
        sessionData.pendingNotifications[id] = authentication
        paymentCallback?.onRequestMerchantTokenConfirmation(
            tokenValue,
            id,
            browserName,
            authentication.amount,
            authentication.currency,
            authentication.currencySymbol,
            authentication.merchantName,
            authentication.code
        )
    }

    override fun onRequestPaymentConfirmation(
        tokenValue: String,
        id: Long,
        transaction: PaymentRequestData,
        type: BCTransactionType
    ) {
        // Same storage as for merchant token requests; the flag passed third to the app's callback
        // is always false here.
        sessionData.pendingNotifications[id] = transaction
        paymentCallback?.onRequestPaymentConfirmation(
            tokenValue,
            id,
            false,
            transaction.amount,
            transaction.currency,
            transaction.currencySymbol,
            transaction.merchantName,
            transaction.acceptTips,
            transaction.tipHints,
            type
        )
    }

    override fun onPaymentDidSucceed(
        tokenValue: String,
        browserData: Int,
        merchantName: String,
        customerName: String,
        pan: String
    ) {
        // Success, failure and token-burned events are passed through unchanged and dropped when
        // no paymentCallback is registered.
        paymentCallback?.onPaymentDidSucceed(tokenValue, browserData, merchantName, customerName, pan)
    }

    override fun onPaymentDidFail(
        tokenValue: String,
        errorCode: Int,
        errorMessage: String,
        merchantName: String,
        customerName: String
    ) {
        paymentCallback?.onPaymentDidFail(tokenValue, errorCode, errorMessage, merchantName, customerName)
    }

    override fun onTokenBurned(s: String, z1: Boolean) {
        paymentCallback?.onTokenBurned(s, z1)
    }

    override fun onReceiveNotification(s: String, l: Long, notificationData: NotificationMessage) {
        // Kept in notifications, a map separate from pendingNotifications; acknowledgeNotification
        // reads from this one.
        sessionData.notifications[l] = notificationData
        paymentCallback?.onReceiveNotification(
            s,
            l,
            notificationData.title,
            notificationData.message,
            notificationData.type
        )
    }

    override fun onMerchantTokenUpdate(tokenValue: BCMerchantTokenMessage) {
        paymentCallback?.onMerchantTokenUpdate(tokenValue)
    }

    override fun onDMSAuthorization(dmsData: BCTokenDMSEvent) {
        paymentCallback?.onDMSAuthorization(dmsData)
    }

    override fun onReceiveLoyaltyNotification() {
        // Dropped when no loyalty callback is registered.
        loyaltyCallback?.onReceiveLoyaltyNotification()
    }

    /**
     * Clears the locally stored SDK data and notifies the reset callback if requested.
     */
    fun resetLocal(notify: Boolean, isSDKTransfer: Boolean) {
        try {
            // The session is locked before preferences are cleared, and crypto is re-initialised
            // afterwards. A crypto failure becomes TokenSdkException, which is reported as
            // onError when notify is set.
            sessionData.lockSdk(true)
            val store = preferences.storage
            // The clear is applied asynchronously to disk but takes effect in memory immediately,
            // so ensureInitialized sees empty preferences.
            store.prefs.edit().clear().apply()
            try {
                store.ensureInitialized()
            } catch (e: Exception) {
                throw TokenSdkException("Failed to initialize Crypto.", e)
            }
            // Remove certificates
            try {
                // Removes the client certificate alias from AndroidKeyStore. Any failure here is
                // ignored, so the reset still completes and notifies.
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)
                keyStore.deleteEntry("at.privatra.sdk.token.BC_TOKEN_X-SIGNED")
            } catch (e1: Exception) {
            }
            // onReset is sent only when notify is set, carrying the transfer flag; with notify
            // false the reset is silent either way.
            if (resetCallback != null && notify) {
                resetCallback?.onReset(isSDKTransfer)
            }
        } catch (e: Exception) {
            BCLog.e("BCTokenManager", e.message)
            // Any failure above is logged. With notify set it is reported as
            // BCTokenInternalException, without exposing the cause.
            if (resetCallback != null && notify) {
                resetCallback?.onError(BCTokenInternalException())
            }
        }
    }

    /**
     * Throws unless the SDK is in one of the given states
     */
    @Throws(BCTokenNotAllowedException::class)
    fun checkSdkState(vararg allowed: BCSdkState) {
        // For enums, compareTo equal to 0 means the same constant. An empty list of allowed states
        // therefore always throws.
        val current = sessionData.getSdkState()
        for (state in allowed) {
            if (current.compareTo(state) == 0) {
                return
            }
        }
        throw BCTokenNotAllowedException()
    }

    @Throws(BCTokenNoNetworkException::class)
    fun checkNetworkConnected() {
        // Thrown synchronously, before any task is created.
        if (!BCNetworkUtil.isNetworkConnected(context)) {
            throw BCTokenNoNetworkException()
        }
    }

    companion object {
        /**
         * Only acts when the HTTPS key store uses an EC certificate. The server's answer to
         * selectSecurityMode with the session's JWT decides whether header signatures are used,
         * and any failure switches them off.
         */
        @JvmStatic
        fun updateSignatureMode(manager: BCTokenSdkManager) {
            if (!manager.keyStore.usesEcCertificate()) {
                return
            }

            try {
                val update = manager.restClient!!.selectSecurityMode(manager.sessionData.getJwtToken())
                manager.sessionData.setUseHeaderSignature(update.isSignature)
            } catch (e: Exception) {
                manager.sessionData.setUseHeaderSignature(false)
            }
        }

        @JvmStatic
        fun restartWebSocket(m: BCTokenSdkManager) {
            try {
                m.checkSdkState(BCSdkState.SDK_REGISTERED)
                val handler = m.webSocketManager as TokenWebSocketHandler
                TokenWebSocketHandler.retryCount = 0

                val socket = handler.socket
                if (socket == null || !socket.isConnected()) {
                    WebSocketConnectTask(handler).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
                }
            } catch (ignore: BCTokenException) {
            }
        }
    }
}
