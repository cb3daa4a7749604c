/*
 * Resolves a view-model factory, using the lazy owner's default factory when it has one and the
 * given fragment's default factory otherwise.
 */
package at.melnemex.mbanking.activities.signing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelFactoryLambda(
  private val fragment: BigDataSettingsFragment,
  private val ownerLazy: Lazy<ViewModelStoreOwner>
) : (() -> ViewModelProvider.Factory) {
  public override fun invoke(): ViewModelProvider.Factory {
    val owner = ownerLazy.value
    // An owner that is not a HasDefaultViewModelProviderFactory yields null here, so the Elvis
    // operator falls back to the fragment.
    return (if (owner is HasDefaultViewModelProviderFactory) {
      owner.defaultViewModelProviderFactory
    } else {
      null
    }) ?: fragment.defaultViewModelProviderFactory
  }
}
