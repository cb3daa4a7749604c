/*
 * Picks a view model factory: the lazily resolved owner's default factory when the owner has one,
 * otherwise the fragment's own default factory.
 */
package at.melnemex.mbanking.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryLambda(
        val fragment: androidx.fragment.app.Fragment,
        val ownerDelegate: Lazy<ViewModelStoreOwner>
      ) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
      // Reading value resolves the lazy owner if it is not resolved yet.
      val owner = ownerDelegate.value
      return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
          ?: fragment.defaultViewModelProviderFactory
    }
  }
