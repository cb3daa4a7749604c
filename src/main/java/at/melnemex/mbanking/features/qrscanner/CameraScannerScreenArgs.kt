/*
 * Pairs a scanner type with a nullable list of QR code pattern strings.
 */
package at.melnemex.mbanking.features.qrscanner

import java.util.ArrayList

data class CameraScannerScreenArgs(
    val type: CameraScannerType,
    val qrCodePatterns: ArrayList<String>?,
)
