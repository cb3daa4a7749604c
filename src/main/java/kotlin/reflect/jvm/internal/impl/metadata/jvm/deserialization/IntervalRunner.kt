package kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization

import android.os.Handler
import android.os.HandlerThread
import app.autoclick.PeriodicTask
import java.util.concurrent.Callable

/**
 * Interval runner of the live view transports (merged by the shrinker under this name): start(task)
 * calls task on its own thread and again after the delay each call returns (a BooleanIntPair),
 * until it returns false.
 */
object IntervalRunner {
    @JvmStatic
    fun start(task: Callable<*>) {
        val thread = HandlerThread("Interval runner")
        thread.start()
        val handler = Handler(thread.looper)
        handler.post(PeriodicTask(task, handler, 0))
    }
}
