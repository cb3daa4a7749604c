package at.melnemex.mbanking.fragments

import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDResultCallback
import org.slf4j.LoggerFactory

/**
 * Result of showing the feedback form from the adviser screen; a failure is only logged.
 */
class MedalliaFormCallback(val fragment: AdviserFragment) : MDResultCallback {
    override fun onSuccess() {}

    override fun onError(error: MDExternalError?) {
        LoggerFactory.getLogger(AdviserFragment::class.java).error("feedback form: {}", error)
    }
}
