/*
 * Handles clicks on the block-card screen's buttons, choosing the behaviour from the index given
 * at construction. Index 0 copies the busy and enabled flags from the owner's view model into its
 * edit model and posts that model through startEvent. Any other index resets busy, enabled and
 * checked from the view model's info and hides the owner's label. The listener reads and writes
 * the owner's view model and binding, so both must be initialised before a click arrives.
 */
package at.melnemex.mbanking.fragments

import android.view.View
import androidx.databinding.ObservableField

/**
 * Click listener for the block credit card buttons
 */
class BlockCreditCardClickListener(
    val owner: BlockCreditCardFragment,
    val index: Int          // listener type to provide different behaviour for each button click
) : View.OnClickListener{

    override fun onClick(view: View) {
        val viewModel = owner.viewModel
        when (index) {
            0 -> {
                viewModel.edit?.let {
                    // Both flags must hold non-null values here. When edit is null this block is
                    // skipped, but startEvent is still posted, with null.
                    it.blockCard = viewModel.busy.get()!!
                    it.orderValidAddress = viewModel.enabled.get()!!
                }

                viewModel.startEvent.postValue(viewModel.edit)   // post the modified edit model to its observers
            }
            else -> {
                val data = viewModel.info
                val busy : ObservableField<Boolean> = viewModel.busy
                val checkbox : ObservableField<Boolean> = viewModel.checked
                val enabled : ObservableField<Boolean> = viewModel.enabled
                if (data != null) {
                    data.block?.let { busy.set(it as Boolean) }
                   // A false validAddress gives enabled false and checked true. True and null both
                   // give enabled true and checked false, the same state the missing-info branch
                   // sets alongside busy false.
                   when (data.validAddress) {
                       true -> {
                           enabled.set(true as Boolean)
                           checkbox.set(false as Boolean)
                       }
                       false -> {
                           enabled.set(false as Boolean)
                           checkbox.set(true as Boolean)
                       }
                       null -> {
                           enabled.set(true as Boolean)
                           checkbox.set(false as Boolean)
                       }
                   }
                }
                else {
                    busy.set(false as Boolean)
                    enabled.set(true as Boolean)
                    checkbox.set(false as Boolean)
                }
                val labelView = owner.binding.label
                labelView.visibility = View.GONE
            }
        }
    }

}
