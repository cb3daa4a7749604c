package app.registry

import app.autoclick.HttpClientHolder
import app.init.SessionInit
import app.messaging.MessageBuffer
import app.overlay.MessageDispatcher
import session.AppSession
import com.sylator.liveview.Message.ProtoMessage
import com.dynatrace.android.callback.h_2
import com.huawei.agconnect.config.impl.ForwardingCallback
import com.huawei.hms.network.embedded.ke
import java.util.Collections
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Recorded messages only collect in queue here. HeartbeatTask batches them and calls post2.
 */
object HttpTransport : MessageBuffer() {
    init {
        // 의존 객체 초기화
        SessionInit
        AppSession
        ServiceRegistry.registry
    }

    @JvmField
    var canSend: Boolean = false // 전송 가능 여부
    var url: String? = null // 전송 대상 URL
    private val client: HttpClientHolder = HttpClientHolder.instance
    /**
     * A synchronized list. HeartbeatTask also locks on it while building a batch, so adds wait
     * until the copy is done.
     */
    val queue: MutableList<ProtoMessage> =
        Collections.synchronizedList(ArrayList()) // 메시지를 저장할 큐
    private val parser: MessageDispatcher = MessageDispatcher.getInstance()

    fun post2(encodedMessages: ByteArray, callback: ke) {
        // 메시지를 POST 요청으로 전송
        val requestBody = RequestBody.create(
            "application/protobuf".toMediaType(),
            encodedMessages
        )

        // Until send has set url, post2 builds no request and the batch is not posted.
        val request = url?.let { Request.Builder().post(requestBody).url(it).build() }
        if (request != null) {
            h_2.a(HttpClientHolder.getClient().newCall(request), ForwardingCallback(callback, 20))
        }
    }

    override fun recordSize(message: ProtoMessage) {
        message.time // 메시지의 전송 시간 가져오기
        super.recordSize(message)
        queue.add(message) // 메시지를 큐에 추가
    }

    /**
     * The visit id is required. The throw happens before url changes, so any earlier url is kept.
     */
    override fun send(baseUrl: String) {
        // 전송 URL 생성 및 설정
        val serverHost = AppSession.serverHost
        val tracker = AppSession.actionTracker
        // 방문 ID가 아직 설정되지 않았으면 예외 발생
        val visitId = tracker.c
            ?: throw UninitializedPropertyAccessException("lateinit property visitId has not been initialized")
        // The scheme is always https. Parameter order: id, sId, tId, vId, url, fsTy. baseUrl is
        // inserted as given.
        url = String.format(
            "%s://%s/api/ix/m?id=%s&sId=%s&tId=%s&vId=%s&url=%s&fsTy=%s",
            *arrayOf(
                "https",
                serverHost,
                visitId,
                tracker.d,
                AppSession.tenantId,
                tracker.a(),
                baseUrl,
                AppSession.config.fsType
            )
        )
    }
}
