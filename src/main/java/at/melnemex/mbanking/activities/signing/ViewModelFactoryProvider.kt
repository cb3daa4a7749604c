/*
 * Returns the factory for a view model request: the lazy owner is resolved on every call, and its
 * default factory is used if it offers one, otherwise the default factory of the
 * TransferSigningFragment held as fallbackFactory.
 */
package at.melnemex.mbanking.activities.signing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

 class ViewModelFactoryProvider(private val fallbackFactory: TransferSigningFragment,
private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
     override operator fun invoke(): ViewModelProvider.Factory {
         val owner = ownerLazy.value
         return if (owner is HasDefaultViewModelProviderFactory) {
             owner.defaultViewModelProviderFactory?: fallbackFactory.defaultViewModelProviderFactory
         } else { fallbackFactory.defaultViewModelProviderFactory }
     }
 }
