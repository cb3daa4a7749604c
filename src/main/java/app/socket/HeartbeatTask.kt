package app.socket

import app.autoclick.BooleanIntPair
import app.registry.HttpTransport
import session.AppSession
import com.sylator.liveview.Message.ProtoMessageList
import com.huawei.hms.network.embedded.ke
import java.util.Date
import java.util.concurrent.Callable

/**
 * taskId 0 checks whether the WebSocket has gone idle. Any other value posts the queued HTTP
 * messages. Each call returns a flag and a number: 1000, 30 or 100, or false with 0 after a
 * timeout.
 */
class HeartbeatTask @JvmOverloads constructor(taskId: Int) : Callable<Any> {
    private val taskId: Int // 0: WebSocket 연결 상태 확인
    // 1: 대기 중인 HTTP 메시지 전송

    init {
        this.taskId = taskId
    }

    @Throws(Exception::class)
    override fun call(): Any {
        when (taskId) {
            0 -> {
                // WebSocket 연결 상태 확인
                val currentDate = Date()
                // connect sets lastActivity before it schedules this task, so the value is present
                // here. If the task ran without connect, the !! would throw.
                val lastActivity = SocketListener.lastActivity!!

                // More than 8000 ms since the last send or connect counts as a dropped link. For
                // example, last activity at 12.000 s and a check at 20.001 s closes the socket.
                if (currentDate.time - lastActivity.time > 8000) {
                    // 연결이 끊어졌다고 판단
                    SocketListener.closed = true

                    if (SocketListener.socket != null) {
                        SocketListener.pendingMessages.clear()
                        SocketListener.socket?.close(1001, "Close")
                    }
                    return BooleanIntPair(false, 0)
                } else {
                    // 연결 상태 유지
                    return BooleanIntPair(!SocketListener.closed, 1000)
                }
            }

            else -> {
                // 대기 중인 HTTP 메시지 전송
                synchronized(HttpTransport.queue) {
                    // The queue's own lock is held, so adds from recordSize cannot interleave with
                    // the batch copy.
                    if (!HttpTransport.queue.isEmpty()) {
                        val messageList = ProtoMessageList.newBuilder()
                            .addAllMessages(HttpTransport.queue)
                            .build()

                        val encodedMessages = messageList.toByteArray()
                        HttpTransport.post2(encodedMessages, ke(messageList, 8))
                    }
                }
                // fastHeartbeat picks 30 instead of 100.
                return BooleanIntPair(HttpTransport.canSend, if (AppSession.config.fastHeartbeat) 30 else 100)
            }
        }
    }
}
