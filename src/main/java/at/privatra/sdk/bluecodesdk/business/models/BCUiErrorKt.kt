/*
 * Maps an exception to a UI error: UI errors pass through, the two listed network exceptions
 * become BCUiNetworkError, and any other exception becomes a generic error carrying its message.
 */
@file:JvmName("BCUiErrorKt")

package at.privatra.sdk.bluecodesdk.business.models

import at.privatra.sdk.bluetooth.BCRestBlueBuyStatusRestException
import at.privatra.sdk.token.BCTokenNoNetworkException

internal fun Exception.map(): BCUiError {
    return when (this) {
        is BCUiError -> this
        is BCRestBlueBuyStatusRestException -> BCUiNetworkError
        is BCTokenNoNetworkException -> BCUiNetworkError
        else -> BCUiGenericError(message ?: "")
    }
}
