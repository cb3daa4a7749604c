package quarara

import app.messaging.MessageBuffer
import com.sylator.android.cobrowsing.screenObserver.IScreenGrabObserver
import java.util.concurrent.atomic.AtomicBoolean
import session.AppSession

/**
 * State of a running co-browsing capture: the transport that screenshots, clicks and page changes
 * go to, the screen grabber, and whether capturing is active.
 */
object QuararaState {
    @JvmStatic
    val instance: QuararaState get() = this

    val settings = AppSession

    @JvmField
    val active: AtomicBoolean = AtomicBoolean(false)

    @JvmStatic
    var messageBuffer: MessageBuffer? = null

    @JvmStatic
    var screenGrabObserver: IScreenGrabObserver? = null
}
