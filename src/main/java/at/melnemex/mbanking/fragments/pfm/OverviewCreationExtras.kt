/*
 * Reads the store owner from the given lazy on each call and returns its default creation extras,
 * or empty extras when that owner has no default factory.
 */
package at.melnemex.mbanking.fragments.pfm

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OverviewCreationExtras(private val viewModelLazy: Lazy<*>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val viewModelOwner = viewModelLazy.value as ViewModelStoreOwner
        return (viewModelOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
