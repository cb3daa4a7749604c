package com.huawei.agconnect.config.impl

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * An okhttp callback the shrinker merged under this name; kind 20 (HttpTransport.post2) hands the
 * answer to the callback it wraps.
 */
class ForwardingCallback(@JvmField val callback: Callback, @JvmField val kind: Int) : Callback {
    override fun onResponse(call: Call, response: Response) = callback.onResponse(call, response)

    override fun onFailure(call: Call, e: IOException) = callback.onFailure(call, e)
}
