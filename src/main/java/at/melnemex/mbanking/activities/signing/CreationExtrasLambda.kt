/*
 * Supplies creation extras from a lazily resolved owner, returning the owner's defaults when it
 * provides them and CreationExtras.Empty otherwise.
 */
package at.melnemex.mbanking.activities.signing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class CreationExtrasLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
  (() -> CreationExtras) {
  public override fun invoke(): CreationExtras {
    // Reading value forces the lazy owner to resolve on the first call.
    val owner = ownerLazy.value
    return if (owner is HasDefaultViewModelProviderFactory) {
      owner.defaultViewModelCreationExtras
    } else {
      CreationExtras.Empty
    }
  }
}
