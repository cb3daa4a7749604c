/*
 * Picks the ViewModelProvider.Factory for a view model request: the lazy owner is resolved on
 * every call, and its default factory is used if it offers one, otherwise the
 * DevicePairingFragment's own default factory.
 */
package at.melnemex.mbanking.activities.signing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

 class FragmentFactoryProvider(private val fragment: DevicePairingFragment,
private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
     override operator fun invoke(): ViewModelProvider.Factory {
         val owner = ownerLazy.value
         return if (owner is HasDefaultViewModelProviderFactory) {
             owner.defaultViewModelProviderFactory?: fragment.defaultViewModelProviderFactory
         } else { fragment.defaultViewModelProviderFactory }
     }
 }
