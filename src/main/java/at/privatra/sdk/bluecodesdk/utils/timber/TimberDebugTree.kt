/*
 * A Timber tree whose isLoggable returns false for every tag and priority, so each log call
 * returns at its first check. The code after that check writes to Logcat and splits long messages
 * into pieces of at most 4000 characters.
 */
package at.privatra.sdk.bluecodesdk.utils.timber

import android.util.Log
import timber.log.Timber

class TimberDebugTree : Timber.DebugTree(){
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return false
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (!isLoggable(tag, priority)) {
            return
        }

        // Messages under 4000 characters go out whole. ASSERT goes through Log.wtf, and every
        // other priority goes through Log.println.
        if (message.length < 4000) {
            if (priority == Log.ASSERT) {
                Log.wtf(tag, message)
            } else {
                Log.println(priority, tag, message)
            }
            return
        }
        // Split by line, then ensure each line can fit into Log's maximum length.
        var i = 0
        val length = message.length
        while (i < length) {
            // With no newline left, the rest of the message counts as one line. The do-while cuts
            // that line into 4000-character pieces. For example, 9000 characters print as 0–4000,
            // 4000–8000 and 8000–9000. The i++ after it skips the newline character itself.
            var newline = message.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            do {
                val end = Math.min(newline, i + 4000)
                val part = message.substring(i, end)
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, part)
                } else {
                    Log.println(priority, tag, part)
                }
                i = end
            } while (i < newline)
            i++
        }
    }
}
