/*
 * Observes a value for `BlockCardFragment`. Type 0 opens `BlockCardConfirmationFragment` on any
 * emission; any other type uses the emitted Boolean to enable the bottom button.
 */
package at.melnemex.mbanking.fragments

import androidx.lifecycle.Observer

public class BlockCardObserver(private val fragment: BlockCardFragment, private val type: Int) :
    Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                fragment.replaceContentFragment(BlockCardConfirmationFragment::class.java)
            }
            else -> {
                // A null or non-Boolean value throws here.
                fragment.binding.buttonContainer.buttonBackground.isEnabled = (t as Boolean?)!!
            }

        }

    }
}
