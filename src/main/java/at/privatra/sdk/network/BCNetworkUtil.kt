/*
 * Reads the active network from ConnectivityManager to answer two questions: whether any
 * connection is up or coming up, and whether the current connection should be treated as poor.
 */
package at.privatra.sdk.network

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

object BCNetworkUtil {
    /** Checks if network connection is available. */
    fun isNetworkConnected(context: Context):Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = manager.activeNetworkInfo
        // A network that is still connecting counts here, whereas isBadNetwork requires a full
        // connection.
        return netInfo != null && netInfo.isConnectedOrConnecting
    }

    /** Checks if network connection is missing or slow. */
    fun isBadNetwork(context: Context):Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = manager.activeNetworkInfo

        // Starts as bad. Only a fully connected Wi-Fi link, or a mobile link whose subtype is not
        // one of the listed 2G ones, clears it. Other transport types, such as Ethernet, stay bad.
        var isBadNetwork = true

        if (netInfo != null && netInfo.isConnected) {
            if (netInfo.type == ConnectivityManager.TYPE_WIFI) {
                isBadNetwork = false
            }
            else if (netInfo.type == ConnectivityManager.TYPE_MOBILE) {
                // 2G mobile networks count as bad
                if (netInfo.subtype != TelephonyManager.NETWORK_TYPE_GPRS &&
                        netInfo.subtype != TelephonyManager.NETWORK_TYPE_EDGE &&
                        netInfo.subtype != TelephonyManager.NETWORK_TYPE_1xRTT &&
                        netInfo.subtype != TelephonyManager.NETWORK_TYPE_CDMA &&
                        netInfo.subtype != TelephonyManager.NETWORK_TYPE_GSM) {
                    isBadNetwork = false
                }
            }
        }

        return isBadNetwork
    }
}
