package at.privatra.sdk.token

/**
 * Callback for a legal sync that only logs a message on error.
 */
class BCLegalRepositorySyncCallback internal constructor() :
    BCTokenManager.BCTokenResultCallback<BCLegal> {

    override fun onResult(ignore: BCLegal) {
        // Intentionally do nothing.
    }

    /**
     * A failed sync is only logged and is not passed on.
     */
    override fun onError(ignore: BCTokenException) {
        BCLog.e("BCLegalRepository", "Failed to sync legal information.")
    }
}
