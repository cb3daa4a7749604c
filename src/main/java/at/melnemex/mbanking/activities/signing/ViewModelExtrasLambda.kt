/*
 * Resolves the lazy owner on every call and hands back its default CreationExtras if it provides
 * them, falling back to CreationExtras.Empty for any other owner.
 */
package at.melnemex.mbanking.activities.signing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

 class ViewModelExtrasLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
     override operator fun invoke(): CreationExtras {
         val owner = ownerLazy.value
         return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
             ?: CreationExtras.Empty
     }
 }
