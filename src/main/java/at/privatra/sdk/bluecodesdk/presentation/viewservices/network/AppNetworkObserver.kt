/*
 * Tracks whether the device has a default network by registering a ConnectivityManager callback at
 * construction. The callback writes true on availability and false on loss into one state flow,
 * which starts false. Observers get that flow debounced, while networkConnectedDto reads the
 * current raw value.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce

public class AppNetworkObserver(context: Context) {

    private val _isNetworkConnected = MutableStateFlow(false)
    /**
     * A value passes only after 500 ms with no newer one, so a quick lost-then-available flip
     * emits just true.
     */
    public val isNetworkConnected: Flow<Boolean> = _isNetworkConnected.debounce(500)

    public val networkConnectedDto: String
        get() = if (_isNetworkConnected.value) "wifi" else "offline"

    init {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                _isNetworkConnected.value = true
            }

            override fun onLost(network: Network) {
                _isNetworkConnected.value = false
            }
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }
}
