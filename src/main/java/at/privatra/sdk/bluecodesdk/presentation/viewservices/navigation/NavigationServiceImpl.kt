/*
 * Turns navigation requests into Android actions for a host fragment. Bottom-sheet requests act on
 * a BottomSheetFragment owned by the nearest NavigationHandler at or above the host. The other
 * requests launch activity intents for mail, dialing, browsing and sharing. Requests arrive either
 * through direct navigateTo calls or by collecting a flow in subscribeNavigation. The bottom sheet
 * is located by one tag, either in the handler's child fragment manager or one level deeper under
 * its primary navigation fragment.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import at.privatra.sdk.bluecodesdk.business.bottomsheet.BottomSheetRepository
import at.privatra.sdk.bluecodesdk.features.bottomsheet.BottomSheetFragment
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

internal class NavigationServiceImpl(
    private val fragment: Fragment? = null,
    private val bottomSheetRepository: BottomSheetRepository
) : NavigationService {
    companion object {
        private const val BOTTOM_SHEET_TAG = "BottomSheet"
    }

    /**
     * Looks in the handler's own child manager first, then under its primary navigation fragment.
     * A tagged fragment that is not a BottomSheetFragment counts as not found.
     */
    private fun findBottomSheet(impl: NavigationServiceImpl): BottomSheetFragment? {
        val handlerFragment = findNavigationHandler(impl.fragment)
        var fragment = handlerFragment?.childFragmentManager?.findFragmentByTag(BOTTOM_SHEET_TAG)
        if (fragment == null) {
            fragment =
                handlerFragment?.childFragmentManager?.primaryNavigationFragment?.childFragmentManager?.findFragmentByTag(
                    BOTTOM_SHEET_TAG
                )
        }
        if (fragment is BottomSheetFragment) {
            return fragment
        }
        return null
    }

    /**
     * Checks the fragment itself first, then recurses through parentFragment; returns null at the
     * top of the chain.
     */
    private fun findNavigationHandler(fragment: Fragment?): NavigationHandler? {
        return if (fragment == null) {
            null
        } else if (fragment is NavigationHandler) {
            fragment
        } else {
            findNavigationHandler(fragment.parentFragment)
        }
    }

    override fun navigateTo(navRequest: NavigationRequest) {
        // Every request type needs an attached activity, including the bottom-sheet ones that
        // never use it. A missing host or a detached host throws here.
        val activity = fragment?.activity
            ?: throw IllegalStateException(
                "Can not execute navigation request, because context is null."
            )

        when (navRequest) {
            is DismissBottomSheet -> {
                val bottomSheet = findBottomSheet(this)
                // Allowing state loss means dismissing after the state is saved does not throw.
                bottomSheet?.dismissAllowingStateLoss()
            }

            is BackBottomSheetNavigationRequest -> {
                val bottomSheet = findBottomSheet(this)
                bottomSheet?.popBackStack()
            }
            is MailtoRequest -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(navRequest.url)
                // ActivityNotFoundException from this call is not caught, so it reaches the caller
                // or the collecting coroutine; the same holds for the phone and share requests.
                ContextCompat.startActivity(activity, intent, null)
            }

            is PhoneRequest -> {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(navRequest.url)
                ContextCompat.startActivity(activity, intent, null)
            }

            is ExternalBrowserRequest -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(navRequest.url))
                    ContextCompat.startActivity(activity, intent, null)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            is ShareRequest -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/html"
                intent.putExtra(Intent.EXTRA_TEXT, navRequest.content)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // A chooser with no title is started instead of the bare intent.
                ContextCompat.startActivity(activity, Intent.createChooser(intent, null), null)
            }

            is BottomSheetNavigationRequest -> {
                // The old sheet is dismissed and the transaction is run at once. Without that,
                // findBottomSheet below could still find the closing sheet and reuse it instead of
                // creating a new one.
                if (navRequest.model.contentType == BottomSheetContentType.ONBOARDING) {
                    findBottomSheet(this)?.dismissAllowingStateLoss()
                    findNavigationHandler(this.fragment)?.childFragmentManager?.executePendingTransactions()
                }
                val model = navRequest.model

                // If the host has a NavigationHandler among its direct children, the request is
                // ignored. The branch below runs only when no such child exists.
                val navigationHandler = this@NavigationServiceImpl.fragment
                    ?.childFragmentManager
                    ?.fragments
                    ?.firstOrNull { it is NavigationHandler } as? NavigationHandler

                if (navigationHandler == null) {
                    // With no handler at or above the host, the model is not pushed and nothing is
                    // shown.
                    findNavigationHandler(fragment)?.let {
                        // The model is pushed before either branch. An open sheet is then
                        // refreshed, and otherwise a new sheet is added under BOTTOM_SHEET_TAG so
                        // later lookups find it.
                        bottomSheetRepository.pushBottomSheet(model)
                        val bottomSheet = findBottomSheet(this)
                        if (bottomSheet != null) {
                            bottomSheet.showFragment(false)
                        } else {
                            val dialog = BottomSheetFragment.createInstance()
                            try {
                                dialog.show(it.childFragmentManager, BOTTOM_SHEET_TAG)
                            } catch (ex: IllegalStateException) {
                                // After this failure the model stays pushed in the repository with
                                // no sheet shown.
                                Timber.e(ex, "Failed to showBottomSheet.")
                            }
                        }
                    }
                }
            }
        }
    }

    override suspend fun subscribeNavigation(navRequestFlow: Flow<*>) {
        // Each item is cast, so a non-NavigationRequest element throws ClassCastException and ends
        // the collection.
        navRequestFlow
            .collect { navigateTo(it as NavigationRequest) }
    }
}
