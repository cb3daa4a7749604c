package at.privatra.sdk.bluetooth

import at.privatra.sdk.core.ILogger

/**
 * The Bluetooth SDK's log: forwards each call to the logger set by BCBluetoothManager's init.
 * Until a logger is set, calls log nothing and return 0.
 */
object BCLog {
    @JvmStatic
    var logger: ILogger? = null

    @JvmStatic
    fun d(tag: String?, msg: String?): Int = logger?.d(tag, msg) ?: 0

    @JvmStatic
    fun e(tag: String?, msg: String?): Int = logger?.e(tag, msg) ?: 0

    @JvmStatic
    fun i(tag: String?, msg: String?, tr: Throwable?): Int = logger?.i(tag, msg, tr) ?: 0

    /** Verbose lines of the Bluetooth exchange, under one tag. */
    @JvmStatic
    fun v(msg: String?): Int = logger?.v("BCBluetoothManager", msg) ?: 0

    @JvmStatic
    fun isLoggable(level: Int): Boolean = logger?.isLoggable(level) ?: false
}
