package at.privatra.sdk.token

import at.privatra.sdk.core.ILogger

/**
 * The token SDK's log: forwards each call to the logger given to setLogger at init. Until a
 * logger is set, calls log nothing and return 0.
 */
object BCLog {
    private var logger: ILogger? = null

    @JvmStatic
    fun d(tag: String?, msg: String?): Int = logger?.d(tag, msg) ?: 0

    @JvmStatic
    fun e(tag: String?, msg: String?): Int = logger?.e(tag, msg) ?: 0

    @JvmStatic
    fun e(tag: String?, msg: String?, tr: Throwable?): Int = logger?.e(tag, msg, tr) ?: 0

    @JvmStatic
    fun wtf(tag: String?, msg: String?): Int = logger?.wtf(tag, msg) ?: 0

    @JvmStatic
    fun setLogger(logger: ILogger?) {
        this.logger = logger
    }
}
