package at.melnemex.mbanking.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Creation extras for a lazily resolved [ViewModelStoreOwner]: its default creation extras if it
 * provides a default factory, otherwise empty extras.
 */
class FragmentCreationExtrasLambda2(private val ownerLazy: Lazy<ViewModelStoreOwner?>) : Function0<CreationExtras>{

    override fun invoke(): CreationExtras {
        // Resolved on each call; a null owner or one without a default factory yields
        // CreationExtras.Empty.
        val owner = this.ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
