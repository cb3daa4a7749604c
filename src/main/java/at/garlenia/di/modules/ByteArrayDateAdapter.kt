/*
 * Converts one value type to and from Gson JSON strings, chosen by type: 0 handles byte arrays as
 * Base64 text written without line breaks, and any other value handles LocalDate in its ISO form.
 */
package at.garlenia.di.modules

import android.util.Base64
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.LocalDate

class ByteArrayDateAdapter(@JvmField val type: Int) : JsonSerializer<Any>, JsonDeserializer<Any> {
    private val BYTE = 0

    override fun serialize(src: Any, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return when (type) {
            BYTE ->
                JsonPrimitive(Base64.encodeToString(src as ByteArray, Base64.NO_WRAP))
            else ->
                JsonPrimitive((src as LocalDate).toString())
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext?): Any? {
        return when (type) {
            // With type 0 a JSON null fails at the non-null assertion; decoding uses DEFAULT
            // flags, which also accept wrapped input.
            BYTE ->
                Base64.decode(json!!.asString, Base64.DEFAULT)
            else ->
                LocalDate.parse(json?.asString)
        }
    }
}
