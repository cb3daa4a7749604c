package at.melnemex.mbanking.activities.signing

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Defers resolving the owner until a store is first requested, after construction.
 */
public class ViewModelStoreLambda(
  private val ownerLazy: Lazy<ViewModelStoreOwner>,
  private val variant: Int
) : (() -> ViewModelStore) {
  // Every variant returns the store of the lazily resolved owner
  public override fun invoke(): ViewModelStore {
    return ownerLazy.value.viewModelStore
  }
}
