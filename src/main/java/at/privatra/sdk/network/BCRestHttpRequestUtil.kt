/*
 * Runs REST requests synchronously for the caller. Each request is submitted as a
 * BCRestHttpRequestTask to a shared cached pool, and the caller blocks on its future for up to
 * 240000 ms, which is four minutes. Futures sit in a shared map keyed by URL, so cancelRequest
 * from another thread can interrupt a waiting request. Any failure reaches the caller as a
 * BCRestHttpRequestException.
 */
package at.privatra.sdk.network

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

class BCRestHttpRequestUtil {

    internal val sslSocketFactory: BCRestSSLSocketFactory

    init {
        sslSocketFactory = BCRestSSLSocketFactory()
    }

    /**
     * Cancels only the future currently mapped to the URL. With two pending requests for one URL,
     * only the later-registered one is reached, and its waiting runRequest then throws.
     */
    fun cancelRequest(request: BCRestRequest) {
        val url = request.url
        synchronized(futureMap) { if (futureMap.containsKey(url)) {
            val future = futureMap[url]
            future!!.cancel(true)

            futureMap.remove(url)

            BCLog.d("BCRestHttpRequestUtil", "request canceled: $url")
        } }
    }

    @Throws(BCRestHttpRequestException::class)
    fun runRequest(
            request: BCRestRequest,
            rootUrl: String,
            isSecure: Boolean,
            useBodyParams: Boolean
    ): BCRestResponse {
        val url = request.url

        val task = BCRestHttpRequestTask(
                this,
                request,
                rootUrl,
                isSecure,
                useBodyParams
        )

        val future = executor.submit(task)

        // The future is registered after submit, so a cancelRequest that arrives before this line
        // finds nothing to cancel.
        synchronized(futureMap) { futureMap[url] = future }

        var response: BCRestResponse

        try {
            response = future.get(240000, TimeUnit.MILLISECONDS) as BCRestResponse
        } catch (e: Exception) {
            future.cancel(true)
            removeFuture(url, future)
            // get wraps the task's exception in an ExecutionException, and its cause is rethrown
            // as the request exception. A timeout or cancel has no cause and becomes one itself.
            throw e.cause as? BCRestHttpRequestException ?: BCRestHttpRequestException(e.toString())
        }

        removeFuture(url, future)

        return response
    }

    private fun removeFuture(url: String?, future: Future<out Any>) {
        synchronized(futureMap) {
            // If a later request for the same URL has replaced the entry, finishing this one must
            // not drop it, or cancelRequest could no longer reach it.
            if (futureMap[url] === future) {
                futureMap.remove(url)
            }
        }
    }

    companion object {
        private val executor: ExecutorService
        /**
         * Shared by all instances. It is keyed by request URL, null included, and keeps at most
         * one future per URL.
         */
        private val futureMap: HashMap<String?, Future<out Any>>

        init {
            executor = Executors.newCachedThreadPool(Executors.defaultThreadFactory())
            futureMap = HashMap()
        }

        @Throws(UnsupportedEncodingException::class)
        fun buildQueryString(params: LinkedHashMap<String, Any?>?): String {
            val queryString = StringBuilder()

            if (params != null) {
                var isFirstPair = true

                for (entry in params.entries) {
                    val key = entry.key
                    val value = entry.value

                    if (isFirstPair) {
                        isFirstPair = false
                    }
                    else {
                        queryString.append("&")
                    }

                    queryString.append(URLEncoder.encode(key, "UTF-8"))
                    queryString.append("=")

                    if (value == null) {
                        queryString.append("")
                    }
                    else {
                        queryString.append(URLEncoder.encode(value.toString(), "UTF-8"))
                    }
                }
            }

            return queryString.toString()
        }
    }
}
