/*
 * Supplies a view model's creation extras on demand, reading the lazy owner only when invoked and
 * falling back to empty extras unless it offers default ones.
 */
package at.melnemex.mbanking.fragments.pfm

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val owner: Lazy<ViewModelStoreOwner>,) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        val localOwner = owner.value
        return if (localOwner is HasDefaultViewModelProviderFactory) localOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
