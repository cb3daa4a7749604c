/*
 * Chooses the view model factory for PfmCategoryEditFragment on demand: the owner's default
 * factory when the owner offers one, otherwise the fragment's own default factory.
 */
package at.melnemex.mbanking.fragments.pfm

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(private val fragment: PfmCategoryEditFragment,
    private val owner: Lazy<ViewModelStoreOwner>,) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        var localOwner: ViewModelStoreOwner
        // Reading owner.value starts the lazy owner on the first call and reuses the same instance
        // on later calls.
        localOwner = owner.value
        if (localOwner is HasDefaultViewModelProviderFactory) {
            // fall back to the fragment's factory when the owner provides none
            val ownerFactory: ViewModelProvider.Factory? = localOwner.defaultViewModelProviderFactory
            if (ownerFactory != null) return ownerFactory
        }
        var defaultFactory: ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
        return defaultFactory
    }
}
