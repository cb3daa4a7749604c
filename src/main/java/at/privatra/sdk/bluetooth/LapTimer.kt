/*
 * Records elapsed-realtime stamps with optional labels and logs the gap between consecutive
 * stamps, gated on BCLog level 2. The first addLap of a run clears both index-aligned lists and
 * stores an unlabelled start stamp. printReport logs each gap and the total, then ends the run.
 */
package at.privatra.sdk.bluetooth

import android.os.SystemClock

/** Records timestamped laps and prints their durations when verbose logging is enabled. */
class LapTimer(val tag: String) {
    var labels: ArrayList<String?>? = null
    var timestamps: ArrayList<Long>? = null
    /**
     * Read once here. If it is true, addLap returns before reading the level again, so a timer
     * built without verbose logging never records.
     */
    var disabled = !BCLog.isLoggable(2)
    var running: Boolean = false

    init {
        if (!disabled) {
            if (timestamps == null) {
                timestamps = ArrayList()
                labels = ArrayList()
            } else {
                timestamps!!.clear()
                labels!!.clear()
            }
            addLap(null)
        }
    }

    fun addLap(label: String?) {
        if (disabled) {
            return
        }

        // A new run starts here. The recursive call sees running already true, so it only appends
        // the unlabelled start stamp ahead of this lap's own stamp.
        if (!running) {
            running = true
            disabled = !BCLog.isLoggable(2)
            if (!disabled) {
                if (timestamps == null) {
                    timestamps = ArrayList()
                    labels = ArrayList()
                } else {
                    timestamps!!.clear()
                    labels!!.clear()
                }
                addLap(null) // Kick off the first lap
            }
        }

        val now = SystemClock.elapsedRealtime()
        timestamps!!.add(now)
        labels!!.add(label)
    }

    fun printReport() {
        if (disabled) {
            return
        }

        BCLog.v("$tag: begin")
        val start = timestamps!![0]
        var previous = start
        for (i in 1 until timestamps!!.size) {
            val stamp = timestamps!![i]
            val label = labels!![i]
            // Each gap is measured from the stamp before it; previous only keeps the last stamp
            // for the total. For example, stamps 100, 130 and 180 log 30 ms and 50 ms, then end 80
            // ms.
            val until = timestamps!![i - 1]

            BCLog.v("$tag:      ${stamp - until} ms, $label")

            previous = stamp
        }

        BCLog.v("$tag: end, ${previous - start} ms")
        // Clearing this makes the next addLap reset both lists rather than append to the reported
        // run.
        running = false
    }
}
