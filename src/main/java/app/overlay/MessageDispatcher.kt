package app.overlay

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import session.AppSession

/**
 * Takes the messages the live view server sends back over the socket. What each message asks
 * of the app is not in the tree; a frame that parses marks the session as connected, one that
 * does not throws JSONException (the socket listener drops it).
 */
class MessageDispatcher private constructor() {

    @Throws(JSONException::class)
    fun handleMessages(text: String) {
        val messages = when (val value = JSONTokener(text).nextValue()) {
            is JSONArray -> value
            is JSONObject -> JSONArray().put(value)
            else -> throw JSONException("Not a message: $text")
        }
        if (messages.length() > 0) {
            AppSession.config.connected.set(true)
        }
    }

    companion object {
        private val instance = MessageDispatcher()

        @JvmStatic
        fun getInstance(): MessageDispatcher = instance
    }
}
