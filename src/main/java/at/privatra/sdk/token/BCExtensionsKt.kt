/*
 * Reads a JSON field as a string, returning null wherever getString would throw.
 */
@file:JvmName("BCExtensionsKt")

package at.privatra.sdk.token

import org.json.JSONObject

internal fun JSONObject.optNullableString(name: String): String? {
    return try {
        getString(name)
    } catch (e: Exception) {
        null
    }
}
