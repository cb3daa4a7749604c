/*
 * Returns a value chosen by index from a wrapped source. Index 0 calls the source as a function,
 * odd indexes up to 27 return the source cast to a fragment type, and even indexes from 2 to 28
 * delegate to a nested ArgumentSupplierLambda. Any other index, including negative ones, casts to
 * PfmTopCategoriesFragment.
 */
package at.melnemex.mbanking.fragments

import at.melnemex.mbanking.activities.signing.DirectDebitReturnFragment
import at.melnemex.mbanking.fragments.pfm.PfmDateRangeFragment
import at.melnemex.mbanking.fragments.pfm.PFMCategoryDetailFragment
import at.melnemex.mbanking.fragments.pfm.PfmFragment
import at.melnemex.mbanking.fragments.pfm.PfmOverviewFragment
import at.melnemex.mbanking.fragments.pfm.PfmTopCategoriesFragment
import at.melnemex.mbanking.fragments.pfm.PFMOverviewFragment

class ArgumentSupplierLambda(
    val source: Any,
    val index: Int
) : () -> Any? {
    /**
     * Each cast throws ClassCastException when the source has the wrong type. For example,
     * ArgumentSupplierLambda(ArgumentSupplierLambda(f, 3), 2) returns f, checked as a
     * StandingOrderDeleteFragment.
     */
    override fun invoke(): Any? = when (index) {
        0 -> (source as () -> Any?).invoke()
        1 -> source as PrivatraOnboardingFinishFragment
        // Chains can nest to any depth, and each level resolves its own index.
        2 -> (source as ArgumentSupplierLambda).invoke()
        3 -> source as StandingOrderDeleteFragment
        4 -> (source as ArgumentSupplierLambda).invoke()
        5 -> source as DirectDebitReturnFragment
        6 -> (source as ArgumentSupplierLambda).invoke()
        7 -> source as StandingOrderPauseFragment
        8 -> (source as ArgumentSupplierLambda).invoke()
        9 -> source as PinReorderFormFragment
        10 -> (source as ArgumentSupplierLambda).invoke()
        11 -> source as PinReorderSigningCompletionFragment
        12 -> (source as ArgumentSupplierLambda).invoke()
        13 -> source as PinReorderFragment
        14 -> (source as ArgumentSupplierLambda).invoke()
        15 -> source as SecureLoginFragment
        16 -> (source as ArgumentSupplierLambda).invoke()
        17 -> source as ContactDataFragment
        18 -> (source as ArgumentSupplierLambda).invoke()
        19 -> source as PfmFragment
        20 -> (source as ArgumentSupplierLambda).invoke()
        21 -> source as PfmDateRangeFragment
        22 -> (source as ArgumentSupplierLambda).invoke()
        23 -> source as PFMCategoryDetailFragment
        24 -> (source as ArgumentSupplierLambda).invoke()
        25 -> source as PfmOverviewFragment
        26 -> (source as ArgumentSupplierLambda).invoke()
        27 -> source as PFMOverviewFragment
        28 -> (source as ArgumentSupplierLambda).invoke()
        else -> source as PfmTopCategoriesFragment
    }
}
