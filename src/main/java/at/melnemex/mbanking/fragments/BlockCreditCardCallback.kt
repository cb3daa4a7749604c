/*
 * A single-value function object whose action is fixed by the type given at construction. Type 0
 * casts the value to BlockCreditCardEdit and launches SigningActivity for it through the
 * fragment's registered launcher. Any other type casts the value to Boolean and enables or
 * disables the header's primary button.
 */
package at.melnemex.mbanking.fragments

import android.content.Intent
import at.melnemex.mbanking.activities.signing.SigningActivity
import at.melnemex.mbanking.models.eservice.block.BlockCreditCardEdit
import org.parceler.Parcels

class BlockCreditCardCallback(
    private val fragment: BlockCreditCardFragment,
    private val type: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (type) {
            0 -> {
                // A value of the wrong class throws ClassCastException here.
                val edit = value as BlockCreditCardEdit
                val fragment = this.fragment
                val intent = Intent(fragment.activity, SigningActivity::class.java)
                intent.putExtra("SIGNABLE", Parcels.wrap(edit))
                intent.putExtra("TRANSACTION_TYPE", "CC_BLOCK")
                val launcher = fragment.registerLauncher
                launcher.launch(intent)
            }

            else -> {
                val enabled = value as Boolean
                val binding = this.fragment.binding
                binding.headerBinding.primaryButton.setEnabled(enabled)
            }
        }
        // Unit is returned as Any to satisfy the (Any?) -> Any signature.
        return Unit
    }
}
