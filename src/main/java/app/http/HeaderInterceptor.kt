package app.http

import android.os.Build
import session.AppSession
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale

/**
 * One instance per header kind: 0 cookie, 1 User-Agent, 2 session. Any other value is handled like
 * 2.
 */
class HeaderInterceptor constructor(private val value_type: Int) : Interceptor {
    private var value: Any? = null

    companion object {
        private const val TYPE_COOKIE = 0 // 쿠키 관련 헤더 처리
        private const val TYPE_USER_AGENT = 1 // User-Agent 헤더 처리
        private const val TYPE_SESSION = 2 // 세션 ID 관련 헤더 처리
    }

    /**
     * value is a String cookie or null for 0, the formatted User-Agent String for 1, and
     * AppSession for 2.
     */
    init {
        // value_type에 따라 헤더 값 설정
        when (value_type) {
            TYPE_COOKIE -> {
                value = null
            }

            TYPE_USER_AGENT -> {
                val str = "LiveView/%s (Linux; Android %s; %s; %s)"
                val args = arrayOf<Any>(
                    "1.2.29", // LiveView 버전
                    Build.VERSION.RELEASE, // 안드로이드 버전
                    Locale.getDefault().language, // 언어 설정
                    Build.MODEL // 디바이스 모델
                )
                value = String.format(str, *args)
            }

            TYPE_SESSION -> {
                value = AppSession // 앱 세션 객체
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // value_type에 따라 요청에 헤더 추가
        when (value_type) {
            TYPE_COOKIE -> {
                // No Cookie header is sent until some response through this instance has carried
                // Set-Cookie.
                if (value == null) {
                    request.url
                } else {
                    request.url
                    val requestWithHeader = request.newBuilder().addHeader(
                        "Cookie",
                        value as String
                    ).build()
                    request = requestWithHeader
                }

                val originalResponse = chain.proceed(request)
                // header() yields the last Set-Cookie value, whose name=value part replaces the stored cookie. A
                // response without one leaves the old cookie in place.
                val receivedCookie = originalResponse.header("Set-Cookie")

                if (receivedCookie != null) {
                    value = receivedCookie.substringBefore(';').trim()
                }

                if (receivedCookie != null) {
                    originalResponse.request.url
                } else {
                    originalResponse.request.url
                }

                return originalResponse
            }

            TYPE_USER_AGENT -> {
                return chain.proceed(
                    chain.request().newBuilder()
                        .header("User-Agent", value as String)
                        .build()
                )
            }

            else -> {
                if (value != null) {
                    // Read on every request, so later changes to the session id are picked up. No
                    // header is added while it is null.
                    val dsid = (value as AppSession).actionTracker.d
                    if (dsid != null) {
                        request.url
                        val requestWithSession =
                            request.newBuilder().addHeader("x-cv-ssid", dsid).build()
                        request = requestWithSession
                    }
                }
                return chain.proceed(request)
            }
        }
    }
}
