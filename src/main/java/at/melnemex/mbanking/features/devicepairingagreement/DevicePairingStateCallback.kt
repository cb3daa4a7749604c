/*
 * Passes a value to a DevicePairingViewModel according to caseIndex: 0 raises progress and ignores
 * the value, 1 stores it as transactionId, and any other index does nothing.
 */
package at.melnemex.mbanking.features.devicepairingagreement

internal class DevicePairingStateCallback(
    private val viewModel: DevicePairingViewModel,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (caseIndex) {
            0 -> viewModel.incrementProgress()
            1 -> {
                // A null or non-String value makes this cast throw.
                val s = o as String
                viewModel.transactionId = s
            }
            else -> {
                // failures are ignored here
            }
        }
    }
}
