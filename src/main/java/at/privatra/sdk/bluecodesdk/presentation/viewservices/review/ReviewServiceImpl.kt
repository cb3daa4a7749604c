package at.privatra.sdk.bluecodesdk.presentation.viewservices.review

import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.injection.KoinComponent

import com.google.android.play.core.review.ReviewManagerFactory

/**
 * The class responsible for handling in-app reviews from google play services in the privatra sdk app.
 */
class ReviewServiceImpl : ReviewService, KoinComponent {
	/**
	 * Requests and handles in-app review handling from google play services in the privatra sdk app.
	 */
	override fun requestReview() {
		// The activity is held as a reference that may be empty; when it is gone, this method
		// throws instead of requesting a review.
		DependencyProvider.activity?.get()?.let { activity ->
			// Creates the review manager for the current activity
			val reviewManager = ReviewManagerFactory.create(activity)

			val reviewTask = reviewManager.requestReviewFlow()
			// Runs asynchronously; a failed request is dropped without any error or callback to
			// the caller.
			reviewTask.addOnCompleteListener { task ->
				if (task.isSuccessful) {
					// The review info keeps its data in a private field; the review flow is only
					// launched when that field holds a value
					val reviewInfo = task.result
					val innerField = reviewInfo::class.java.getDeclaredField("zza")
					innerField.isAccessible = true
					val innerValue = innerField.get(reviewInfo)

					if (innerValue != null)
						reviewManager.launchReviewFlow(activity, reviewInfo)
				}
			}

		} ?: kotlin.run {
			// Thrown synchronously to the caller of requestReview, so callers must handle it.
			throw Exception("Context not available!")
		}
	}
}
