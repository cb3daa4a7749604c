package kotlin.collections

import api.ChatApi
import app.autoclick.HttpClientHolder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import session.AppSession

/**
 * The chat SDK's service registry (merged by the shrinker under this name): h() gives the
 * Retrofit ChatApi for AppSession.serverHost; setting d to null (a new server host) makes the next
 * h() build it again.
 */
object m0 {
    @JvmField
    var d: ChatApi? = null

    @JvmStatic
    @Synchronized
    fun h(): ChatApi {
        d?.let { return it }
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val api = Retrofit.Builder()
            .baseUrl("https://" + AppSession.serverHost + "/")
            .client(HttpClientHolder.getClient())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(ChatApi::class.java)
        d = api
        return api
    }
}
