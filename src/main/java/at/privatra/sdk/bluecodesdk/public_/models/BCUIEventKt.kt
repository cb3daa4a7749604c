@file:JvmName("BCUIEventKt")

package at.privatra.sdk.bluecodesdk.public_.models

import android.content.Intent

/**
 * Reads a [BCUiEvent] from the "DATA" extra of an [Intent], or null if there is none.
 */
fun Intent.toBCUiEvent(): BCUiEvent? {
    // Yields null both when extras are missing and when DATA holds another type.
    return this.getExtras()?.get("DATA") as? BCUiEvent
}
