package at.melnemex.mbanking.features.qrscanner

/** What the camera scanner looks for: a QR code or an IBAN in text. */
enum class CameraScannerType {
    QRCode,
    IBAN,
}
