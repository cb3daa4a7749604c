/*
 * Resolves the owner only when invoked, so the extras come from whatever the lazy produces at that
 * moment and never earlier.
 */
package at.melnemex.mbanking.activities.signing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the default creation extras of the lazily resolved owner, or empty extras.
class FragmentCreationExtrasLambda(
  val ownerProducer: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.internal.Lambda<CreationExtras>(0), () -> CreationExtras {

  override fun invoke(): CreationExtras {
    // Reading value runs the lazy, so the owner must be obtainable by the time of this call.
    val owner: ViewModelStoreOwner = ownerProducer.value
    val thisCollection: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
    if (thisCollection != null) {
      return thisCollection.defaultViewModelCreationExtras
    }
    // An owner lacking a default factory adds no extras.
    return CreationExtras.Empty
  }
}
