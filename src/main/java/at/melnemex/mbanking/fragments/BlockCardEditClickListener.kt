/*
 * Handles clicks on the block-card screen, with `type` picking one of two jobs on the fragment's
 * shared view model. Type 0 copies the current block, reorder and valid-address flags into
 * `blockCardEdit` and posts that object to `blockCardEditData`. Any other type resets those flags
 * from `blockCardInfo`, or from defaults when it is null, and hides `radioLayoutContainer`.
 */
package at.melnemex.mbanking.fragments

import android.view.View

public class BlockCardEditClickListener(private val fragment: BlockCardFragment, private val type: Int) :
    View.OnClickListener {


    override fun onClick(v: View?) {
        when (type) {

            0 -> {
                // Each `!!` throws if its field holds null. The same `blockCardEdit` instance is
                // changed and then posted, so observers receive this object.
                fragment.viewModel.blockCardEdit.blockCard = fragment.viewModel.blockCard.get()!!
                fragment.viewModel.blockCardEdit.orderCard = fragment.viewModel.orderCard.get()!!
                fragment.viewModel.blockCardEdit.orderValidAddress = fragment.viewModel.orderValidAddress.get()!!

                fragment.viewModel.blockCardEditData.postValue(fragment.viewModel.blockCardEdit)
            }
            else -> {
                fragment.viewModel.blockCardInfo?.let { blockCardInfo ->
                    blockCardInfo.block?.let {
                        fragment.viewModel.blockCard.set(it)
                        fragment.viewModel.blockCardPreset.set(it)
                    }
                    blockCardInfo.reorder?.let { fragment.viewModel.orderCard.set(it) }
                    // `orderValidAddress` and `orderOtherAddress` are always set to opposite
                    // values; a null `validAddress` is handled like true.
                    when (blockCardInfo.validAddress) {
                        true -> {
                            fragment.viewModel.orderValidAddress.set(true)
                            fragment.viewModel.orderOtherAddress.set(false)
                        }
                        false -> {
                            fragment.viewModel.orderValidAddress.set(false)
                            fragment.viewModel.orderOtherAddress.set(true)
                        }
                        null -> {
                            fragment.viewModel.orderValidAddress.set(true)
                            fragment.viewModel.orderOtherAddress.set(false)
                        }
                    }
                } ?: run {
                    // With no `blockCardInfo`, nothing is blocked or reordered and the valid
                    // address is selected.
                    fragment.viewModel.blockCard.set(false)
                    fragment.viewModel.blockCardPreset.set(false)
                    fragment.viewModel.orderCard.set(false)
                    fragment.viewModel.orderValidAddress.set(true)
                    fragment.viewModel.orderOtherAddress.set(false)

                }

                // Runs for every non-zero type, whether or not `blockCardInfo` was present.
                fragment.binding.radioLayoutContainer.visibility = View.GONE
            }

        }
    }


}
