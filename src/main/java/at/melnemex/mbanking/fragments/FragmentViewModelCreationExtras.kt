/*
 * Builds creation extras for a view model lazily, resolving the owner only when invoked and
 * falling back to CreationExtras.Empty when it has no default factory.
 */
package at.melnemex.mbanking.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelCreationExtras(val lazyOwner: Lazy<ViewModelStoreOwner>) : () -> (CreationExtras) {
    override fun invoke() : CreationExtras {
        // Reading value initialises the lazy owner on the first call, so the owner must be
        // obtainable by then.
        val owner = lazyOwner.value
        return if(owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }

}
