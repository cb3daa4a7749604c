/*
 * Holds an e-commerce payment code and its callback URLs. It can be built field by field or from a
 * JSON string, and can be passed in a Parcel or through Java serialization.
 */
package at.privatra.sdk.bluecodesdk.business.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import java.io.Serializable

@Parcelize
data class WebPaymentData(val code: String,
                          val xSuccess: String,
                          val xError: String,
                          val xCancel: String,
                          val internalKeepMiniAppOpen: Int): Parcelable, Serializable {
    constructor(paymentParams: String):
            this(
        code = paymentParams.getString("ecom_id"),
        xSuccess = paymentParams.getString("x-success"),
        xError = paymentParams.getString("x-error"),
        xCancel = paymentParams.getString("x-cancel"),
        internalKeepMiniAppOpen = paymentParams.getInt("keep_mini_app_open")
    )

    val keepMiniAppOpen: Boolean
        get() = internalKeepMiniAppOpen == 1

    companion object {
        /**
         * Each call parses the whole string again, and getString throws JSONException when the key
         * is missing.
         */
        private inline fun String.getString(targetKey: String): String {
            val jsonObject = JSONObject(this)
            return jsonObject.getString(targetKey)
        }

        /**
         * optInt gives 0 for a missing or non-numeric key, and keepMiniAppOpen counts only exactly
         * 1 as true.
         */
        private inline fun String.getInt(targetKey: String) = JSONObject(this).optInt(targetKey)
    }
}
