/*
 * Adapts a callback-based token manager to coroutine calls and DTOs for the bridge layer.
 * Construction registers a payment callback and a reset callback. Incoming events find the
 * matching offline card to get its reference, build a DTO and launch a handler on
 * mainCoroutineScope. Outgoing requests suspend in suspendCancellableCoroutine or awaitCallback
 * until the manager answers, then return the result or throw the reported error. Read-only
 * properties build fresh snapshots from the manager, repositories and Bluetooth manager on every
 * access, and many of them turn failures into null, false, empty values or defaults.
 */
package at.privatra.sdk.bluecodesdk.business.token

import android.content.Context
import androidx.fragment.app.FragmentActivity
import at.privatra.sdk.bluecodesdk.business.bluebuy.BluebuyCoroutineBlock
import at.privatra.sdk.bluecodesdk.business.models.DeviceInfo
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.provider.getString
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.features.webview.vas.dto.VasAssertionRequestDto
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.extensions.getApplicationName
import at.privatra.sdk.bluecodesdk.presentation.extensions.isDarkMode
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionServiceImpl
import at.privatra.sdk.bluecodesdk.public_.models.toDto
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.rust.dtos.BarcodeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.CardDto
import at.privatra.sdk.bluecodesdk.rust.dtos.LegalConfigDto
import at.privatra.sdk.bluecodesdk.rust.dtos.MerchantTokenRequestDto
import at.privatra.sdk.bluecodesdk.rust.dtos.MerchantTokenStateDto
import at.privatra.sdk.bluecodesdk.rust.dtos.PaymentDto
import at.privatra.sdk.bluecodesdk.rust.dtos.ScannedQRCodeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.SdkHostConfigDto
import at.privatra.sdk.bluecodesdk.rust.dtos.TokenBurnedDto
import at.privatra.sdk.bluecodesdk.rust.dtos.WelcomeConfigDto
import at.privatra.sdk.bluecodesdk.rust.dtos.WelcomeThemeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toDto
import at.privatra.sdk.bluecodesdk.rust.eventhandler.DMSHandler
import at.privatra.sdk.bluecodesdk.rust.extenstions.formatAmount
import at.privatra.sdk.bluecodesdk.rust.extenstions.toHexColorStringWithoutAlpha
import at.privatra.sdk.bluecodesdk.rust.models.SdkState
import at.privatra.sdk.bluecodesdk.rust.models.Tutorial
import at.privatra.sdk.bluecodesdk.rust.models.toModel
import at.privatra.sdk.bluecodesdk.utils.coroutines.awaitCallback
import at.privatra.sdk.bluetooth.BCBluetoothManager
import at.privatra.sdk.token.BCBarcode
import at.privatra.sdk.token.BCBiometricPromptInfo
import at.privatra.sdk.token.BCCard
import at.privatra.sdk.token.BCCardMenu
import at.privatra.sdk.token.BCCardMenuSection
import at.privatra.sdk.token.BCCardMenuSectionItem
import at.privatra.sdk.token.BCCardState
import at.privatra.sdk.token.BCLegal
import at.privatra.sdk.token.BCMerchantTokenMessage
import at.privatra.sdk.token.BCNotificationType
import at.privatra.sdk.token.BCSdkState
import at.privatra.sdk.token.BCTokenDMSEvent
import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenFingerprintException
import at.privatra.sdk.token.BCTokenManager
import at.privatra.sdk.token.BCTokenManager.BCTokenFingerprintCallback
import at.privatra.sdk.token.BCTokenManager.BCTokenResetCallback
import at.privatra.sdk.token.BCTokenManager.BCTokenResultCallback
import at.privatra.sdk.token.BCTokenPaymentCallback
import at.privatra.sdk.token.BCTokenQRCodeResponse
import at.privatra.sdk.token.BCTransactionType
import at.privatra.sdk.token.BCTutorial
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Holds the collaborators that the helper coroutines and callback objects receive through `this`.
 * Once constructed, it is the receiver of all payment and reset events from tokenManager.
 */
class BCWrapper(
    val tokenManager: BCTokenManager,
    val userRepository: UserRepository,
    val providerRepository: ProviderRepository,
    val settingsRepository: SettingsRepository,
    val context: Context,
    val mainCoroutineScope: CoroutineScope,
    val bluetoothManager: BCBluetoothManager,
) : KoinComponent {

    /**
     * Koin resolves this lazily on first access. It is passed to DMSHandler when a DMS
     * authorization arrives.
     */
    val bridgeEventHandler: BridgeEventHandler by inject()

    /**
     * Kept as a field and registered in init. Only onReset does any work; the invalid-keystore and
     * error callbacks do nothing.
     */
    val resetCallback: BCTokenResetCallback = object : BCTokenResetCallback {
        override fun onReset(dueToSecurity: Boolean) {
            // launch returns at once, so the manager's callback thread does not wait for
            // ResetPrivatraCoroutine to finish.
            mainCoroutineScope.launch { ResetPrivatraCoroutine(this@BCWrapper, dueToSecurity)() }
        }

        override fun onResetInvalidKeystore() { }

        override fun onError(error: BCTokenException) { }
    }

    /**
     * Both callbacks are registered during construction, so this instance handles events from then
     * on.
     */
    init {
        tokenManager.setPaymentCallback(object : BCTokenPaymentCallback {
            override fun onRequestPaymentConfirmation(
                cardId: String,
                transactionId: Long,
                hasRestrictionToken: Boolean,
                amount: Int,
                currency: String,
                currencySymbol: String,
                merchantName: String,
                showTipMenu: Boolean,
                defaultTipPercentages: IntArray?,
                transactionType: BCTransactionType
            ) {
                // Unlike the other events, this job is built and executed directly on the
                // callback's thread rather than launched on mainCoroutineScope. Note that
                // currencySymbol is passed before currency here, the reverse of the callback's
                // parameter order.
                PaymentConfirmationJob(
                        this@BCWrapper,
                        transactionId,
                        amount,
                        currencySymbol,
                        currency,
                        merchantName,
                        defaultTipPercentages,
                        transactionType,
                        hasRestrictionToken,
                        showTipMenu,
                        cardId,
                    ).execute()
            }

            override fun onDMSAuthorization(dmsEvent: BCTokenDMSEvent) {
                // The card id is matched without regard to case, so an event id "AB12" finds card
                // "ab12". The other handlers in this class use exact equality. If no offline card
                // matches, the event is dropped.
                val card = tokenManager.getOfflineCards().find { dmsEvent.cardId.equals(it.id, ignoreCase = true) }
                    ?: return
                DMSHandler.onDMSAuthorization(
                    mainCoroutineScope, bridgeEventHandler, dmsEvent, card.reference)
            }

            override fun onMerchantTokenUpdate(merchantTokenMessage: BCMerchantTokenMessage) {
                // The message is ignored when its state is missing or cannot be converted. The
                // card's reference, not its id, is then placed into the DTO.
                val dto = merchantTokenMessage?.state?.toDto() ?: return
                val cardId = merchantTokenMessage.cardId
                val card =
                    tokenManager.getOfflineCards().find { it.id == cardId } ?: return
                val merchantTokenStateDto =
                    MerchantTokenStateDto(
                        dto,
                        card.reference,
                        merchantTokenMessage.headerMessage,
                        merchantTokenMessage.footerMessage)
                // Only cards returned by getOfflineCards can produce an update. An unknown cardId
                // makes the handler return silently.
                mainCoroutineScope.launch { SetMerchantTokenStateCoroutine(this@BCWrapper, merchantTokenStateDto)() }
            }

            override fun onPaymentDidFail(
                cardId: String,
                amount: Int,
                currency: String,
                currencySymbol: String,
                merchantName: String,
            ) {
                // Failure and success handlers receive the same argument set, with currencySymbol
                // ahead of currency. Each event starts its own coroutine.
                mainCoroutineScope.launch { PaymentFailedCoroutine(this@BCWrapper,
                    cardId, amount, currencySymbol, currency, merchantName)() }
            }

            override fun onPaymentDidSucceed(
                cardId: String,
                amount: Int,
                currency: String,
                currencySymbol: String,
                merchantName: String,
            ) {
                mainCoroutineScope.launch { PaymentSuccessfulCoroutine(this@BCWrapper,
                    cardId, amount, currencySymbol, currency, merchantName)() }
            }

            // Notifications are received but not forwarded.
            override fun onReceiveNotification(cardId: String, identifier: Long, title: String, message: String, type: BCNotificationType) {
            }

            override fun onRequestMerchantTokenConfirmation(
                cardId: String,
                identifier: Long,
                message: String,
                amount: Int,
                currency: String,
                currencySymbol: String,
                merchantName: String,
                merchantToken: String?,
            ) {
                // A request for a card that is not present offline is dropped with no reply to the
                // manager.
                val foundCard =
                    tokenManager.getOfflineCards().find { it.id == cardId } ?: return

                // identifier is filled from merchantToken, or "" when it is null, rather than from
                // the Long identifier. The amount is sent twice: formatted with the currency, and
                // raw as transactionAmount, where 1250 becomes "1250".
                val merchantTokenRequestDto =
                    MerchantTokenRequestDto(
                        foundCard.reference,
                        identifier =  merchantToken ?: "",
                        amount = amount.formatAmount(currencySymbol, currency),
                        transactionAmount = amount.toString(),
                        currency = currency ?: "",
                        currencySymbol = currencySymbol ?: "",
                        merchant = merchantName ?: "",
                        message = message
                    )
                mainCoroutineScope.launch { SetMerchantTokenRequestCoroutine(this@BCWrapper, merchantTokenRequestDto)() }
            }

            // Only isFinal reaches the DTO, and TokenBurnedNotifier runs in a launched coroutine.
            override fun onTokenBurned(token: String, isFinal: Boolean) {
                val dto = TokenBurnedDto(isFinal)
                mainCoroutineScope.launch { TokenBurnedNotifier(this@BCWrapper, dto).notifyBurned() }
            }

        })

        // Registered after the payment callback. Both stay attached for as long as the manager
        // holds them.
        tokenManager.setResetCallback(resetCallback)
    }

    /**
     * Builds a PaymentDto without throwing. A failed card lookup and null inputs both fall back to
     * "". For example, cardId null with merchantName null gives PaymentDto("", formattedAmount,
     * "", "").
     */
    internal fun getPaymentDtoFromCardId(
        cardId: String?,
        amount: Int,
        currencySymbol: String?,
        currency: String?,
        merchantName: String?,
    ): PaymentDto {
        // Any exception while listing offline cards is swallowed, and only the reference field
        // ends up empty.
        val card = try {
            tokenManager.getOfflineCards().find { it.id == cardId }
        } catch (e: Exception) {
            null
        }
        return PaymentDto(
            cardId ?: "",
            amount.formatAmount(currencySymbol, currency ?: ""),
            merchantName ?: "",
            card?.reference ?: ""
        )
    }

    /**
     * cardKey is forwarded to the online barcode request. The awaited result is cast to BCBarcode,
     * so a result of another type raises ClassCastException to the caller.
     */
    private suspend fun requestBarcodeDto(
        cardId: String,
        cardKey: String?,
    ): BarcodeDto {
        val barcode =
            awaitCallback(RequestOnlineBarcodeCallback(this, cardId, cardKey)) as BCBarcode
        return barcode.toDto(cardId)
    }

    /**
     * Any failure while fetching, including a failed cast, yields BCCardMenu(null, null), so
     * settings loading never throws from here.
     */
    private suspend fun getCardMenu(): BCCardMenu {
        val menu = try {
            awaitCallback(RequestCardMenusCallback(this)) as BCCardMenu
        } catch (e: Exception) {
            BCCardMenu(null, null)
        }
        // cardSection is copied into a new list. A null section stays null.
        val providerSettings: List<BCCardMenuSection>? = menu.cardSection?.toList()
        return BCCardMenu(
            menu.walletSection,
            providerSettings
        )
    }

    fun acceptLegal() {
        tokenManager.acceptLegalTerms()
    }

    /**
     * Suspends until the manager calls back. onResult resumes with the Boolean, and onError
     * rethrows the BCTokenException at the call site. No cancellation handler is registered, so
     * cancelling the caller ends only the wait.
     */
    suspend fun approveMerchantToken(
        token: String
    ): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val callback = object : BCTokenResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    continuation.resume(result, null)
                }

                override fun onError(error: BCTokenException) {
                    continuation.resumeWithException(error)
                }
            }
            tokenManager.approveMerchantTokenRequest(token, callback)
        }
    }

    /**
     * Same suspend-and-resume pattern as approveMerchantToken, with a tip added to the request.
     */
    suspend fun approvePayment(
        barcode: String,
        identifier: String,
        tipAmount: String,
    ): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val callback = object : BCTokenResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    continuation.resume(result, null)
                }

                override fun onError(error: BCTokenException) {
                    continuation.resumeWithException(error)
                }
            }
            // A tip that does not parse becomes 0. For example, "150" gives 150, while "" or "1.5"
            // gives 0.
            val tip = try {
                tipAmount.toInt()
            } catch (e: NumberFormatException) {
                0
            }
            // identifier must be a decimal long. Otherwise toLong throws NumberFormatException out
            // of the suspend block before the manager is called.
            tokenManager.approvePayment(identifier.toLong(), barcode, tip, callback)
        }
    }

    /**
     * Rejects a merchant token request and suspends until the manager reports a Boolean or an
     * error.
     */
    suspend fun cancelMerchantToken(
        token: String
    ): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val callback = object : BCTokenResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    continuation.resume(result, null)
                }

                override fun onError(error: BCTokenException) {
                    continuation.resumeWithException(error)
                }
            }
            tokenManager.cancelMerchantTokenRequest(token, callback)
        }
    }

    /**
     * As in approvePayment, a non-numeric identifier throws before the cancel request is sent.
     */
    suspend fun cancelPayment(
        barcode: String,
        identifier: String,
    ): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val callback = object : BCTokenResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    continuation.resume(result, null)
                }

                override fun onError(error: BCTokenException) {
                    continuation.resumeWithException(error)
                }
            }
            tokenManager.cancelPayment(identifier.toLong(), barcode, callback)
        }
    }

    /**
     * The PIN change is delegated to ChangePinCallback, and its Boolean result is returned as is.
     */
    suspend fun changePin(
        oldPin: String,
        newPin: String,
    ): Boolean {
        return awaitCallback(ChangePinCallback(this, oldPin, newPin))
    }

    /**
     * Uses the same suspend-and-resume pattern as the payment calls, keyed by the authorization
     * and request ids.
     */
    suspend fun confirmDMSRequest(
        authorizationId: String,
        uniqueRequestId: String,
    ): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val callback = object : BCTokenResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    continuation.resume(result, null)
                }

                override fun onError(error: BCTokenException) {
                    continuation.resumeWithException(error)
                }
            }
            tokenManager.confirmDMSRequest(authorizationId, uniqueRequestId, callback)
        }
    }

    fun deactivateBiometrics() {
        tokenManager.deactivateFingerprint()
    }

    /**
     * The mirror of confirmDMSRequest: it sends a decline for the same pair of ids.
     */
    suspend fun declineDMSRequest(
        authorizationId: String,
        uniqueRequestId: String,
    ): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val callback = object : BCTokenResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    continuation.resume(result, null)
                }

                override fun onError(error: BCTokenException) {
                    continuation.resumeWithException(error)
                }
            }
            tokenManager.declineDMSRequest(authorizationId, uniqueRequestId, callback)
        }
    }

    /**
     * Null entries are dropped, and a null array from the manager gives an empty array.
     */
    val bluetoothPermissions: Array<String>
        get() = bluetoothManager.getBluetoothPermissions()?.filterNotNull()?.toTypedArray() ?: arrayOf()

    /**
     * Empty when no settings provider is set or it has no custom settings.
     */
    val customSettings: List<BCCardMenuSectionItem>
        get() = providerRepository.settingsProvider?.customSettings ?: listOf()

    /**
     * Three states: true or false from the card list, and null when listing throws, so callers can
     * tell "unknown" apart from "no cards".
     */
    val hasOfflineCards: Boolean?
        get() {
            return try {
                tokenManager.getOfflineCards().isNotEmpty()
            } catch (_: Exception) {
                null
            }
        }

    /**
     * Each offline card gets an offline barcode requested by its reference. The other two
     * BarcodeDto fields stay null.
     */
    val offlineCards: List<CardDto>
        get() = try {
            tokenManager.getOfflineCards().map { card ->
                val barcode = try {
                    // Only BCTokenException is caught per card. Any other exception leaves the
                    // loop and reaches the outer catch, which makes the whole list empty.
                    tokenManager.requestOfflineBarcodeForCard(card.reference)
                } catch (e: BCTokenException) {
                    // A failed offline barcode leaves the card without one
                    null
                }
                val barcodeDto = BarcodeDto(
                    card.reference,
                    barcode, null, null)
                card.toDto(barcodeDto)
            }
        } catch (e: Exception) {
            // Failure to list cards is logged and reported as no cards, not thrown.
            Timber.e(e, "Failed to getOfflineCards.")
            emptyList()
        }

    /**
     * Fetches online cards and attaches a barcode only to ACTIVE ones. For each of those, the
     * offline barcode whose cardId equals the card's reference supplies its `long` value as the
     * key for the online request. Requests run one after another, and a failure in any of them
     * propagates to the caller.
     */
    suspend fun getOnlineCards(offlineCards: List<CardDto>): List<CardDto> {
        return (awaitCallback(GetCardsCallback(this)) as List<BCCard>).map { card ->
            val barcodeDto =
                if (card.state == BCCardState.ACTIVE) {
                    val previousBarcode =
                        offlineCards.firstOrNull { it.cardId == card.reference }?.barcode
                    requestBarcodeDto(card.reference, previousBarcode?.long)
                } else null
            card.toDto(barcodeDto) }
    }

    /**
     * Rebuilt on every read from several separate manager and repository calls, so the values are
     * not read as one atomic snapshot.
     */
    val sdkHostConfig: SdkHostConfigDto
        get() {
            // Optional values that can fail on the manager are read defensively. A failure becomes
            // null and is defaulted in the constructor below.
            val localPinLength = try {
                tokenManager.getPinLength()
            } catch (e: Exception) {
                null
            }

            // A new permission service is created on each read, with null as its first argument,
            // only to query permission statuses.
            val permissionService = PermissionServiceImpl(null, userRepository, bluetoothManager, settingsRepository)

            val privaTraID = try {
                tokenManager.getPrivaTraID()
            } catch (e: Exception) {
                null
            }

            val showDefaultCard = try {
                tokenManager.isShowDefaultCard()
            } catch (e: Exception) {
                null
            }

            val uiSdkConfig = try {
                tokenManager.getUiSdkConfig()
            } catch (e: Exception) {
                null
            }

            val currentSdkState = tokenManager.getState()

            // In SDK_NEW the failed-unlock count is 0 without asking the manager. Otherwise the
            // manager's count is used.
            val numberOfFailedUnlocks =
                if (currentSdkState == BCSdkState.SDK_NEW) 0 else tokenManager.getNumOfFailedUnlocks()
            val numOfMaximumUnlocks = tokenManager.getNumOfMaxUnlockAttempts()


            // Prefers the theme of the activity DependencyProvider holds, if any, and falls back
            // to the context's theme.
            val darkMode = DependencyProvider.activity?.get()?.isDarkMode() ?: context.isDarkMode()

            // When the UI config is unavailable, the card and VAS display flags default to true
            // and suggestions to false. hasFaceIdSupport is fixed at false, and both touch and
            // biometrics support come from isFingerprintAvailable. hasLegalContentUpdate is true
            // whenever the manager holds legal content.
            return SdkHostConfigDto(
                appName = context.getApplicationName(),
                platform = "android",
                deviceInfo = DeviceInfo.getDeviceType(),
                pinLength = localPinLength ?: 0,
                environment = tokenManager.getEnvironment().name.lowercase(),
                isDarkThemeEnabled = darkMode,
                sdkState = sdkState,
                privatraId = privaTraID ?: "",
                isDefaultCardEnabled = showDefaultCard ?: true,
                isCardBorderEnabled = uiSdkConfig?.isCardBoarder ?: true,
                isVasEnabled = uiSdkConfig?.isVasView ?: true,
                isCardHeaderEnabled = uiSdkConfig?.isCardHeader ?: true,
                isCardCameraButtonEnabled = uiSdkConfig?.isCardHeaderCameraButton ?: true,
                isCardSettingsButtonEnabled = uiSdkConfig?.isCardHeaderOverflowMenu ?: true,
                isExtendedTextProviderEnabled = isExtendedTextProviderEnabled,
                hasCustomLayoutProvider = providerRepository.customLayoutProvider != null,
                hasWelcomePageEnabled = settingsRepository.config.enableWelcomePage,
                hasLegalPageEnabled = settingsRepository.config.enableLegalPage,
                hasLegalContentUpdate = tokenManager.getLegal() != null,
                openSettingsOnUnlock = settingsRepository.config.openSettingsOnUnlock,
                hasFaceIdSupport = false,
                hasTouchIdSupport = tokenManager.isFingerprintAvailable(),
                hasBiometricsSupport = tokenManager.isFingerprintAvailable(),
                isBiometricsEnabled = userRepository.useBiometrics,
                isVibrationEnabled = userRepository.canVibrate,
                isSoundEnabled = userRepository.canPlaySound,
                numberOfFailedUnlocks = numberOfFailedUnlocks,
                numberOfMaximumUnlockAttempts = numOfMaximumUnlocks,
                hardwareSupportsBluetooth = bluetoothManager.hardwareSupportsBluetooth(),
                bluetoothPermission = permissionService.bluetoothPermissionStatus(context),
                notificationPermission = permissionService.notificationPermissionStatus(context),
                cameraPermission = permissionService.cameraPermissionStatus(context),
                locationPermission = permissionService.locationPermissionStatus(context),
                language = settingsRepository.currentLanguage.toDto(),
                isBlueBuyEnabled = settingsRepository.config.enableBlueBuy,
                mode = userRepository.pinHandlingMode.toDto(),
                isVasFullscreenEnabled = isVasFullscreenEnabled,
                hasSuggestionsEnabled = uiSdkConfig?.hasSuggestionsEnabled ?: false
            )
        }


    /**
     * Maps the manager state onto SdkState. Because the when is used as an expression, a new
     * BCSdkState value requires a branch here.
     */
    val sdkState: SdkState
        get() = when (tokenManager.getState()) {
            BCSdkState.SDK_NEW -> SdkState.NEW
            BCSdkState.SDK_REGISTERED -> SdkState.REGISTERED
        }

    /**
     * Null when the manager has no stored legal content.
     */
    val storedLegal: LegalConfigDto?
        get() = tokenManager.getLegal()?.toDto()

    /**
     * Colours are rendered as hex without alpha and prefixed with '#'. The first and last theme
     * fields are always null.
     */
    val welcomeConfig: WelcomeConfigDto
        get() {

            val theme = WelcomeThemeDto(
                null,
                settingsRepository.config.welcomePagePrimaryColor?.toHexColorStringWithoutAlpha()?.let { "#${it}" },
                settingsRepository.config.welcomePageSecondaryColor?.toHexColorStringWithoutAlpha()?.let { "#${it}" },
                null
            )

            // runBlocking blocks whichever thread reads this property until BluebuyCoroutineBlock
            // completes. The video stays null when no welcome video is configured.
            val video = settingsRepository.config.welcomePageVideo?.let {
                runBlocking(EmptyCoroutineContext, BluebuyCoroutineBlock(1, this@BCWrapper, it)) as String?
            }
            return WelcomeConfigDto(theme, video)
        }

    /**
     * Returns false without contacting the manager when no sdkHost is configured.
     */
    suspend fun hasOnboardedCards(): Boolean {
        val sdkHostConfig = settingsRepository.config.sdkHost ?: return false
        return awaitCallback(HasOnboardedCardsCallback(this, sdkHostConfig))
    }

    /**
     * Any failure counts as disabled.
     */
    val isExtendedTextProviderEnabled: Boolean
        get() {
            return try {
                tokenManager.isEnableExtendedCustomTextProvider()
            } catch (e: Exception) {
                false
            }
        }

    /**
     * Reads the manager's state directly on each access, with no caching.
     */
    val isUnlocked: Boolean get() = tokenManager.isUnlocked()

    /**
     * True only when the UI config exists and its flag is true. A null config or an exception
     * gives false.
     */
    val isVasFullscreenEnabled: Boolean get() {
        try {
            return tokenManager.getUiSdkConfig()?.isVasFullscreenEnabled == true
        }
        catch (_: Exception) {}
        return false
    }

    /**
     * Both a failed sync and a result that cannot be cast or converted give null. Callers
     * therefore cannot tell a failure from the absence of legal content.
     */
    suspend fun loadLegalConfig(): LegalConfigDto? {
        val legalResponse = try {
            awaitCallback(SyncLegalCallback(this))
        } catch (e: Exception) {
            return null
        }

        return try {
            (legalResponse as BCLegal).toDto()
        } catch (e: Exception) {
            null
        }

    }

    /**
     * Cannot throw from fetching, because getCardMenu replaces failures with an empty menu.
     */
    suspend fun loadSettings(): BCCardMenu {
        return getCardMenu()
    }

    /**
     * There is no catch here: a failed request or a result that is not a BCTutorial propagates to
     * the caller.
     */
    suspend fun loadTutorial(): Tutorial {
        return (awaitCallback(RequestTutorialCallback(this)) as BCTutorial).toModel()
    }

    fun lock() {
        tokenManager.lock()
    }

    /**
     * Sends the scanned code and its token. The manager's typed response is returned, or its error
     * is thrown.
     */
    suspend fun processQrCode(qrCodeDto: ScannedQRCodeDto): BCTokenQRCodeResponse {
        return suspendCancellableCoroutine { continuation ->
            tokenManager.postQRCode(qrCodeDto.qrcode, qrCodeDto.token, object : BCTokenResultCallback<BCTokenQRCodeResponse> {
                override fun onResult(result: BCTokenQRCodeResponse) {
                    continuation.resume(result, null)
                }

                override fun onError(error: BCTokenException) {
                    continuation.resumeWithException(error)
                }
            })
        }
    }

    /**
     * Card removal is delegated to RemoveCardCallback, and its Boolean result is returned.
     */
    suspend fun removeCard(
        cardId: String
    ): Boolean {
        return awaitCallback(RemoveCardCallback(this, cardId))
    }

    /**
     * Any failure is turned into null, the same value as an absent assertion.
     */
    suspend fun requestVasAssertion(vasAssertionRequestDto: VasAssertionRequestDto): String? {
        return try {
            awaitCallback(RequestVasAssertionLambda(this, vasAssertionRequestDto)) as String?
        } catch (_: Exception) {
            null
        }
    }

    fun reset() {
        tokenManager.reset()
    }

    /**
     * Fails with IllegalStateException before touching the manager when sdkHost is missing. The
     * awaited result is discarded.
     */
    suspend fun setupPin(
        pinCode: String,
        useBiometrics: Boolean,
    ) {
        val sdkHostConfig = settingsRepository.config.sdkHost ?: throw IllegalStateException("Config error: sdkHost not set in Config.")

        awaitCallback(SetupPinLambda(this@BCWrapper, pinCode, sdkHostConfig, useBiometrics))
    }

    /**
     * The manager is locked before each attempt, so any earlier unlocked state ends here whatever
     * the PIN outcome.
     */
    suspend fun unlock(
        pinCode: String,
    ): Boolean {
        tokenManager.lock()
        return awaitCallback(UnlockWithPinLambda(this, pinCode))
    }

    /**
     * Also locks first, then unlocks through the lambda used when biometrics are being activated.
     */
    suspend fun unlockToActivateBiometrics(
        pinCode: String,
    ): Boolean {
        tokenManager.lock()
        return awaitCallback(UnlockWithBiometricPinLambda(this, pinCode))
    }

    /**
     * Three outcomes: true or false from onUnlockResult, null when the user cancels the prompt,
     * and an exception on authentication or unlock errors. The prompt's title, message and cancel
     * text come from the provider repository.
     */
    suspend fun unlockWithBiometrics(
        activity: FragmentActivity
    ): Boolean? {
        tokenManager.lock()
        return suspendCancellableCoroutine { continuation ->
            tokenManager.unlockWithBiometric(activity,
                BCBiometricPromptInfo(
                    providerRepository.getString(TranslationSelectorLambda.titleSelector),
                    "",
                    providerRepository.getString(TranslationSelectorLambda.messageSelector),
                    providerRepository.getString(TranslationSelectorLambda.cancelSelector)
                )
                , object : BCTokenFingerprintCallback {

                // Each resume is guarded by isActive, so a later callback after the first outcome,
                // or after the caller was cancelled, is ignored instead of resuming twice.
                override fun onAuthenticationError(error: BCTokenFingerprintException) {
                    if (continuation.isActive) {
                        continuation.resumeWithException(error)
                    }
                }

                // A single rejected attempt does not end the wait. The coroutine stays suspended
                // until a result, an error or a cancellation arrives.
                override fun onAuthenticationFailed(error: BCTokenFingerprintException) {
                }

                // The actual unlock outcome arrives here, separately from biometric authentication
                // success.
                override fun onUnlockResult(success: Boolean) {
                    if (continuation.isActive) {
                        continuation.resume(success)
                    }
                }

                override fun onUnlockError(error: BCTokenException) {
                    if (continuation.isActive) {
                        continuation.resumeWithException(error)
                    }
                }

                // User cancellation is reported as null rather than as an error.
                override fun onAuthenticationCancelled() {
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }

                // Authentication success alone does not resume. The wait continues until
                // onUnlockResult reports.
                override fun onAuthenticationSucceeded() {
                }
            })
        }
    }
}
