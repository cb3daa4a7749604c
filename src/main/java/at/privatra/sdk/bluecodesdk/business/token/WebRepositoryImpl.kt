/*
 * Turns a WebPageType into the URLs a web view loads. Some URLs come from token manager calls
 * wrapped in awaitCallback, some from fields carried on the page type, and the suspended page is
 * chosen by locale. getUrl resolves the main page and reports every failure as
 * BCUiInvalidUrlError. getOverlayUrl returns an optional second URL, or null when none applies.
 * Every fetcher turns a failed token manager call into that error, except the tutorial lookup,
 * which gives null.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.business.models.BCUiInvalidUrlError
import at.privatra.sdk.bluecodesdk.business.models.WebPageType
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeActivities
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeCardOverlay
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeContinueOnboarding
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeCustomVasWebView
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeCustomWebView
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeECommercePaymentResult
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeMenu
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeMerchants
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeOnboarding
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypePaymentResult
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeQRCodeResult
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeSuspended
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeVas
import at.privatra.sdk.bluecodesdk.business.models.WebPaymentResultType
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.utils.coroutines.awaitCallback
import at.privatra.sdk.token.BCCard
import at.privatra.sdk.token.BCTokenManager
import at.privatra.sdk.token.BCTokenSDKLockedException
import at.privatra.sdk.token.BCTutorial
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber
import java.util.Locale

@Suppress("TooGenericExceptionCaught")
class WebRepositoryImpl(
    internal val tokenManager: BCTokenManager,
    private val providerRepository: ProviderRepository,
) : WebRepository, KoinComponent {
    /**
     * A default MutableSharedFlow keeps no replay, so collectors only receive card ids emitted
     * after they subscribe; nothing in this class emits to it.
     */
    override val currentCardId = MutableSharedFlow<String>()

    @Throws(BCUiInvalidUrlError::class)
    private suspend fun getContinueOnboardingUrl(cardReference: String): String {
        // Holds the card that getCardDetail returns synchronously, used as a fallback when the
        // callback result has no portal URL.
        var card: BCCard? = null
        val result = try {
            awaitCallback<BCCard> { callback ->
                card = tokenManager.getCardDetail(cardReference, callback)
            }
        } catch (e: Exception) {
            // Any failure of the detail request is treated like a missing result, so the fallback
            // below still gets a chance.
            null
        }
        if (result != null) {
            result.onboardingPortalUrl?.let { return it }
        }
        // Fall back to the locally known card when the loaded one has no portal URL.
        return card?.onboardingPortalUrl ?: throw BCUiInvalidUrlError
    }

    @Throws(BCUiInvalidUrlError::class)
    internal suspend fun getVasUrl(retry: Boolean): String = try {
        awaitCallback<String> { callback -> tokenManager.getBottomSheetWebViewUrl(callback) }
    } catch (e: Exception) {
        Timber.e(e, "Failed to load vas url.")
        // Only a locked token SDK is retried, after a 250 ms pause; for example, locked on the
        // first attempt and fine on the second returns the second URL.
        if (e is BCTokenSDKLockedException && retry) {
            Timber.d("Retry loading vas url.")
            delay(250)
            getVasUrl(false)
        } else {
            throw BCUiInvalidUrlError
        }
    }

    @Throws(BCUiInvalidUrlError::class)
    private suspend fun getActivitiesUrl(): String = try {
        awaitCallback<String> { callback -> tokenManager.requestTimelineViewUrl(callback) }
    } catch (e: Exception) {
        throw BCUiInvalidUrlError
    }

    @Throws(BCUiInvalidUrlError::class)
    private suspend fun getMerchantsUrl(): String = try {
        awaitCallback<String> { callback -> tokenManager.requestDiscoverViewUrl(callback) }
    } catch (e: Exception) {
        throw BCUiInvalidUrlError
    }

    @Throws(BCUiInvalidUrlError::class)
    private suspend fun getOnboardingUrl(): String = try {
        awaitCallback<String> { callback -> tokenManager.getNewCardUrl(callback) }
    } catch (e: Exception) {
        throw BCUiInvalidUrlError
    }

    @Throws(BCUiInvalidUrlError::class)
    private suspend fun getPaymentResultUrl(): String = try {
        awaitCallback<String> { callback -> tokenManager.requestVasPaymentSuccessUrl(callback) }
    } catch (e: Exception) {
        throw BCUiInvalidUrlError
    }

    /**
     * Returns the primary button URL of the first tutorial page, or null when the request fails,
     * there are no pages, or that button or URL is missing.
     */
    private suspend fun getOnboardingTutorialUrl(): String? {
        val bcTutorial = try {
            awaitCallback<BCTutorial> { callback -> tokenManager.requestTutorial(callback) }
        } catch (e: Exception) {
            null
        }

        return bcTutorial?.pages?.firstOrNull()?.primaryButton?.url
    }

    /**
     * Only onboarding, e-commerce payment result and QR code result pages can have an overlay;
     * every other page type gets null.
     */
    override suspend fun getOverlayUrl(pageType: WebPageType): String? {
        return when (pageType) {
            is WebPageTypeOnboarding -> getOnboardingTutorialUrl()
            is WebPageTypeECommercePaymentResult -> {
                with(pageType) {
                    // Picks the merchant callback URL matching the outcome; for example, CANCEL
                    // yields paymentData.xCancel.
                    when (paymentResultType) {
                        WebPaymentResultType.SUCCESS -> paymentData.xSuccess
                        WebPaymentResultType.ERROR -> paymentData.xError
                        WebPaymentResultType.CANCEL -> paymentData.xCancel
                    }
                }
            }
            is WebPageTypeQRCodeResult -> if (pageType.openInBottomSheet) {
                pageType.url
            } else {
                null
            }

            else -> null
        }
    }

    @Throws(BCUiInvalidUrlError::class)
    override suspend fun getUrl(pageType: WebPageType): String {
        // With no else branch, a new WebPageType subtype fails to compile here until it is mapped.
        // Onboarding appends the custom provider's URL parameter verbatim to the token manager
        // URL, or appends nothing when there is no custom provider.
        return when (pageType) {
            is WebPageTypeVas -> getVasUrl(true)
            is WebPageTypeMerchants -> getMerchantsUrl()
            is WebPageTypeActivities -> getActivitiesUrl()
            is WebPageTypePaymentResult -> getPaymentResultUrl()
            is WebPageTypeOnboarding ->
                "${getOnboardingUrl()}${providerRepository.customOnboardingProvider?.customOnboardingUrlParam ?: ""}"

            is WebPageTypeContinueOnboarding -> getContinueOnboardingUrl(pageType.cardReference)
            is WebPageTypeSuspended -> {
                // Only the language part of the default locale counts, so German in any region,
                // such as de-AT, gets the German help page and every other language gets the
                // English one.
                val language = Locale.getDefault()
                if (language.language == Locale.GERMAN.language) {
                    "https://wallet-help.example/de/hilfe/app/konto-nicht-verfuegbar/"
                } else {
                    "https://wallet-help.example/en/help/app/account-not-available/"
                }
            }
            is WebPageTypeMenu -> pageType.menuItem.menuItemUrl ?: throw BCUiInvalidUrlError
            is WebPageTypeCardOverlay -> pageType.cardOverlayButton.url ?: throw BCUiInvalidUrlError
            is WebPageTypeECommercePaymentResult -> getPaymentResultUrl()
            is WebPageTypeQRCodeResult -> if (pageType.openInBottomSheet) {
                // A bottom-sheet QR result loads the VAS URL here, with the same single retry when
                // the SDK is locked.
                getVasUrl(true)
            } else {
                pageType.url
            }
            is WebPageTypeCustomWebView -> pageType.url
            is WebPageTypeCustomVasWebView -> pageType.url
        }
    }
}
