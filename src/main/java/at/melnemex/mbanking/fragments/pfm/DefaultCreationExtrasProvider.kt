/*
 * Resolves the lazily held view-model owner and returns its default creation extras when it offers
 * a default factory, or the empty extras for any other owner.
 */
package at.melnemex.mbanking.fragments.pfm

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(private val lazyViewModelOwner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return lazyViewModelOwner.value.let { owner -> 
            when (owner) {
                is HasDefaultViewModelProviderFactory ->  owner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }
        }
    }
}
