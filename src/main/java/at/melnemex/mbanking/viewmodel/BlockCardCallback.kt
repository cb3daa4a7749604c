/*
 * Fills the block-card edit screen from loaded card info, with kind choosing what happens: kind 0
 * sets the view model's visibility to VISIBLE, kind 1 copies owner and address into its fields,
 * and any other kind only marks the edit as used. The block, reorder and address switches are
 * seeded from the info only while blockCardEdit.wasInUse is false. Every success or error then
 * sets wasInUse to true, so only the first load can overwrite them.
 */
package at.melnemex.mbanking.viewmodel

import android.view.View
import at.melnemex.mbanking.models.BlockCardInfo

/**
 * Callbacks for loading the card's block info: 0 on subscribe, 1 on success, otherwise on error.
 */
class BlockCardCallback(
    @JvmField val viewModel: BlockCardEditViewModel,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                viewModel.visibility.set(View.VISIBLE)
            }
            1 -> {
                // A null result is accepted: blockCardInfo becomes null and the text fields keep
                // their previous values.
                val info = result as BlockCardInfo?
                viewModel.blockCardInfo = info
                info?.let {
                    viewModel.ownerName.set(it.ownername)
                    viewModel.street.set(it.street)
                    val zipCode = it.zipCode
                    val city = it.city
                    // The city line is built only when both parts exist, so zip "1234" and city
                    // "Town" give "1234 Town"; otherwise it keeps its old value.
                    if (zipCode != null && city != null) {
                        viewModel.cityLine.set(zipCode + " " + city)
                    }
                }
                val blockCardEdit = viewModel.blockCardEdit
                if (!blockCardEdit.wasInUse) {
                    viewModel.blockCardInfo?.let {
                        if (it.block != null) viewModel.blockCard.set(it.block as Boolean)
                        if (it.reorder != null) viewModel.reorderCard.set(it.reorder as Boolean)
                        // A null flag leaves its switch as init set it, and valid and invalid are
                        // always set as opposites.
                        if (it.validAddress != null) {
                            if (it.validAddress as Boolean) {
                                viewModel.isAddressValid.set(true)
                                viewModel.isAddressInvalid.set(false)
                            } else {
                                viewModel.isAddressValid.set(false)
                                viewModel.isAddressInvalid.set(true)
                            }
                        }
                    }
                }
                blockCardEdit.wasInUse = true
            }
            else -> {
                viewModel.blockCardEdit.wasInUse = true
            }
        }
        return Unit
    }
}
