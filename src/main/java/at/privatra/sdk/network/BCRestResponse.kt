/*
 * Holds a response's code and message, fixed at construction, plus a body and header map that may
 * also be set later.
 */
package at.privatra.sdk.network

class BCRestResponse {
    val responseCode: Int
    val responseMessage: String?
    var responseBody: String? = null
    var responseHeader: Map<String, List<String>>? = null

    constructor(responseCode: Int, responseMessage: String?) {
        this.responseCode = responseCode
        this.responseMessage = responseMessage
    }

    constructor(
            responseCode: Int,
            responseMessage: String?,
            responseBody: String?,
            responseHeader: Map<String, List<String>>?
    ) : this(responseCode, responseMessage) {
        this.responseBody = responseBody
        this.responseHeader = responseHeader
    }

    /**
     * Looks up the exact key in the header map and returns null when there are no headers or the
     * key is absent.
     */
    fun getResponseHeaderEntry(key: String): List<String>? {
        return if (responseHeader != null && responseHeader!!.containsKey(key)) {
            responseHeader!![key]
        }
        else {
            null
        }
    }
}
