package com.dynatrace.android.agent.comm

import java.net.URLEncoder

/**
 * Query builder of the live view socket URL (SocketTransport), merged by the shrinker under this
 * name: b is the host, a the "name=value" pairs (values URL-encoded) that a(name, value) adds;
 * a null value is left out.
 */
class e(@JvmField val b: String) {
    @JvmField
    val a: MutableList<String> = ArrayList()

    fun a(name: String, value: String?) {
        if (value != null) {
            a.add(name + "=" + URLEncoder.encode(value, "UTF-8"))
        }
    }
}
