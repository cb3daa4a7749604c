/*
 * Filters calls to the Android Log API by comparing a stored threshold with each method's level.
 * Each method returns Log's byte count, or 0 when the call is filtered out. The threshold starts
 * at DEV, and setLogLevel can only pick DEV or OFF. At DEV only dev calls reach Log, because every
 * other level lies below it; at OFF nothing passes. The tag-based isLoggable, println and
 * getStackTraceString bypass the threshold.
 */
package at.privatra.sdk.core

import android.util.Log

class Logger : ILogger {

    /**
     * A call logs when logLevel <= its level, so a higher threshold lets fewer levels through.
     */
    private var logLevel = DEV

    // region Overrides

    override fun d(tag:String?, msg:String?): Int {
        return if (logLevel <= DEBUG) {
            // A null message throws NullPointerException at msg!! before Log is reached; the
            // Throwable overloads pass msg through as it is.
            Log.d(tag, msg!!)
        }
        else {
            0
        }
    }

    override fun dev(tag:String?, msg:String?): Int {
        return if (logLevel <= DEV) {
            // dev messages are written at error priority, so they show up as errors in logcat.
            Log.e(tag, msg!!)
        }
        else {
            0
        }
    }

    override fun e(tag:String?, msg:String?): Int {
        return if (logLevel <= ERROR) {
            Log.e(tag, msg!!)
        }
        else {
            0
        }
    }

    override fun i(tag:String?, msg:String?): Int {
        return if (logLevel <= INFO) {
            Log.i(tag, msg!!)
        }
        else {
            0
        }
    }

    override fun isLoggable(
        level: Int
    ): Boolean {
        // With the default DEV (8), isLoggable(ERROR) checks 8 <= 6 and returns false.
        return logLevel <= level
    }

    override fun v(tag:String?, msg:String?): Int {
        return if (logLevel <= VERBOSE) {
            Log.v(tag, msg!!)
        }
        else {
            0
        }
    }

    override fun w(tag:String?, msg:String?): Int {
        return if (logLevel <= WARN) {
            Log.w(tag, msg!!)
        }
        else {
            0
        }
    }

    override fun wtf(tag:String?, msg:String?): Int {
        return if (logLevel <= WTF) {
            Log.wtf(tag, msg)
        }
        else {
            0
        }
    }

    override fun d(tag:String?, msg:String?, tr:Throwable?): Int {
        return if (logLevel <= DEBUG) {
            Log.d(tag, msg, tr)
        }
        else {
            0
        }
    }

    override fun dev(tag:String?, msg:String?, tr:Throwable?): Int {
        return if (logLevel <= DEV) {
            Log.e(tag, msg, tr)
        }
        else {
            0
        }
    }

    override fun e(tag:String?, msg:String?, tr:Throwable?): Int {
        return if (logLevel <= ERROR) {
            Log.e(tag, msg, tr)
        }
        else {
            0
        }
    }

    override fun getStackTraceString(
        tr: Throwable?
    ): String {
        return Log.getStackTraceString(tr)
    }

    override fun i(tag:String?, msg:String?, tr:Throwable?): Int {
        return if (logLevel <= INFO) {
            Log.i(tag, msg, tr)
        }
        else {
            0
        }
    }

    override fun isLoggable(tag: String?, level: Int): Boolean {
        // Defers to Android's per-tag setting, not logLevel.
        return Log.isLoggable(tag, level)
    }

    override fun println(
        priority: Int,
        tag: String?,
        msg: String?
    ): Int {
        // Writes at any priority, regardless of logLevel.
        return Log.println(priority, tag, msg!!)
    }

    override fun v(tag:String?, msg:String?, tr:Throwable?): Int {
        return if (logLevel <= VERBOSE) {
            Log.v(tag, msg, tr)
        }
        else {
            0
        }
    }

    override fun w(tag:String?, tr:Throwable?): Int {
        return if (logLevel <= WARN) {
            Log.w(tag, tr)
        }
        else {
            0
        }
    }

    override fun w(tag:String?, msg:String?, tr:Throwable?): Int {
        return if (logLevel <= WARN) {
            Log.w(tag, msg, tr)
        }
        else {
            0
        }
    }

    override fun wtf(tag:String?, tr:Throwable?): Int {
        return if (logLevel <= WTF) {
            Log.wtf(tag, tr!!)
        }
        else {
            0
        }
    }

    override fun wtf(tag:String?, msg:String?, tr:Throwable?): Int {
        return if (logLevel <= WTF) {
            Log.wtf(tag, msg, tr)
        }
        else {
            0
        }
    }

    // endregion

    /** Only OFF is taken as given; every other value selects DEV. */
    fun setLogLevel(logLevel: Int) {
        this.logLevel = if (logLevel != OFF) DEV else OFF
    }

    companion object {

        const val VERBOSE = Log.VERBOSE

        const val DEBUG = Log.DEBUG

        const val INFO = Log.INFO

        const val WARN = Log.WARN

        const val ERROR = Log.ERROR

        const val ASSERT = Log.ASSERT

        /**
         * WTF shares ASSERT's value 7, which ranks below DEV, so it is filtered at the default
         * threshold.
         */
        const val WTF = Log.ASSERT

        /**
         * ERROR + 2 = 8, which is above every Log priority, so only dev calls pass at this level.
         */
        const val DEV = ERROR + 2

        /**
         * WTF + 2 = 9, which is above DEV, so dev calls are filtered too.
         */
        const val OFF = WTF + 2
    }

}
