/*
 * Converts chat and communication DTOs to and from JSON using one Moshi instance and three
 * adapters, all built once when the object is first used. Status DTOs are written into an okio
 * Buffer and read back as UTF-8 text, while post messages and communication actions are parsed
 * from strings.
 */
package com.sylator.android.common

import com.sylator.android.chat.dto.PostMessage
import com.sylator.android.communication.model.CommunicationActionDTO
import com.sylator.android.communication.model.CustomerActiveStatusDTO
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import okio.Buffer
import java.io.IOException

object JsonUtils {


    val moshi: Moshi = Moshi.Builder().build()
    private val messageAdapter = moshi.adapter(PostMessage::class.java)
    private val statusAdapter = moshi.adapter(CustomerActiveStatusDTO::class.java)
    private val communicationAdapter = moshi.adapter(CommunicationActionDTO::class.java)

    @JvmStatic
    fun serializeStatusDTO(status: CustomerActiveStatusDTO): String {
        return Buffer().apply {
            try {
                // Writing into an in-memory Buffer is not expected to throw. An IOException is
                // therefore rethrown as an AssertionError instead of being declared.
                statusAdapter!!.toJson(JsonWriter.of(this), status)
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }.readUtf8()
    }

    @JvmStatic
    fun deserializePostMessage(json: String): PostMessage? {
        // Moshi's fromJson returns null for the JSON literal null and throws on malformed input.
        return messageAdapter!!.fromJson(json)
    }

    @JvmStatic
    fun deserializeObjects(json: String): CommunicationActionDTO? {
        return communicationAdapter!!.fromJson(json)
    }
}
