package app.socket

import android.os.Handler
import android.os.HandlerThread
import androidx.camera.core.processing.SocketReconnectTask
import app.autoclick.HttpClientHolder
import app.overlay.MessageDispatcher
import com.sylator.liveview.Message.ProtoMessageList
import com.huawei.hms.network.embedded.ke
import java.util.Collections
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.IntervalRunner
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException

/**
 * One shared listener. HeartbeatTask and SocketTransport also read and write these fields
 * directly.
 */
object SocketListener : WebSocketListener() {
    @JvmStatic
    var lastActivity: Date? = null
        private set // 마지막 활동 시간 저장
    var closed: Boolean = false // 연결 상태 변수
    var active: Boolean = false // 활성 상태 변수
    @JvmField
    var socket: WebSocket? = null // 웹소켓 객체
    @JvmField
    var request: Request? = null // 연결 요청 객체
    private var retryCount = 0 // 재시도 횟수 저장
    @JvmField
    val pendingMessages: MutableList<ProtoMessageList> = Collections.synchronizedList(ArrayList()) // 전송 대기 중인 메시지 목록
    private val dispatcher: MessageDispatcher? = MessageDispatcher.getInstance()
    private val sending = AtomicBoolean(false) // 전송 상태를 관리하는 변수

    /**
     * 메시지를 전송하거나 큐에 추가하는 메서드
     */
    fun sendOrQueue(message: ProtoMessageList) {
        // Reconnects only when the link was active and is now closed, and no reconnect is already
        // running. onOpen or onFailure clears sending again.
        if (!sending.get() && active && closed) {
            sending.set(true)
            connect(HttpClientHolder.getClient())
        }

        // While the link is closed, or before any socket exists, messages wait in pendingMessages.
        // onOpen replays them.
        if (closed == true || socket == null) {
            pendingMessages.add(message)
        } else {
            val encodedMessages = message.toByteArray()
            socket?.send(
                ByteString.of(*encodedMessages)
            )
            // Every send refreshes lastActivity, which restarts the 8000 ms heartbeat window.
            lastActivity = Date()
        }
    }


    /**
     * WebSocket 연결을 설정하는 메서드
     */
    fun connect(okHttpClient: OkHttpClient) {
        // Set before the heartbeat is scheduled so its first check finds a fresh value rather than
        // null.
        lastActivity = Date() // 현재 시간으로 초기화
        IntervalRunner.start(HeartbeatTask(0)) // 하트비트 작업 등록

        // With no request set, socket stays null and every message is queued.
        socket = request?.let {
            okHttpClient.newWebSocket(
                it,
                this
            )
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        closed = true
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        closed = true
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        closed = true
        sending.set(false)

        if (active) {
            // The first failure reconnects at once. Later failures wait 1000 ms on a new
            // HandlerThread. onOpen resets the count to 0.
            if (retryCount == 0) {
                // 즉시 재연결 시도
                connect(HttpClientHolder.getClient())
            } else if (retryCount > 0) {
                // 지연 후 재시도
                val deferredTask = SocketReconnectTask(5)
                HandlerThread("Delay runner").apply {
                    start()
                    Handler(looper).postDelayed(ke(deferredTask, 11), 1000)
                    Handler(looper).postDelayed({ quitSafely() }, 1000)
                }
            }
            // Counted only while active. An inactive listener never retries.
            retryCount++ // 재시도 횟수 증가
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        try {
            // A frame that fails JSON parsing is dropped without closing the socket.
            dispatcher!!.handleMessages(text) // 메시지 처리
        } catch (e: JSONException) {
            // 파싱할 수 없는 메시지는 무시
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        // closed is cleared before the replay so sendOrQueue sends the messages instead of
        // queueing them again.
        closed = false // 연결 상태 초기화
        retryCount = 0 // 재시도 횟수 초기화
        active = true // 활성 상태 설정
        sending.set(false) // 전송 상태 초기화

        // 대기 중인 메시지 전송
        val queued = synchronized(pendingMessages) { ArrayList(pendingMessages).also { pendingMessages.clear() } }
        for (pendingMessage in queued) {
            sendOrQueue(pendingMessage)
        }
    }
}
