/*
 * Chooses the factory that builds a view model for PfmActivationFragment, resolving the store
 * owner through the lazy only when invoked.
 */
package at.melnemex.mbanking.activities.signing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the owner's default view model factory, falling back to the fragment's own.
class FragmentViewModelFactoryLambda(
  val fragment: PfmActivationFragment,
  val ownerProducer: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.internal.Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

  override fun invoke(): ViewModelProvider.Factory {
    val result: ViewModelProvider.Factory

    val owner: ViewModelStoreOwner = ownerProducer.value
    val thisCollection: HasDefaultViewModelProviderFactory? = if (owner is HasDefaultViewModelProviderFactory) owner else null
    if (thisCollection != null) {
      val defaultFactory: ViewModelProvider.Factory? = thisCollection.defaultViewModelProviderFactory
      // A null default factory falls through to the fragment's own factory. So does an owner that
      // is not a HasDefaultViewModelProviderFactory.
      if (defaultFactory != null) {
        return defaultFactory
      }
    }
    result = fragment.defaultViewModelProviderFactory
    return result
  }
}
