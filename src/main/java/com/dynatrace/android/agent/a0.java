package com.dynatrace.android.agent;

import android.os.SystemClock;

public final class a0 {
    /**
     * Shared instance whose time base is captured once, when the class loads.
     */
    public static final a0 b = new a0(new t_2(System.currentTimeMillis(), SystemClock.elapsedRealtime(), SystemClock.elapsedRealtimeNanos()));
    public final t_2 a;

    public a0(t_2 timeBase) {
        this.a = timeBase;
    }

    // Current time derived from the monotonic clock plus the stored offset.
    public final long a() {
        long offset = this.a.a;
        return SystemClock.elapsedRealtime() + offset;
    }
}
