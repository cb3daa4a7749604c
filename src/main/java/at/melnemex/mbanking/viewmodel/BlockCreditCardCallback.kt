/*
 * Fills the credit-card block screen from loaded info: kind 0 sets maxLength to VISIBLE, kind 1
 * copies owner, street and "zip city" into title, subtitle and message, and any other kind only
 * marks the edit as used. The busy, enabled and checked flags are seeded from the info only while
 * edit.wasInUse is false. Every success or error then sets it true, so later loads keep what is
 * already shown.
 */
package at.melnemex.mbanking.viewmodel

import android.view.View
import at.melnemex.mbanking.models.BlockCreditCardInfo

/**
 * Callbacks for loading the credit card's block info: 0 on subscribe, 1 on success, otherwise on error.
 */
class BlockCreditCardCallback(
    @JvmField val viewModel: BlockCreditCardViewModel,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                viewModel.maxLength.set(View.VISIBLE)
            }
            1 -> {
                viewModel.info = result as BlockCreditCardInfo?
                viewModel.info?.let { info ->
                    viewModel.title.set(info.ownername)
                    viewModel.subtitle.set(info.street)
                    val zipCode = info.zipCode
                    val city = info.city
                    if (zipCode != null && city != null) {
                        viewModel.message.set(zipCode + " " + city)
                    }
                }
                val edit = viewModel.edit
                // The edit must be set before a success arrives or this throws, while the error
                // path accepts a null edit.
                if (!edit!!.wasInUse) {
                    viewModel.info?.let { info ->
                        if (info.block != null) viewModel.busy.set(info.block as Boolean)
                        if (info.validAddress != null) {
                            // enabled and checked are always set as opposites: a valid address
                            // gives true and false, an invalid one gives false and true.
                            if (info.validAddress as Boolean) {
                                viewModel.enabled.set(true)
                                viewModel.checked.set(false)
                            } else {
                                viewModel.enabled.set(false)
                                viewModel.checked.set(true)
                            }
                        }
                    }
                }
                edit.wasInUse = true
            }
            else -> {
                viewModel.edit?.wasInUse = true
            }
        }
        return Unit
    }
}
