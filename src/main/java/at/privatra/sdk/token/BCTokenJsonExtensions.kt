/*
 * Shared Gson setup and JSON helpers for the token data objects. Every read of gson builds a new
 * instance. That instance formats dates with the short UTC pattern and, when serializing, skips
 * fields annotated with Exclude. Parse failures in fromJson and fromJsonArray are rethrown as
 * TokenCauseException with the original cause attached.
 */
package at.privatra.sdk.token

import at.privatra.sdk.core.BCDateTimeUtil
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.LinkedList
import org.json.JSONObject

internal inline fun <reified T> T.toJson(): String {
    return gson.toJson(this)
}

internal inline fun <reified T: Any> LinkedList<T>.toJson(): String {
    // The anonymous TypeToken subclass keeps the reified element type, so Gson sees LinkedList<T>
    // rather than a raw list.
    val type: Type = object : TypeToken<LinkedList<T>>() {}.type
    return gson.toJson(this, type)
}

internal val gson: Gson
    get() = GsonBuilder().setDateFormat(BCDateTimeUtil.DATE_FORMAT_SHORT_UTC.toPattern()).addSerializationExclusionStrategy(object :
        ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes?): Boolean {
            return f?.getAnnotation(Exclude::class.java) != null
        }

        override fun shouldSkipClass(clazz: Class<*>?): Boolean {
            return false
        }
    }).create()

internal fun <T> String.fromJson(clazz: Class<T>): T {
    return try {
        gson.fromJson(this, clazz)
    } catch (e: Exception) {
        throw TokenCauseException("Failed to parse json.", e)
    }
}

internal fun <T> String?.fromJsonArray(clazz: Class<T>): LinkedList<T> {
    // Null input gives an empty list instead of an exception.
    if (this == null) { return LinkedList() }
    return try {
        var safeJson = this
        val type: Type = with(clazz) {
            // For card responses, the three replacements run in order over the whole text. For
            // example, a quoted "{\"a\":1}" becomes {"a":1}.
            if (isAssignableFrom(BCTokenDtoCardResponse::class.java)) {
                // Unquote nested objects that were embedded as JSON strings
                safeJson = this@fromJsonArray.replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\\"", "\"")
                object : TypeToken<LinkedList<BCTokenDtoCardResponse>>() {
                }.type
            } else if (isAssignableFrom(BCTokenDtoBarcodeResponse::class.java)) {
                object : TypeToken<LinkedList<BCTokenDtoBarcodeResponse>>() {
                }.type
            } else {
                object : TypeToken<LinkedList<T>>() {
                }.type
            }
        }
        gson.fromJson(safeJson, type)
    } catch (e: Exception) {
        throw TokenCauseException("Failed to parse json array.", e)
    }
}

internal fun JSONObject.getNullableString(name: String): String? {
    // isNull is true both for a missing key and for JSON null, so either case gives null.
    return if (!isNull(name)) getString(name) else null
}
