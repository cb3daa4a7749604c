/*
 * Wraps one scanned value of any type in a single-field data class.
 */
package at.melnemex.mbanking.features.qrscanner

data class Scan<T>(
    val data: T,
)
