/*
 * Returns the lazily resolved owner's default view model creation extras, or CreationExtras.Empty
 * when that owner does not provide a default factory.
 */
package at.melnemex.mbanking.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelCreationExtrasAlt(val lazyOwner: Lazy<ViewModelStoreOwner>) : () -> (CreationExtras) {
    override fun invoke() : CreationExtras {
        // The owner is resolved on each invoke, but Lazy computes it only once.
        val owner = lazyOwner.value
        return if(owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }

}
