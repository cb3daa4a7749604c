/*
 * Picks the view model factory on each call: the default factory of the store owner held by the
 * lazy when it offers one, otherwise the category fragment's own default factory.
 */
package at.melnemex.mbanking.fragments.pfm

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CategoryFactoryProvider(private val fragment: PfmCategoryFragment, private val viewModelLazy: Lazy<*>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val viewModelOwner = viewModelLazy.value as ViewModelStoreOwner
        return (viewModelOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
