package app.http

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.IOException

class LoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        original.method
        original.url.toString()
        val body = original.body

        if (body != null) {
            try {
                // The body is written into a separate buffer. The request passed on is
                // chain.request() itself.
                val copy = original.newBuilder().build()
                val t_buffer = Buffer()
                val body2 = copy.body
                body2?.writeTo(t_buffer)
                t_buffer.readUtf8()
            } catch (e: IOException) {
                // 예외 처리 (현재 비어 있음)
            }
        }

        // An IOException while reading the body is swallowed, so the request still proceeds.
        return chain.proceed(chain.request()) // 요청 진행
    }
}
