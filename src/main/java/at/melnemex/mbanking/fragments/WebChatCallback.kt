package at.melnemex.mbanking.fragments

import com.sylator.android.liveview.result.Result
import com.sylator.android.liveview.result.ResultCallback
import org.slf4j.LoggerFactory

/**
 * Result of opening the co-browsing web chat from the adviser screen; only logged.
 */
class WebChatCallback : ResultCallback<String> {
    override fun onSuccess(result: Result<String>) {
        log.debug("web chat: {}", result.message)
    }

    override fun onFailure(throwable: Result<Throwable>) {
        log.error("web chat failed: {}", throwable.message, throwable.result)
    }

    companion object {
        private val log = LoggerFactory.getLogger(WebChatCallback::class.java)
    }
}
