package at.privatra.sdk.token

import at.privatra.sdk.core.BCBackgroundTask
import at.privatra.sdk.network.BCRestTemplate
import at.privatra.sdk.token.libraries.com.sjl.util.Lib__Foreground

/**
 * Provides legal documents and synchronizes them with the legal server.
 */
class BCLegalRepository internal constructor(
    legalProvider: BCCustomLegalProvider?,
    val session: TokenSdkManager,
    environment: BCTokenManager.Environment
) {
    companion object {
        @JvmField
        var instance: BCLegalRepository? = null
    }

    /**
     * The client side provider used to define custom legal information to sync and display.
     */
    val legalProvider: BCCustomLegalProvider

    /**
     * The rest template used for legal syncing.
     */
    val restTemplate: BCRestTemplate

    /**
     * environment is mapped to BCRestTemplate.Environment by name. valueOf throws if no constant
     * with the same name exists there.
     */
    init {
        // A null provider falls back to the default provider, so legalProvider is never null.
        this.legalProvider = legalProvider ?: BCDefaultLegalProvider()

        // initializing the rest template for the legal syc requests
        val builder = BCRestTemplate.Builder.create(BCRestTemplate.Environment.valueOf(environment.name))
        // Sync requests go to the provider's legalUrl, so a custom provider also changes the sync
        // server.
        builder.setRootUrl(this.legalProvider.legalUrl)
        restTemplate = builder

        // Immediately start downloading legal contracts the first time.
        val callback = BCLegalRepositorySyncCallback()
        // Each construction starts a background sync right away.
        val task = BCLegalRepositorySyncLegalRequest(callback, this)
        task.executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)

        // A failure to register the foreground listener is only logged, and construction still
        // completes.
        try {
            Lib__Foreground.get().addListener(BCLegalRepositoryForegroundListener(this))
        } catch (ex: Exception) {
            BCLog.e("BCLegalRepository", "Failed to attach foreground listener.")
        }
    }
}
