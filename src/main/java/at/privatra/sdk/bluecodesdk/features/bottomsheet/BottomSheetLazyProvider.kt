/*
 * Builds a value on demand from a stored target, with the integer kind choosing how: inflating the
 * bottom sheet binding, passing one of two fragments to f, casting the target to one fragment
 * type, or invoking another provider of this type and casting its result to ViewModelStoreOwner.
 * Target and kind are fixed at construction, and every cast is checked only when invoke runs.
 */
package at.privatra.sdk.bluecodesdk.features.bottomsheet

import androidx.lifecycle.ViewModelStoreOwner
import at.privatra.sdk.bluecodesdk.databinding.BcuiFragmentBottomSheetBinding
import at.privatra.sdk.bluecodesdk.features.main.MainFragment
import at.privatra.sdk.bluecodesdk.features.webview.onboarding.OnboardingWebViewFragmentImpl
import at.melnemex.mbanking.activities.signing.BigDataSettingsFragment
import at.melnemex.mbanking.activities.signing.DevicePairingFragment
import at.melnemex.mbanking.activities.signing.DirectDebitReturnFragment
import at.melnemex.mbanking.activities.signing.PfmActivationFragment
import at.melnemex.mbanking.activities.signing.StandingOrderEditFragment
import at.melnemex.mbanking.activities.signing.TransferSigningFragment
import at.melnemex.mbanking.features.agreement.userupdate.UpdateContactDataFragment
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementFragment
import at.melnemex.mbanking.features.devicepairingagreement.DevicePairingAgreementFragment
import at.melnemex.mbanking.fragments.BlockCardConfirmationFragment
import at.melnemex.mbanking.fragments.BlockCardFragment
import at.melnemex.mbanking.fragments.BlockCreditCardFragment
import at.melnemex.mbanking.fragments.BlockCreditCardSigningCompletionFragment
import at.melnemex.mbanking.fragments.BlockCreditCardSigningFragment

class BottomSheetLazyProvider(
    private val target: Any,
    private val kind: Int,
) : () -> Any {
    /**
     * Nothing is cached, so each call redoes the work; every kind-0 call inflates a new binding.
     */
    override fun invoke(): Any =
        when (kind) {
            // A null parent with attachToParent false gives a detached binding whose root the
            // caller must attach.
            0 -> BcuiFragmentBottomSheetBinding.inflate((target as BottomSheetFragmentImpl).layoutInflater, null, false)
            // Kinds 1 and 2 pass the cast fragment to f and return whatever it yields.
            1 -> kotlin.reflect.jvm.internal.impl.resolve.jvm.b_2.f(target as MainFragment)
            2 -> kotlin.reflect.jvm.internal.impl.resolve.jvm.b_2.f(target as OnboardingWebViewFragmentImpl)
            // Odd kinds from 3 to 27 return the target unchanged, only checked as the named
            // fragment type; a mismatch throws ClassCastException here, not at construction.
            3 -> target as DevicePairingFragment
            // Even kinds from 4 to 28 need another provider as target, invoke it and require a
            // ViewModelStoreOwner result; for example, kind 4 wrapping a kind-3 provider returns
            // that DevicePairingFragment cast to ViewModelStoreOwner.
            4 -> (target as BottomSheetLazyProvider).invoke() as ViewModelStoreOwner
            5 -> target as PfmActivationFragment
            6 -> (target as BottomSheetLazyProvider).invoke() as ViewModelStoreOwner
            7 -> target as TransferSigningFragment
            8 -> (target as BottomSheetLazyProvider).invoke() as ViewModelStoreOwner
            9 -> target as BigDataSettingsFragment
            10 -> (target as BottomSheetLazyProvider).invoke() as ViewModelStoreOwner
            11 -> target as DirectDebitReturnFragment
            12 -> (target as BottomSheetLazyProvider).invoke() as ViewModelStoreOwner
            13 -> target as StandingOrderEditFragment
            14 -> (target as BottomSheetLazyProvider).invoke() as ViewModelStoreOwner
            15 -> target as UpdateContactDataFragment
            16 -> (target as BottomSheetLazyProvider).invoke() as ViewModelStoreOwner
            17 -> target as BigDataAgreementFragment
            18 -> (target as BottomSheetLazyProvider).invoke() as ViewModelStoreOwner
            19 -> target as DevicePairingAgreementFragment
            20 -> (target as BottomSheetLazyProvider).invoke() as ViewModelStoreOwner
            21 -> target as BlockCreditCardSigningCompletionFragment
            22 -> (target as BottomSheetLazyProvider).invoke() as ViewModelStoreOwner
            23 -> target as BlockCreditCardSigningFragment
            24 -> (target as BottomSheetLazyProvider).invoke() as ViewModelStoreOwner
            25 -> target as BlockCardConfirmationFragment
            26 -> (target as BottomSheetLazyProvider).invoke() as ViewModelStoreOwner
            27 -> target as BlockCardFragment
            // After kind 28, every other kind, 29 and negatives included, falls to the last
            // branch, which casts the target to BlockCreditCardFragment.
            28 -> (target as BottomSheetLazyProvider).invoke() as ViewModelStoreOwner
            else -> target as BlockCreditCardFragment
        }
}
