/*
 * Receives nullable UiAction values from a flow and turns bottom-sheet actions into requests on
 * the view model's navRequest. emit drops null values and passes the rest to handleAction. For
 * opening actions, handleAction builds a BottomSheetModelFactory from the action's title,
 * callbacks and background color, gets the model that matches the content type, and emits a
 * BottomSheetNavigationRequest. For closing, it calls bottomSheetRepository.onWillDismiss before
 * emitting DismissBottomSheet. Any other action kind produces nothing.
 */
package at.privatra.sdk.bluecodesdk.features.main

import at.privatra.sdk.bluecodesdk.business.models.BottomSheetModelFactory
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeOnboarding
import at.privatra.sdk.bluecodesdk.business.uistate.UiAction
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.BottomSheetNavigationRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.DismissBottomSheet
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class UiActionCollector(private val viewModel: MainViewModel) : FlowCollector<UiAction?> {
    override suspend fun emit(value: UiAction?) {
        value?.let { handleAction(it) }
    }

    // Turns bottom sheet UI actions into navigation requests.
    suspend fun handleAction(action: UiAction) {
        when (action) {
            is UiAction.OnOpenBottomSheet -> {
                val factory =
                    BottomSheetModelFactory(
                        title = action.title,
                        onBottomSheetOpened = action.onBottomSheetOpened,
                        onBottomSheetPopped = action.onBottomSheetPopped,
                        onBottomSheetDismissed = action.onBottomSheetDismissed,
                        backgroundColor = action.backgroundColor,
                    )
                // model stays null for content types without a branch and for a missing or blank
                // custom URL; a null model emits no request.
                val model =
                    when (action.contentType) {
                        // Only the settings and onboarding models receive
                        // onBottomSheetWillDismiss; the other factory calls pass none.
                        BottomSheetContentType.SETTINGS -> factory.createSettingsModel(
                            action.onBottomSheetWillDismiss,
                        )

                        BottomSheetContentType.BLUEBUY -> factory.createBluebuyModel()
                        BottomSheetContentType.ONBOARDING -> {
                            var onboardingUrl = WebPageTypeOnboarding
                            // The onboarding URL is looked up from the web repository each time
                            // the action is handled.
                            viewModel.webRepository.getUrl(onboardingUrl).let {
                                factory.createOnboardingModel(it, action.onBottomSheetWillDismiss)
                            }
                        }

                        BottomSheetContentType.CUSTOM -> factory.createCustomModel()
                        BottomSheetContentType.CUSTOM_URL -> {
                            val url = action.customUrl
                            // A null, empty or whitespace-only customUrl is logged as an error and
                            // yields no sheet.
                            if (url != null && url.isNotBlank()) {
                                factory.createCustomUrlModel(url)
                            } else {
                                Timber.e("Invalid url passed for WebviewReceiveEventTypeOpenBottomSheet")
                                null
                            }
                        }

                        else -> null
                    }

                if (model != null) {
                    viewModel.navRequest.emit(BottomSheetNavigationRequest(model))
                }
            }

            UiAction.OnCloseBottomSheet -> {
                // The repository is notified of the coming dismissal before DismissBottomSheet is
                // emitted.
                viewModel.bottomSheetRepository.onWillDismiss()
                viewModel.navRequest.emit(DismissBottomSheet)
            }

            is UiAction.OnOpenCameraBottomSheet -> {
                // Camera sheets pass the same five factory arguments by position, in the order
                // title, opened, popped, dismissed and background color. They skip the
                // content-type switch and hand the scan callback to createCameraModel.
                val factory =
                    BottomSheetModelFactory(
                        action.title,
                        action.onBottomSheetOpened,
                        action.onBottomSheetPopped,
                        action.onBottomSheetDismissed,
                        action.backgroundColor,
                    )
                viewModel.navRequest.emit(
                    BottomSheetNavigationRequest(
                        factory.createCameraModel(action.codeScannedCallback),
                    ),
                )
            }

            else -> Unit
        }
    }
}
