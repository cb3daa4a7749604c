/*
 * Reacts to one lifecycle event of the splash screen. On start it replaces the app bar state with
 * a hidden, transparent toolbar. On resume it refreshes the view model's session flags and then,
 * from the current UI state, either requests the in-app review or opens onboarding, never both.
 * Any other event does nothing.
 */
package at.melnemex.mbanking.features.splash

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import at.melnemex.mbanking.activities.OnBoardingActivity
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.ui.states.AppBarState
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CoroutineScope

internal class SplashLifecycleCoroutine(
    private val event: Lifecycle.Event,
    private val stateHolder: MutableState<AppBarState>,
    private val viewModel: SplashViewModel,
    private val activity: ComposeScreensContainerActivity,
    private val userState: State<SplashScreenUiState>,
) {

    /**
     * Both outcomes send Reset, the failed request and the finished review launch alike. Reset
     * clears showRatingDialog, so later resumes do not request the review again.
     */
    private fun requestReviewFlow(activity: Activity) {
        val reviewManager = ReviewManagerFactory.create(activity)
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                reviewManager.launchReviewFlow(
                    activity,
                    reviewInfo
                ).addOnCompleteListener { _ ->
                    viewModel.onAction(SplashEvent.Reset)
                }
            } else {
                viewModel.onAction(SplashEvent.Reset)
            }

        }
    }

    suspend fun run(scope: CoroutineScope) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {

                // Refresh rereads the login and feature flags from the session before the checks
                // below.
                viewModel.onAction(SplashEvent.Refresh)
                // Show the review dialog (in-app) when the Splash screen appears
                if (userState.value.showRatingDialog && !userState.value.showOnBoardingScreens ) {
                    requestReviewFlow(activity)
                }

                // Onboarding opens only in the Btv flavor. Nothing here clears
                // showOnBoardingScreens in other flavors, and a true flag also stops the review
                // request above. DismissSplash clears the flag after the start, so the activity is
                // launched once.
                if (userState.value.showOnBoardingScreens && ThemeAndFlavorResolver.isBtvApp(
                        activity
                    )
                ) {
                    val toCallOnBoardingUI = Intent(activity, OnBoardingActivity::class.java)
                    activity.startActivity(toCallOnBoardingUI)
                    viewModel.onAction(SplashEvent.DismissSplash)
                }
            }

            Lifecycle.Event.ON_START -> {
                // Assigned on every ON_START, replacing whatever AppBarState the holder had
                // before.
                AppBarState(
                    title = { "" },
                    showDrawerIcon = true,
                    hideToolbar = true,
                    transparentColorInverted = true
                ).also { stateHolder.value = it }
            }

            else -> {}
        }
    }
}
