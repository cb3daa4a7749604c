/*
 * Declares the Retrofit endpoints of the chat and monitoring backend; each method returns an
 * unexecuted Call that the caller runs with execute or enqueue. Paths without a leading slash
 * resolve relative to the base URL of the Retrofit instance.
 */
package api

import com.sylator.android.chat.dto.WebChatConfigurationDTO
import com.sylator.android.communication.model.CommunicationMessage
import com.sylator.android.communication.model.CommunicationMessageWrapper
import com.sylator.android.liveview.network.init.model.MobileInit
import com.sylator.android.liveview.network.init.model.MonitoringConfig
import com.sylator.android.user.ActiveUser
import monitoring.ConfigRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service of the chat and monitoring backend.
 */
interface ChatApi {
    @POST("api/in/im/c")
    fun sendInit(@Body init: MobileInit?): Call<MonitoringConfig?>
    /**
     * A null tenantId makes Retrofit throw IllegalArgumentException while building the request,
     * because path values must be non-null.
     */
    @GET("api/in/wc/c/{tenantId}")
    fun getWebChatConfiguration(@Path("tenantId") tenantId: String?): Call<WebChatConfigurationDTO?>
    @GET("api/in/i18n")
    fun getTranslations(@Query("lang") language: String?, @Query("tId") tenantId: String?): Call<MutableMap<String?, String?>?>
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL.
     */
    @POST("/rest/v1/customerstatus/tag/byVisitor/{visitorId}")
    fun updateVisitorTag(@Path("visitorId") visitorId: String?, @Query("tId") tenantId: String?, @Body tag: ActiveUser?): Call<Void?>

    /**
     * Retrofit leaves out query parameters whose value is null, so any of the four ids may be
     * absent from the URL.
     */
    @POST("api/in/co")
    fun sendCommunicationMessages(@Query("tId") tenantId: String?, @Query("vId") visitorId: String?, @Query("sId") sessionId: String?, @Query("cId") customerId: String?, @Body messages: CommunicationMessageWrapper?): Call<MutableList<CommunicationMessage?>?>

    @POST("api/in/io/l")
    fun sendMonitoringLog(@Body monitoringLog: ConfigRequest?): Call<Any?>
}
