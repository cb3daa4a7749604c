package com.sylator.android.common

import SevenZip.Compression.RangeCoder.a_2
import com.sylator.android.chat.dto.PostMessage
import com.sylator.android.communication.model.CommunicationActionDTO
import com.sylator.android.communication.model.CustomerActiveStatusDTO
import com.squareup.moshi.b0
import com.squareup.moshi.d0
import com.squareup.moshi.s_2
import okio.i_2
import java.io.IOException

object JsonUtils {


    /**
     * One Moshi instance is shared, and each adapter below is built once when the object is first
     * used.
     */
    val moshi = b0(a_2(10, 0.toByte()).apply { c(d0(9)) })
    private val messageAdapter = moshi.a(PostMessage::class.java)
    private val statusAdapter = moshi.a(CustomerActiveStatusDTO::class.java)
    private val communicationAdapter = moshi.a(CommunicationActionDTO::class.java)

    @JvmStatic
    fun serializeStatusDTO(status: CustomerActiveStatusDTO): String {
        return i_2().apply {
            try {
                statusAdapter!!.e(s_2(this), status)
            } catch (e: IOException) {
                // Rethrown unchecked, so callers handle no IOException.
                throw AssertionError(e)
            }
        }.readUtf8()
    }

    @JvmStatic
    fun deserializePostMessage(json: String): PostMessage? {
        return messageAdapter!!.b(json)
    }

    @JvmStatic
    fun deserializeObjects(json: String): CommunicationActionDTO? {
        return communicationAdapter!!.b(json)
    }
}
