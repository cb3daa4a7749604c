/*
 * Supplies creation extras for a view model from the lazily resolved store owner. It returns the
 * owner's default extras when the owner has a default factory, and empty extras otherwise.
 */
package at.melnemex.mbanking.fragments.pfm

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelExtrasProvider(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {


    override fun invoke(): CreationExtras {
        val viewModelStoreOwner = viewModelLazy.value
        return if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
