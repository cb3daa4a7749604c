/*
 * Reads barcode, payment and VAS request parameters from an incoming URI's query string, and
 * answers by opening the caller's x-success, x-error or x-cancel URI. All query fields are read
 * once, when the object is built, while requestType is worked out again on each access from the
 * host and code. Each finish method builds its callback URI, starts an ACTION_VIEW intent from the
 * given activity and only then locks the token manager. If the matching callback parameter is
 * absent, nothing is launched and nothing is locked.
 */
package at.privatra.sdk.bluecodesdk.business.models

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.injection.BCTokenDependencyProvider

class MCommerceData(val urlScheme: Uri) {

    enum class RequestType {
        BARCODE_REQUEST,
        PAYMENT_REQUEST,
        VAS_REQUEST
    }

    /**
     * The host is checked first, so host vas-request gives VAS_REQUEST even when a code is
     * present; otherwise a missing, empty or whitespace-only code gives BARCODE_REQUEST, and any
     * other code gives PAYMENT_REQUEST.
     */
    val requestType: RequestType
        get() = if (urlScheme.host == "vas-request")
            RequestType.VAS_REQUEST
        else if (code.isNullOrBlank())
            RequestType.BARCODE_REQUEST
        else
            RequestType.PAYMENT_REQUEST

    val code: String? = urlScheme.getQueryParameter("code")
    val token: String? = urlScheme.getQueryParameter("mcomToken")
    val merchant: String? = urlScheme.getQueryParameter("merchant")
    val displayName: String? = urlScheme.getQueryParameter("displayName")
    val price: String? = urlScheme.getQueryParameter("price")
    val currencyCode: String? = urlScheme.getQueryParameter("currency")

    val xSuccess: String? = urlScheme.getQueryParameter("x-success")
    val xError: String? = urlScheme.getQueryParameter("x-error")
    val xCancel: String? = urlScheme.getQueryParameter("x-cancel")

    fun finishWithCancel(activity: Activity) {
        val mainPageUri = xCancel?.let { Uri.parse(it) }
        mainPageUri?.let { uri ->
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
            BCTokenDependencyProvider.tokenManager.lock()
        }
    }

    fun finishWithError(activity: Activity, error: BCTokenException) {
        val mainPageUri = xError?.let {
            val uri = Uri.parse(it).buildUpon()
            // The exception message is appended as errorCode only when it is non-null; otherwise
            // the x-error URI is opened unchanged.
            error.message?.let { code ->
                uri.appendQueryParameter("errorCode", code)
            }
            uri.build()
        }

        mainPageUri?.let { uri ->
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
            BCTokenDependencyProvider.tokenManager.lock()
        }
    }

    fun finishWithSuccess(activity: Activity, token: String, barcode: String) {
        val successUri = xSuccess?.let {
            val uri = Uri.parse(it).buildUpon()
            // An empty token or barcode is left out of the success URI rather than sent as an
            // empty parameter.
            if (!TextUtils.isEmpty(token)) {
                uri.appendQueryParameter("token", token)
            }
            if (!TextUtils.isEmpty(barcode)) {
                uri.appendQueryParameter("barcode", barcode)
            }
            uri.build()
        }

        successUri?.let { uri ->
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
            BCTokenDependencyProvider.tokenManager.lock()
        }
    }

    companion object {
        val ERROR_NO_ACTIVE_CARD = BCTokenException("NO_ACTIVE_CARD")
    }
}
