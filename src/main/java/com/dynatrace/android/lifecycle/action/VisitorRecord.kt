package com.dynatrace.android.lifecycle.action

/**
 * The visitor record of a co-browsing/chat session (AppSession.actionTracker), merged by the
 * shrinker under this name: b = visitor id, c = visit id, d = session id, e = application id.
 */
class VisitorRecord(@JvmField val kind: Int) {
    @JvmField var b: String? = null
    @JvmField var c: String? = null
    @JvmField var d: String? = null
    @JvmField var e: String? = null

    /** The visitor id. */
    fun a(): String? = b
}
