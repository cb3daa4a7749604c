package app.socket

import android.text.TextUtils
import app.autoclick.HttpClientHolder
import app.init.SessionInit
import app.messaging.MessageBuffer
import app.registry.ServiceRegistry
import session.AppSession
import com.sylator.liveview.Message.ProtoMessage
import com.sylator.liveview.Message.ProtoMessageList
import com.dynatrace.android.agent.comm.QueryBuilder
import okhttp3.Request

object SocketTransport : MessageBuffer() {
    /**
     * Referencing these objects forces their initialization before this transport is used.
     */
    init {
        // 의존 객체 초기화
        SessionInit
        AppSession
        ServiceRegistry.registry
    }

    // WebSocket 리스너 초기화
    val listener: SocketListener = SocketListener

    /**
     * Each recorded message goes out as its own one-element ProtoMessageList.
     */
    override fun recordSize(message: ProtoMessage) {
        super.recordSize(message)

        // 메시지 빌드 및 전송 큐에 추가
        val builder =
            ProtoMessageList.newBuilder().addMessages(message)
        listener.sendOrQueue(builder.build())
    }

    override fun send(url: String) {
        val httpUrlBuilder = QueryBuilder(AppSession.serverHost)
        val tracker = AppSession.actionTracker

        // 쿼리 파라미터 추가
        httpUrlBuilder.add("tId", AppSession.tenantId)
        httpUrlBuilder.add("sId", tracker.d)
        httpUrlBuilder.add("vId", tracker.a())
        httpUrlBuilder.add("t", AppSession.visitorSessionId)
        // 방문 ID가 아직 설정되지 않았으면 예외 발생
        val visitId = tracker.c
            ?: throw UninitializedPropertyAccessException("lateinit property visitId has not been initialized")
        httpUrlBuilder.add("id", visitId)
        httpUrlBuilder.add("shrId", AppSession.config.shareId)
        httpUrlBuilder.add("vsId", tracker.d)
        httpUrlBuilder.add("url", url)
        httpUrlBuilder.add("fsTy", AppSession.config.fsType)

        // WebSocket URL 생성
        val webSocketUrl =
            String.format("%s://%s/api/in/imws", *arrayOf<Any>("wss", httpUrlBuilder.host))
        val completeUrl = webSocketUrl + "?" + TextUtils.join("&", httpUrlBuilder.parameters)

        // WebSocket 연결 설정
        SocketListener.request = Request.Builder().url(completeUrl).build()

        // active is cleared before closing with code 1001, so a failure callback from the old
        // socket does not start retries. Messages still pending for it are discarded.
        if (SocketListener.socket != null) {
            // 이전 소켓 닫기
            SocketListener.pendingMessages.clear()
            SocketListener.active = false
            SocketListener.socket?.close(1001, "Close")
        }
        listener.connect(HttpClientHolder.getClient())
    }
}
