/*
 * Supplies CreationExtras for view model creation: on each invoke it resolves the lazily held
 * store owner and returns its default extras if it offers them, otherwise empty extras.
 */
package at.melnemex.mbanking.activities.signing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasLambda(val storeOwnerLazy: kotlin.Lazy<*>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = storeOwnerLazy.value as ViewModelStoreOwner
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
