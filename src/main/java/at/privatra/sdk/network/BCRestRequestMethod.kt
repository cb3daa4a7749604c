package at.privatra.sdk.network

/**
 * The HTTP method of a [BCRestRequest]; value is the method name set on the connection. A form
 * post is sent as POST with a url-encoded content type.
 */
enum class BCRestRequestMethod(val value: String) {
    GET("GET"),
    POST("POST"),
    PUT("PUT"),
    DELETE("DELETE"),
    POST_APPLICATION_X_WWW_FORM_URLENCODED("POST")
}
