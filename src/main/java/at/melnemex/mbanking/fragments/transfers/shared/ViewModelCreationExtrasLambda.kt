/*
 * Supplies the CreationExtras for a view model on demand. The owner is taken from the Lazy only
 * when invoked, and its default extras are returned when it provides them; otherwise the empty
 * extras are returned.
 */
package at.melnemex.mbanking.fragments.transfers.shared

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasLambda(private val ownerProvider: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner: ViewModelStoreOwner = this.ownerProvider.value
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
