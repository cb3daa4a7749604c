// Stand-in for the Dynatrace monitoring agent's OkHttp hook (the agent instruments Call.enqueue
// through this class). The agent can't be had here: the call is only enqueued, with no monitoring.
package com.dynatrace.android.callback;

import okhttp3.Call;
import okhttp3.Callback;

public final class h_2 {
    private h_2() {
    }

    public static void a(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
