/*
 * Supplies a ViewModelProvider.Factory: the lazily produced owner's default factory when that
 * owner provides one, otherwise the default factory of the given PfmCategoryEditFragment.
 */
package at.melnemex.mbanking.fragments.pfm

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Factory of the lazily produced owner, falling back to the fragment's default factory
class ViewModelFactoryLambda2(
    val ownerFallback: PfmCategoryEditFragment,
    val lazyViewModel: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value creates the owner on the first call, and later calls reuse it.
        val owner = lazyViewModel.value
        return when {
            owner is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
                ?: return ownerFallback.defaultViewModelProviderFactory
            else -> ownerFallback.defaultViewModelProviderFactory
        }
    }
}
