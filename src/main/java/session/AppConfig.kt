package session

import androidx.databinding.ObservableBoolean
import com.sylator.android.liveview.network.init.model.AndroidConfig

/**
 * Settings and state of the current co-browsing/chat session, kept in AppSession.config.
 * `tracking` is the session-sharing switch set by SylatorBase.init; the sharing flags read by the
 * other classes all follow it.
 */
class AppConfig {
    var tracking: Boolean = false
    var enabled: Boolean = false
    var token: String? = null
    var active: ObservableBoolean = ObservableBoolean(false)
    val connected: ObservableBoolean = ObservableBoolean(false)
    var visitorCode: String? = null
    var shareId: String? = null
    var fsType: String? = null
    var optIn: Boolean = false
    var sessionRequired: Boolean = true
    var startedAt: Long = 0
    var fastHeartbeat: Boolean = false
    var androidConfig: AndroidConfig? = null

    val sessionSharing: Boolean get() = tracking
    val sessionSharingEnabled: Boolean get() = tracking
    val sharedSessionEnabled: Boolean get() = tracking
    val sessionEnabled: Boolean get() = tracking
}
