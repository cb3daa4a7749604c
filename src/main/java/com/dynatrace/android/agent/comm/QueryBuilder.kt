package com.dynatrace.android.agent.comm

import java.net.URLEncoder

/**
 * Query builder of the live view socket URL (SocketTransport), merged by the shrinker under this
 * name: host is the host, parameters the "name=value" pairs (values URL-encoded) that
 * add(name, value) adds; a null value is left out.
 */
class QueryBuilder(@JvmField val host: String) {
    @JvmField
    val parameters: MutableList<String> = ArrayList()

    fun add(name: String, value: String?) {
        if (value != null) {
            parameters.add(name + "=" + URLEncoder.encode(value, "UTF-8"))
        }
    }
}
