/*
 * Routes back presses from several screens through one OnBackPressedCallback, where kind decides
 * how target is cast and what happens. Kinds 0 to 5 cast target to a specific agreement fragment
 * and call skipAgreement on its view model, kind 6 delegates to
 * PfmFragment.navigateToDetailOrFinish, and any other kind closes a chat overlay. The general
 * constructor registers the callback enabled, while the DevicePairingFragment constructor leaves
 * it inactive until enabled elsewhere.
 */
package at.melnemex.mbanking.features.agreement.userupdate

import androidx.activity.OnBackPressedCallback

import app.constants.ChatFragment
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementFragment
import at.melnemex.mbanking.features.devicepairingagreement.DevicePairingFragment
import at.melnemex.mbanking.fragments.AffirmationAgreementFragment
import at.melnemex.mbanking.fragments.EboxAgreementFragment
import at.melnemex.mbanking.fragments.NetigateAgreementFragment
import at.melnemex.mbanking.fragments.pfm.PfmFragment
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel

/** Back-press handling for several screens; [kind] selects the screen type of [target]. */
class BackPressCallback : OnBackPressedCallback {
    val target: Any
    /**
     * Must match target's class. A mismatch, such as kind 1 with a non-BigDataAgreementFragment
     * target, throws ClassCastException on the first back press.
     */
    val kind: Int

    constructor(target: Any, kind: Int) : super(true) {
        this.target = target
        this.kind = kind
    }

    // Starts disabled
    constructor(target: DevicePairingFragment) : super(false) {
        this.target = target
        // Fixed to 2 so that handleOnBackPressed takes the DevicePairingFragment branch.
        this.kind = 2
    }

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> {
                UpdateContactDataFragment.LOG
                val fragment = target as UpdateContactDataFragment
                (fragment.viewModel as BaseAgreementViewModel).skipAgreement()
            }
            1 -> {
                BigDataAgreementFragment.LOG
                val fragment = target as BigDataAgreementFragment
                (fragment.vModel as BaseAgreementViewModel).skipAgreement()
            }
            2 -> {
                DevicePairingFragment.LOG
                val fragment = target as DevicePairingFragment
                (fragment.getViewModel() as BaseAgreementViewModel).skipAgreement()
            }

            3 -> ((target as AffirmationAgreementFragment).viewModel as BaseAgreementViewModel).skipAgreement()
            4 -> ((target as NetigateAgreementFragment).viewModel as BaseAgreementViewModel).skipAgreement()
            5 -> ((target as EboxAgreementFragment).viewModel as BaseAgreementViewModel).skipAgreement()
            6 -> PfmFragment.navigateToDetailOrFinish(target as PfmFragment)
            else -> {
                // Unregisters this callback before closing the chat, so later back presses are no
                // longer intercepted by it.
                remove()
                val fragment = target as ChatFragment
                fragment.overlay!!.closeChat(fragment.activity)
            }
        }
    }
}
