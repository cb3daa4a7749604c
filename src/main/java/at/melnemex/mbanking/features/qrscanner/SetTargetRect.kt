/*
 * Event carrying the overlay's root-relative bounds as the new scan target.
 */
package at.melnemex.mbanking.features.qrscanner

import androidx.compose.ui.geometry.Rect

class SetTargetRect(
  val targetRect: Rect,
) : CameraScannerEvent()
