package app.autoclick

import android.os.Handler
import android.util.Log
import com.huawei.hms.network.embedded.ke
import java.util.concurrent.Callable

/**
 * Calls the function once per run. A true flag reposts after count milliseconds; a false flag, a
 * non-BooleanIntPair result or any exception ends the chain (a false flag also quits the runner's thread).
 */
class PeriodicTask (private val function: Callable<*>, private val handler: Handler, private val mode: Int) : Runnable{
    override fun run() {
       when (mode){
           0 -> {
               //First time
               try {
                   val pair = function.call() as BooleanIntPair
                   if (pair.flag) {
                       val delay = pair.count
                       // Reposted runs use mode 1, which differs only in its error log message.
                       handler.postDelayed(ke(PeriodicTask(function, handler , 1), 11), delay.toLong())
                   } else handler.looper.quitSafely()
               } catch (e: Exception){
                   Log.e("Interval Task","Error while first execution: " + e.message)
               }
           }
            else -> {
                try {
                    val pair = function.call() as BooleanIntPair
                    if (pair.flag) {
                        val delay = pair.count
                        handler.postDelayed(ke(PeriodicTask(function, handler , 1), 11), delay.toLong())//Interval delay
                    } else handler.looper.quitSafely()
                } catch (e: Exception){
                    Log.e("Interval Task","Error while executing interval function: " + e.message)
                }
            }
       }
    }
}
