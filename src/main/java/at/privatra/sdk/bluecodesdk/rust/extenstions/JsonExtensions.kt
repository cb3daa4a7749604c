package at.privatra.sdk.bluecodesdk.rust.extenstions

import at.privatra.sdk.bluecodesdk.rust.dtos.NativeJsBridgeArrayWrapperDto
import com.google.gson.Gson

fun Any.toJson(): String = Gson().toJson(this)

/**
 * Lists are wrapped in NativeJsBridgeArrayWrapperDto rather than serialized as a bare JSON array.
 */
fun List<Any>.toJson(): String = Gson().toJson(NativeJsBridgeArrayWrapperDto(this))

fun <T> String.fromJsonToClass(clazz: Class<T>) = Gson().fromJson(this, clazz)

/**
 * Same as [String.fromJsonToClass], with the JSON text passed as the first argument.
 */
@JvmName("fromJsonStringToClass")
fun <T> fromJsonToClass(json: String, clazz: Class<T>): T = json.fromJsonToClass(clazz)
