/*
 * Forwards each logging call to one process-wide ILogger installed with setLogger, and returns
 * that logger's result unchanged. setLogger must be given a non-null logger before any other
 * method is called. Until then, or after null is set, every call throws NullPointerException at
 * logger!!.
 */
package at.privatra.sdk.network

import at.privatra.sdk.core.ILogger

object BCLog {
    /**
     * Every caller in the process shares this field, and the logger set last serves all calls.
     */
    private var logger: ILogger? = null

    fun d(tag: String?, msg: String?):Int {
        return logger!!.d(tag, msg)
    }

    fun dev(tag: String?, msg: String?):Int {
        return logger!!.dev(tag, msg)
    }

    fun e(tag: String?, msg: String?):Int {
        return logger!!.e(tag, msg)
    }

    fun i(tag: String?, msg: String?):Int {
        return logger!!.i(tag, msg)
    }

    fun v(tag: String?, msg: String?):Int {
        return logger!!.v(tag, msg)
    }

    fun w(tag: String?, msg: String?):Int {
        return logger!!.w(tag, msg)
    }

    fun wtf(tag: String?, msg: String?):Int {
        return logger!!.wtf(tag, msg)
    }

    fun d(tag:String?, msg:String?, tr: Throwable?):Int {
        return logger!!.d(tag, msg, tr)
    }

    fun dev(tag:String?, msg:String?, tr: Throwable?):Int {
        return logger!!.dev(tag, msg, tr)
    }

    fun e(tag:String?, msg:String?, tr: Throwable?):Int {
        return logger!!.e(tag, msg, tr)
    }

    fun i(tag:String?, msg:String?, tr: Throwable?):Int {
        return logger!!.i(tag, msg, tr)
    }

    fun v(tag:String?, msg:String?, tr: Throwable?):Int {
        return logger!!.v(tag, msg, tr)
    }

    fun w(tag:String?, msg:String?, tr: Throwable?):Int {
        return logger!!.w(tag, msg, tr)
    }

    fun wtf(tag:String?, msg:String?, tr: Throwable?):Int {
        return logger!!.wtf(tag, msg, tr)
    }

    fun w(tag: String?, tr: Throwable?):Int {
        return logger!!.w(tag, tr)
    }

    fun wtf(tag: String?, tr: Throwable?):Int {
        return logger!!.wtf(tag, tr)
    }

    /**
     * The level check belongs to the installed logger; with Logger it compares the level against
     * that logger's threshold.
     */
    fun isLoggable(level: Int):Boolean {
        return logger!!.isLoggable(level)
    }

    fun println(priority: Int, tag: String?, msg: String?):Int {
        return logger!!.println(priority, tag, msg)
    }

    /**
     * Accepts null, which puts the object back in the state where logging calls throw.
     */
    fun setLogger(logger: ILogger?) {
        this.logger = logger
    }
}
