/*
 * Maps OffsetDateTime to and from JSON strings in ISO offset form, keeping the offset instead of
 * converting to another zone.
 */
package at.garlenia.di.modules

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class OffsetDateTimeAdapter : JsonSerializer<Any?>, JsonDeserializer<Any> {
    override fun serialize(src: Any?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(
            (src as OffsetDateTime?)?.let { FORMATTER.format(it)}
        )
    }
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): OffsetDateTime? {
        // OffsetDateTime.parse defaults to the same ISO offset format as FORMATTER, so serialized
        // values read back unchanged; malformed text throws DateTimeParseException.
        return json.asString.let { OffsetDateTime.parse(it) }
    }

    companion object {
        @JvmField
        val FORMATTER = DateTimeFormatter.ISO_OFFSET_DATE_TIME!!
    }
}
