/*
 * Carries an activation code, optional QR code bytes and a delivery flag as a transaction result;
 * equals and hashCode compare the byte array by content rather than by reference, so equal results
 * hash alike.
 */
package at.melnemex.mbanking.models

data class CreateAuthorizationDeviceTransactionResult(
    var activationCode: String? = null,
    var qrCode: ByteArray? = null,
    var deliverQrCodeToSecurityApp: Boolean = false
) : AbstractTransactionResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreateAuthorizationDeviceTransactionResult

        if (activationCode != other.activationCode) return false
        // A null array never matches a non-null one, and two nulls count as equal.
        if (qrCode != null) {
            if (other.qrCode == null) return false
            if (!qrCode.contentEquals(other.qrCode)) return false
        } else if (other.qrCode != null) return false
        if (deliverQrCodeToSecurityApp != other.deliverQrCodeToSecurityApp) return false

        return true
    }

    override fun hashCode(): Int {
        // A null activationCode hashes to 0 through Kotlin's nullable hashCode extension.
        var result = activationCode.hashCode()
        result = 31 * result + (qrCode?.contentHashCode() ?: 0)
        result = 31 * result + deliverQrCodeToSecurityApp.hashCode()
        return result
    }
}
