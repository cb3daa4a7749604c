package at.melnemex.mbanking.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Creation extras for a lazily resolved [ViewModelStoreOwner]: its default creation extras if it
 * provides a default factory, otherwise empty extras.
 */
class FragmentCreationExtrasLambda(private val ownerLazy: Lazy<ViewModelStoreOwner?>) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // The owner is resolved on each call, not at construction. A null owner or one without a
        // default factory yields CreationExtras.Empty.
        val owner = this.ownerLazy.value
        val extras = (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        return extras
    }
}
