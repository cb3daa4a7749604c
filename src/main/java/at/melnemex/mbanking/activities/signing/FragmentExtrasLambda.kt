/*
 * Supplies CreationExtras for a view model request by resolving the lazy owner on every call,
 * returning its default extras if it provides them and CreationExtras.Empty otherwise.
 */
package at.melnemex.mbanking.activities.signing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

 class FragmentExtrasLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
     override operator fun invoke(): CreationExtras {
         val owner = ownerLazy.value
         return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
             ?: CreationExtras.Empty
     }
 }
