package at.melnemex.mbanking.features.qrscanner

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp

/**
 * Immutable snapshot of the scanner screen: scan mode and patterns, target rectangle, latest
 * accepted result and debug frame geometry.
 */
data class CameraScannerUiState(
  val type: CameraScannerType,
  val qrCodePattern: ArrayList<String>?,
  val showDebugOverlay: Boolean,
  val targetBoundingBox: Rect,
  val scanResult: String,
  val barcodeFrameX: Dp,
  val barcodeFrameY: Dp,
  val barcodeFrameWidth: Dp,
  val barcodeFrameHeight: Dp,
)
