/*
 * Fetches legal data with a single GET through the repository's REST template, maps the body with
 * the repository's legal provider, saves its JSON under KEY_LEGAL and sets it on the session.
 * handleBackground does the work and either returns the mapped legal or throws. handleResult and
 * handleError pass the outcome to the callback given at construction. The repository supplies the
 * REST template, legal provider and session, so all three must be usable before the task runs.
 */
package at.privatra.sdk.token

import at.privatra.sdk.core.BCBackgroundTask
import at.privatra.sdk.network.BCRestHttpRequestException
import at.privatra.sdk.network.BCRestRequest
import at.privatra.sdk.network.BCRestRequestMethod
import java.net.HttpURLConnection

/**
 * Background task that fetches the legal data and stores it in the session.
 */
class BCLegalRepositorySyncLegalRequest internal constructor(
    private val callback: BCTokenManager.BCTokenResultCallback<BCLegal>,
    private val repository: BCLegalRepository
) : BCBackgroundTask<Void, Void, BCLegal>() {

    companion object {
        private val TAG = BCLegalRepositorySyncLegalRequest::class.java.name
    }

    override fun handleBackground(vararg params: Void): BCLegal {
        try {
            val response = repository.restTemplate.requestSync(
                BCRestRequest(null, BCRestRequestMethod.GET, null, null)
            )
            val body = response.responseBody

            // Only a 200 with a non-null body counts as success; a 204, a 500 or a 200 without a
            // body all take the throwing branch.
            if (response.responseCode == HttpURLConnection.HTTP_OK && body != null) {
                val legal = repository.legalProvider.mapLegalUrlResponse(body)
                val sharedPreferencesManager = repository.session.storage
                // Saving is best effort: a storage failure is only logged, and the legal is still
                // set on the session and returned.
                try {
                    sharedPreferencesManager.storage.putString("KEY_LEGAL", legal.toJson())
                } catch (tokenSdkException: TokenSdkException) {
                    BCLog.e(
                        "BCTokenSharedPreferencesManager",
                        "Failed to put LEGAL to shared preferences!"
                    )
                }
                repository.session.legal = legal
                return legal
            } else {
                throw BCRestHttpRequestException(
                    "Request failed with code " + response.responseCode + "."
                )
            }
        } catch (e: Exception) {
            // Any failure, including the status check above or a mapping error, is logged with its
            // cause and replaced by a plain Exception, so the original cause goes no further than
            // this log.
            BCLog.e("BCLegalRepository", "Failed to sync legal information.", e)
            throw Exception("Failed to get legal information.")
        }
    }

    override fun handleResult(result: BCLegal) {
        callback.onResult(result as BCLegal)
    }

    override fun handleError(error: Exception) {
        BCLog.e("BCTokenManager - Failed to request " + TAG, error.message)
        // The callback always gets the same internal exception, whatever went wrong.
        callback.onError(BCTokenInternalException())
    }
}
