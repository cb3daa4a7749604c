/*
 * Immutable description of one REST call; its url also keys cancellation in BCRestHttpRequestUtil.
 */
package at.privatra.sdk.network

class BCRestRequest @JvmOverloads constructor(
        val url: String?,
        val method: BCRestRequestMethod,
        val headers: LinkedHashMap<String, String>?,
        val params: LinkedHashMap<String, Any?>?,
        val certificateSpec: BCRestRequestCertificateSpec? = null
)
