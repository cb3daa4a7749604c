package at.privatra.sdk.core

/**
 * The logging calls of android.util.Log, plus dev, behind an interface so that BCLog can forward
 * them to a Logger with its own level.
 */
interface ILogger {
    fun d(tag: String?, msg: String?): Int
    fun dev(tag: String?, msg: String?): Int
    fun e(tag: String?, msg: String?): Int
    fun i(tag: String?, msg: String?): Int
    fun isLoggable(level: Int): Boolean
    fun v(tag: String?, msg: String?): Int
    fun w(tag: String?, msg: String?): Int
    fun wtf(tag: String?, msg: String?): Int
    fun d(tag: String?, msg: String?, tr: Throwable?): Int
    fun dev(tag: String?, msg: String?, tr: Throwable?): Int
    fun e(tag: String?, msg: String?, tr: Throwable?): Int
    fun getStackTraceString(tr: Throwable?): String
    fun i(tag: String?, msg: String?, tr: Throwable?): Int
    fun isLoggable(tag: String?, level: Int): Boolean
    fun println(priority: Int, tag: String?, msg: String?): Int
    fun v(tag: String?, msg: String?, tr: Throwable?): Int
    fun w(tag: String?, tr: Throwable?): Int
    fun w(tag: String?, msg: String?, tr: Throwable?): Int
    fun wtf(tag: String?, tr: Throwable?): Int
    fun wtf(tag: String?, msg: String?, tr: Throwable?): Int
}
