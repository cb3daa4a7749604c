package at.melnemex.mbanking.features.qrscanner

import androidx.compose.ui.unit.Dp

/**
 * Position and size of the last detected barcode, kept for the debug overlay only.
 */
class SetBarcodeFrame(
  val x: Dp,
  val y: Dp,
  val width: Dp,
  val height: Dp,
) : CameraScannerEvent()
