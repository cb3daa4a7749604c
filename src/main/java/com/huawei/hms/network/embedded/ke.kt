package com.huawei.hms.network.embedded

import app.registry.HttpTransport
import com.sylator.liveview.Message.ProtoMessageList
import java.io.IOException
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.ActivityTracker
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import quarara.QuararaManager
import quarara.StartCallback

/**
 * A runnable/okhttp callback of the co-browsing SDK that the shrinker merged under this name,
 * built with a kind: 5 shows the session code a on the co-browsing overlay, 6 hands the activity
 * in front to the StartCallback a, 8 (HttpTransport.post2) drops the posted batch a from the queue
 * once the server took it, 11 runs the runnable a.
 */
class ke(@JvmField val a: Any?, @JvmField val kind: Int) : Runnable, Callback {
    override fun run() {
        when (kind) {
            5 -> QuararaManager.overlay?.showSessionCode(a as String?)
            6 -> ActivityTracker.sendFrontActivity(a as StartCallback)
            else -> (a as Runnable).run()
        }
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            HttpTransport.canSend = it.isSuccessful
            if (it.isSuccessful) {
                HttpTransport.queue.removeAll((a as ProtoMessageList).messagesList)
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        HttpTransport.canSend = false
    }
}
