/*
 * Supplies `CreationExtras` for a view-model lookup from a lazily resolved store owner. It returns
 * the owner's default extras when the owner has a default factory, and `CreationExtras.Empty`
 * otherwise.
 */
package at.melnemex.mbanking.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class ViewModelExtrasLambda(private val storeOwnerLazy: Lazy<*>) :
    () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        // Reading the lazy value resolves it at this point; the cast throws if it is not a
        // `ViewModelStoreOwner`.
        val storeOwner = storeOwnerLazy.value as ViewModelStoreOwner
        val factory = storeOwner as? HasDefaultViewModelProviderFactory
        return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
    }


}
