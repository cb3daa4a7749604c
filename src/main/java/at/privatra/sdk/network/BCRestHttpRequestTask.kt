/*
 * Builds and runs one HTTPS request described by a BCRestRequest, and returns its status, headers
 * and body as a BCRestResponse. The URL comes from rootUrl plus the request path. Params go into
 * the query string or into a request body, depending on the method and sendJsonBody. Headers and
 * an optional custom SSL socket factory are applied, any body is written, and then the response or
 * error stream is read. Any exception is rethrown as BCRestHttpRequestException, and the
 * connection is disconnected in every case.
 */
package at.privatra.sdk.network

import com.dynatrace.android.callback.Callback
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.URL
import java.util.concurrent.Callable
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

internal class BCRestHttpRequestTask internal constructor(
    private val requestUtil: BCRestHttpRequestUtil,
    private val request: BCRestRequest,
    private val rootUrl: String,
    private val useCustomSsl: Boolean,
    private val sendJsonBody: Boolean
) :
    Callable<BCRestResponse> {

    @Throws(Exception::class)
    override fun call(): BCRestResponse {
        var conn: HttpsURLConnection? = null
        try {
            var requestURL = if (request.url != null) {
                URL(
                    listOf(rootUrl, request.url).filter { s -> s.isNotBlank() }.joinToString("/")
                )
            } else {
                URL(rootUrl)
            }
            // data is used only in the debug log below, and shows "{}" when there are no params.
            var data = "{}"
            val params = request.params
            if (params != null) {
                data = params.toString()
            }
            when (request.method) {
                BCRestRequestMethod.GET -> {
                    if (params != null) {
                        requestURL =
                            URL(requestURL.toString() + "?" + BCRestHttpRequestUtil.buildQueryString(
                                params
                            ))
                    }
                }
                // When sendJsonBody is false, PUT and POST send their params in the query string
                // rather than as a JSON body.
                BCRestRequestMethod.PUT, BCRestRequestMethod.POST -> {
                    if (!sendJsonBody && params != null) {
                        requestURL =
                            URL(requestURL.toString() + "?" + BCRestHttpRequestUtil.buildQueryString(
                                params
                            ))
                    }
                }
                else -> {}
            }

            val urlConnection = requestURL.openConnection()
            Callback.openConnection(urlConnection)
            // A non-HTTPS URL fails this cast, and the catch block turns that into a
            // BCRestHttpRequestException.
            conn = urlConnection as HttpsURLConnection
            val headers = request.headers
            headers?.forEach { (key, value) ->
                conn.addRequestProperty(
                    key,
                    value
                )
            }
            if (useCustomSsl) {
                // The certificate-specific factory has to be set before the connection is opened.
                conn.sslSocketFactory =
                    requestUtil.sslSocketFactory.getSSLSocketFactory(request.certificateSpec)
            }
            when (request.method) {
                BCRestRequestMethod.GET -> conn.setRequestProperty("Accept-Charset", "UTF-8")
                BCRestRequestMethod.POST_APPLICATION_X_WWW_FORM_URLENCODED -> conn.setRequestProperty(
                    "Content-Type",
                    "application/x-www-form-urlencoded"
                )
                BCRestRequestMethod.PUT, BCRestRequestMethod.POST -> conn.setRequestProperty(
                    "Content-Type",
                    "application/json; charset=UTF-8"
                )
                else -> {}
            }
            // The method must be set before the body is written, because getting the output stream
            // starts the connection.
            conn.requestMethod = request.method.value

            if (request.method == BCRestRequestMethod.POST || request.method == BCRestRequestMethod.PUT) {
                conn.doInput = true
                conn.doOutput = true
                // With sendJsonBody true and no params, POST and PUT are sent with no body at all.
                if (sendJsonBody) {
                    if (params != null) {
                        val json = JSONObject(params)
                        val os =
                            Callback.getOutputStream(conn)
                        val writer = BufferedWriter(
                            OutputStreamWriter(os, "UTF-8")
                        )
                        writer.write(json.toString())
                        writer.flush()
                        writer.close()
                        os.close()
                    }
                }
            }

            if (request.method == BCRestRequestMethod.POST_APPLICATION_X_WWW_FORM_URLENCODED && params != null) {
                conn.doInput = true
                conn.doOutput = true
                val os =
                    Callback.getOutputStream(conn)
                val writer = BufferedWriter(
                    OutputStreamWriter(os, "UTF-8")
                )
                writer.write(BCRestHttpRequestUtil.buildQueryString(params))
                writer.flush()
                writer.close()
                os.close()
            }

            BCLog.d(
                "BCRestHttpRequestUtil",
                "API Request to ${request.method} $requestURL with data $data"
            )
            if (request.headers != null) {
                BCLog.d("BCRestHttpRequestUtil", "and header: ${request.headers}")
            }
            // If writing the body has already connected, this call has no further effect.
            conn.connect()
            val resp = BCRestResponse(Callback.getResponseCode(conn), conn.responseMessage)
            var responseString = ""
            BCLog.d(
                "BCRestHttpRequestUtil",
                "API Response with code: ${Callback.getResponseCode(conn)}"
            )
            if (conn.headerFields != null) {
                BCLog.d(
                    "BCRestHttpRequestUtil",
                    "and header: ${conn.headerFields}"
                )
            }
            resp.responseHeader = conn.headerFields
            // Only 200 and 201 are read from the normal stream. Any other code, including 204,
            // reads errorStream, which can be null and then leaves responseBody unset.
            val `is` =
                if (Callback.getResponseCode(
                        conn
                    ) != 200 && Callback.getResponseCode(conn) != 201
                ) conn.errorStream else Callback.getInputStream(conn)
            if (`is` != null) {
                val br = BufferedReader(InputStreamReader(`is`))
                var line: String?
                while (br.readLine().also { line = it } != null) {
                    responseString = responseString + line
                }
                resp.responseBody = responseString
                BCLog.d(
                    "BCRestHttpRequestUtil",
                    "API Response with data: $responseString"
                )
            }
            return resp
        } catch (e: Exception) {
            BCLog.e("BCRestHttpRequestUtil", "makeHttpURLENCODEDRequest failed")
            // Reports the status code and "code message" when one is available. With no connection,
            // or if reading the status throws IOException, the original exception's message is used.
            try {
                throw BCRestHttpRequestException(
                    Callback.getResponseCode(
                        conn ?: throw IOException(e.message)
                    ),
                    Callback.getResponseCode(
                        conn
                    ).toString() + " " + conn.responseMessage
                )
            } catch (ioe: IOException) {
                throw BCRestHttpRequestException(e.message)
            }
        } finally {
            // This runs after both success and failure, so the connection is released even when an
            // exception is rethrown.
            conn?.disconnect()
        }
    }
}
