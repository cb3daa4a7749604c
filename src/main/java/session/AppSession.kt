/*
 * Process-wide singleton holding session state: the app context, the config, the visitor
 * identifiers in actionTracker and host settings. When the object loads, it creates the config
 * with active set to false and a random five-digit visitor code. initVisitor later fills the
 * tracker fields for each start. applicationContext and tenantId are lateinit, so reading either
 * before it is assigned throws UninitializedPropertyAccessException.
 */
package session

import android.content.Context
import androidx.databinding.ObservableBoolean
import com.sylator.android.common.DeviceUtils
import com.sylator.android.user.ActiveUser
import com.dynatrace.android.lifecycle.action.VisitorRecord
import java.util.Locale
import java.util.Random
import java.util.UUID
import kotlin.math.pow
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.ActivityTracker

object AppSession {
    lateinit var applicationContext: Context

    var pendingRequestCode: Int? = null
    var retryCount: Int? = null

    val actionTracker: VisitorRecord = VisitorRecord(3)

    var activeUser: ActiveUser? = null

    val config: AppConfig

    val pendingItems: MutableList<Any> = ArrayList()

    var visitorSessionId: String? = null

    var tracking: Boolean = false

    lateinit var tenantId: String

    fun requireContext(): Context = applicationContext

    fun initVisitor(sessionId: String?, theme: String?) {
        // The identity comes from the active user's id, then the device visitor id, and finally an
        // empty string. A failed device lookup is only printed and does not stop the method.
        var userId: String? = activeUser?.id

        // fall back to the device visitor id when no user is active
        if (userId == null) {
            try {
                userId = DeviceUtils.getDeviceVisitorId(ActivityTracker.currentApplication())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        actionTracker.b = userId ?: ""
        actionTracker.c = UUID.randomUUID().toString()
        // A null session id gets a random UUID, and a null theme falls back to the application's
        // package name.
        actionTracker.d = sessionId ?: UUID.randomUUID().toString()
        actionTracker.e = theme ?: ActivityTracker.currentApplication().packageName
    }

    init {
        config = AppConfig()
        config.active = ObservableBoolean(false)

        val visitorCode = String.format(
            Locale.ENGLISH, "%05d",
            Random().nextInt(10.0.pow(5.0).toInt())
        )
        config.visitorCode = visitorCode
    }

    var sharingEnabled: Boolean = false

    var serverHost: String = "engage.teamviewer.com"
    var fallbackHost: String = "engage.teamviewer.com"

    val themeColor: String = "#FFFFFF"
}
