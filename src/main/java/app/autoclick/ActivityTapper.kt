/*
 * Simulates one tap on the given activity by dispatching a touch-down event and then a touch-up
 * event at the same fixed coordinate, each stamped with the current uptime in milliseconds.
 */
package app.autoclick

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent

class ActivityTapper(private val pointX: Double, private val pointY: Double, private val target: Activity) : Runnable{
    override fun run() {
        var currentTime = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(
            currentTime,
            currentTime,
            MotionEvent.ACTION_DOWN,
            pointX.toFloat(),
            pointY.toFloat(),
            0
        ))
        // The clock is read again so the up event gets its own timestamp, never earlier than the
        // down event's, and it is used as both its down time and its event time.
        currentTime = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(
            currentTime,
            currentTime,
            MotionEvent.ACTION_UP,
            pointX.toFloat(),
            pointY.toFloat(),
            0
        ))
    }
}
