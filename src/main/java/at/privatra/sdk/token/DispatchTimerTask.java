package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Channel;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Envelope;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Socket;

import com.dynatrace.android.agent.f_2;
import com.dynatrace.android.agent.g_2;
import com.dynatrace.android.agent.j_2;
import com.dynatrace.android.agent.k_2;
import com.dynatrace.android.agent.l;
import com.dynatrace.android.agent.o_2;
import com.dynatrace.android.agent.x_2;
import com.dynatrace.android.agent.util.a_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class DispatchTimerTask extends TimerTask {
    public final int taskId;
    public final Object handler;

    public DispatchTimerTask(Object handler, int taskId) {
        this.taskId = taskId;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                BCLog.d("BCTokenWebSocketManager", "WebSocket - Try reconnect.");
                TokenWebSocketHandler webSocketHandler = (TokenWebSocketHandler) this.handler;
                Lib__Socket socket = webSocketHandler.socket;
                if (socket == null || !socket.isConnected()) {
                    new WebSocketConnectTask(webSocketHandler).executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR(), new Void[0]);
                    return;
                }
                return;
            case 1:
                try {
                    Lib__Channel.a((Lib__Channel) this.handler);
                    return;
                } catch (IOException e) {
                    BCLog.e("Lib_Channel", "Failed to rejoin", e);
                    return;
                }
            case 2:
                ((at.privatra.sdk.token.libraries.com.squareup.okhttp3.okhttp.internal.cache.b_2) this.handler).run();
                return;
            case 3:
                Lib__Socket phoenixSocket = (Lib__Socket) this.handler;
                BCLog.d("Lib_Socket", "heartbeatTimerTask run");
                if (phoenixSocket.isConnected()) {
                    try {
                        phoenixSocket.push(new Lib__Envelope("phoenix", "heartbeat", new JSONObject(), phoenixSocket.a()));
                        return;
                    } catch (Exception e) {
                        BCLog.e("Lib_Socket", "Failed to send heartbeat", e);
                        return;
                    }
                }
                return;
            case 4:
                k_2 sendState = ((j_2) this.handler).l_2;
                if (sendState == null) {
                    if (x_2.a) {
                        String logTag = j_2.r;
                        a_2.h("invalid DataSendTimerTask appeared");
                    }
                    ((j_2) this.handler).h();
                    return;
                }
                boolean idle;
                synchronized (sendState) {
                    idle = !sendState.f.get() && !sendState.e && sendState.c == null
                            && (sendState.a <= 0 || sendState.b >= 3420000);
                }
                if (idle && !((j_2) this.handler).i.get()) {
                    ((j_2) this.handler).h();
                    l.h(99L);
                    ((j_2) this.handler).l_2 = null;
                    return;
                }
                long sinceLastCheck = ((j_2) this.handler).c.a() - ((j_2) this.handler).n;
                k_2 currentState = ((j_2) this.handler).l_2;
                if (currentState.d && !currentState.e && currentState.b > 0) {
                    ((j_2) this.handler).g.set(currentState.f.getAndSet(false));
                    if (!((j_2) this.handler).g.get()) {
                        if (x_2.a) {
                            String logTag = j_2.r;
                            a_2.h(String.format("ReconnWait: mUemActive=%b lastCheck=%ds ago", Boolean.valueOf(((j_2) this.handler).i.get()), Long.valueOf(sinceLastCheck / 1000)));
                            return;
                        }
                        return;
                    }
                }
                j_2 agent = (j_2) this.handler;
                if (sinceLastCheck >= 7200000 && !agent.p) {
                    ((j_2) this.handler).g.set(true);
                }
                if (!((j_2) this.handler).g.get()) {
                    if (((j_2) this.handler).q) {
                        if (x_2.a) {
                            String logTag = j_2.r;
                            a_2.h("TaskTimer: keep waiting for the GET request executed via BPv4");
                        }
                    } else {
                        ((j_2) this.handler).g.set(((j_2) this.handler).l_2.f.getAndSet(false) && com.dynatrace.android.agent.data.b_2.a(com.dynatrace.android.agent.data.a_2.a().f));
                    }
                }
                if (x_2.a) {
                    String logTag = j_2.r;
                    a_2.h("TaskTimer mForceUemUpdate=" + ((j_2) this.handler).g.get() + " mUemActive=" + ((j_2) this.handler).i.get() + " waitingForInitialBPv4Config=" + ((j_2) this.handler).q);
                }
                if (((j_2) this.handler).i.get() || ((j_2) this.handler).g.get()) {
                    if (!((j_2) this.handler).q) {
                        // count down the pending delay; once it reaches zero a send is forced
                        g_2 countdown = ((j_2) this.handler).o;
                        boolean expired = false;
                        ArrayList pending = countdown.c;
                        synchronized (pending) {
                            long remaining = countdown.b;
                            if (remaining > 0) {
                                if ((countdown.b = remaining - 1) == 0) {
                                    expired = true;
                                }
                            } else if (countdown.c.size() > 0 && (((f_2) countdown.c.get(0)).b -= 1) == 0) {
                                do {
                                    countdown.c.remove(0);
                                } while (countdown.c.size() > 0 && ((f_2) countdown.c.get(0)).b == 0);
                                expired = true;
                            }
                        }
                        if (expired) {
                            ((j_2) this.handler).h.set(true);
                        }
                        AtomicInteger initState = o_2.o;
                        if (initState.get() == 1) {
                            ((j_2) this.handler).h.set(true);
                            initState.set(2);
                        }
                    }
                    if (x_2.a) {
                        String logTag = j_2.r;
                        a_2.h(String.format("TaskTimer mForceSendEvent=%s thread ID=%d", Boolean.valueOf(((j_2) this.handler).h.get()), Long.valueOf(((j_2) this.handler).j.getId())));
                    }
                    if (!((j_2) this.handler).h.get() && !((j_2) this.handler).g.get()) {
                        return;
                    }
                    synchronized (((j_2) this.handler).j) {
                        ((j_2) this.handler).j.notify();
                    }
                    j_2 sender = (j_2) this.handler;
                    sender.n = sender.c.a();
                    return;
                }
                return;
            default:
                synchronized ((k_2) this.handler) {
                    ((k_2) this.handler).f.set(true);
                    k_2 timerState = (k_2) this.handler;
                    timerState.e(timerState.b());
                }
                return;
        }
    }
}
