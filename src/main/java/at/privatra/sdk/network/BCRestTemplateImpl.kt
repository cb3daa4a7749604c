/*
 * Runs REST requests through one BCRestHttpRequestUtil against a root url that must be set with
 * setRootUrl first. Synchronous methods go through executeRequest, which turns every failure into
 * a BCRestHttpRequestException. Asynchronous methods hand the work to a RunRequestBackgroundTask
 * on the BCBackgroundTask thread pool, which reports through the callback. Constructing an
 * instance also installs a new logger in BCLog, so the most recently created template decides the
 * log level.
 */
package at.privatra.sdk.network

import at.privatra.sdk.core.BCBackgroundTask
import at.privatra.sdk.core.Logger
import at.privatra.sdk.network.BCRestTemplate.BCRestTemplateCallback

/**
 * Default implementation of [BCRestTemplate] backed by [BCRestHttpRequestUtil].
 */
class BCRestTemplateImpl
/**
 * Creates the template and configures logging for the given environment.
 *
 * @param environment the environment whose log level is used
 */
constructor(environment: BCRestTemplate.Environment) : BCRestTemplate {

    private val requestUtil: BCRestHttpRequestUtil
    // Stays null until setRootUrl is called; until then, sync calls throw and async calls do
    // nothing.
    private var rootUrl: String? = null

    init {
        val logger = Logger()
        logger.setLogLevel(environment.getLogLevel())
        // BCLog holds a single logger, so this replaces whatever logger an earlier template
        // installed.
        BCLog.setLogger(logger)

        this.requestUtil = BCRestHttpRequestUtil()
    }

    private fun executeRequest(request: BCRestRequest, secure: Boolean, clientDeviceType: Boolean): BCRestResponse =
        try {
            // The flags are passed as (true, true) by requestSecureSync, (false, true) by
            // requestSync and (false, false) by requestSyncUseUrlParams. A null response from
            // runRequest is also raised as an exception.
            requestUtil.runRequest(request, rootUrl ?: throw BCRestHttpRequestException("Root url not set."), secure, clientDeviceType)
                    ?: throw BCRestHttpRequestException("Root url not set.")
        } catch (e: Exception) {
            // Other exceptions keep only their message; their type and cause are not carried over.
            throw if (e is BCRestHttpRequestException) e
            else BCRestHttpRequestException(e.message)
        }

    override fun cancelRequest(request: BCRestRequest) {
        requestUtil.cancelRequest(request)
    }

    override fun request(request: BCRestRequest, callback: BCRestTemplateCallback) {
        // The url is read once here, so a later setRootUrl does not affect a task already queued.
        // With no root url, the method returns without ever calling the callback.
        val rUrl = rootUrl
        if (rUrl != null) {
            RunRequestBackgroundTask(this, request, rUrl, false, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
        }
    }

    override fun requestSecure(request: BCRestRequest, callback: BCRestTemplateCallback) {
        val rUrl = rootUrl
        if (rUrl != null) {
            RunRequestBackgroundTask(this, request, rUrl, true, callback).executeOnExecutor(BCBackgroundTask.THREAD_POOL_EXECUTOR)
        }
    }

    @Throws(BCRestHttpRequestException::class)
    override fun requestSecureSync(request: BCRestRequest): BCRestResponse = executeRequest(request, true, true)

    @Throws(BCRestHttpRequestException::class)
    override fun requestSync(request: BCRestRequest): BCRestResponse = executeRequest(request, false, true)

    @Throws(BCRestHttpRequestException::class)
    override fun requestSyncUseUrlParams(request: BCRestRequest): BCRestResponse = executeRequest(request, false, false)

    override fun setRootUrl(rootUrl: String) {
        this.rootUrl = rootUrl
    }

    private class RunRequestBackgroundTask(
            private val templateImpl: BCRestTemplateImpl,
            private val request: BCRestRequest,
            private val url: String,
            private val secure: Boolean,
            private val callback: BCRestTemplateCallback
    ) : BCBackgroundTask<Void, Void, BCRestResponse>() {

        override fun handleBackground(vararg params: Void): BCRestResponse =
            templateImpl.requestUtil.runRequest(request, url, secure, true)

        override fun handleResult(result: BCRestResponse) {
            callback.onResult(result)
        }

        override fun handleError(error: Exception) {
            BCLog.e("BCRestTemplate", error.message)
            // Errors are logged and then wrapped the same way as in executeRequest, so the
            // callback only ever receives a BCRestHttpRequestException.
            callback.onError(if (error is BCRestHttpRequestException) error
            else BCRestHttpRequestException(error.message))
        }
    }

    companion object
}
