/*
 * Returns the view-model factory for a lazily held owner: the owner's own default factory when it
 * provides one, else the default factory of the given date-range fragment. The owner is resolved
 * only when invoke runs.
 */
package at.melnemex.mbanking.fragments.pfm

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryProvider(
    private val fragment: PfmDateRangeFragment,
    private val lazyViewModelOwner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return lazyViewModelOwner.value.let { owner ->
            when (owner) {
                is HasDefaultViewModelProviderFactory ->
                    owner.defaultViewModelProviderFactory
                else ->
                    fragment.defaultViewModelProviderFactory
            }
        }
    }

}
