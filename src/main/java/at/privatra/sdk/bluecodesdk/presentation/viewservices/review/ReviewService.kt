package at.privatra.sdk.bluecodesdk.presentation.viewservices.review

/**
 * Asks the user for an in-app review.
 */
interface ReviewService {
    fun requestReview()
}
