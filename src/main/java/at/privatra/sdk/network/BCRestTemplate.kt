package at.privatra.sdk.network

/**
 * The `BCRestTemplate` object performs REST calls against a configurable root url.
 */
interface BCRestTemplate {

    /**
     * Initiate rest call with given request.
     *
     * @param request  The request to send
     * @param callback The callback when the result is ready
     */
    fun request(request: BCRestRequest, callback: BCRestTemplateCallback)

    /**
     * Initiate secure rest call with given request.
     *
     * @param request  The request to send
     * @param callback The callback when result is ready
     */
    fun requestSecure(request: BCRestRequest, callback: BCRestTemplateCallback)

    /**
     * Cancel a HttpRequest
     *
     * @param request the request to cancel
     */
    fun cancelRequest(request: BCRestRequest)

    /**
     * Initiate rest call with given request synchronously
     *
     * @param request The request to send
     * @return        response
     * @throws BCRestHttpRequestException If the request fails
     */
    @Throws(BCRestHttpRequestException::class)
    fun requestSync(request: BCRestRequest): BCRestResponse

    /**
     * Initiate secure rest call with given request synchronously.
     *
     * @param request The request to send
     * @return        response
     * @throws BCRestHttpRequestException If the request fails
     */
    @Throws(BCRestHttpRequestException::class)
    fun requestSecureSync(request: BCRestRequest): BCRestResponse

    /**
     * Initiate rest call with given request synchronously. Send url parameters in the url.
     *
     * @param request The request to send
     * @return        response
     * @throws BCRestHttpRequestException If the request fails
     */
    @Throws(BCRestHttpRequestException::class)
    fun requestSyncUseUrlParams(request: BCRestRequest): BCRestResponse

    /**
     * Set root url for rest calls.
     *
     * @param rootUrl the url.
     */
    fun setRootUrl(rootUrl: String)

    /**
     * Callback for executing functions after the request has been sent
     */
    interface BCRestTemplateCallback {

        /**
         * Called if the request failed
         *
         * @param error exception object
         */
        fun onError(error: BCRestHttpRequestException)

        /**
         * If the REST call was successful this method returns the response
         *
         * @param result the result for the call
         */
        fun onResult(result: BCRestResponse)
    }

    /**
     * Selects the SDK log level through getLogLevel. BCRestTemplateImpl reads it once, at
     * construction.
     */
    enum class Environment {

        PRODUCTION,

        SANDBOX,

        STAGING;

        /**
         * Log level for the SDK logger: 3 for sandbox and staging, 9 for production.
         */
        fun getLogLevel(): Int {
            // The when has no else branch, so a new constant will not compile until it is given a
            // log level here.
            return when (this) {
                SANDBOX, STAGING -> 3
                PRODUCTION -> 9
            }
        }
    }

    /**
     * Builder to create a new BCRestTemplate instance that can be used to perform REST-calls.
     */
    object Builder {

        /**
         * Creates a new BCRestTemplate instance for the given environment
         *
         * @param environment the environment for the calls
         * @return a new instance of [BCRestTemplate] with the specified environment
         */
        fun create(environment: Environment): BCRestTemplate = BCRestTemplateImpl(environment)
    }
}
