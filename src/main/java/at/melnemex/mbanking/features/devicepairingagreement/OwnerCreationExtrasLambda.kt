/*
 * Gives the view model lazy its creation extras from the owner it resolves lazily, falling back to
 * CreationExtras.Empty when that owner has no default factory.
 */
package at.melnemex.mbanking.features.devicepairingagreement

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasLambda(
    private val owner: Lazy<*>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The cast throws if the lazy yields something that is not a ViewModelStoreOwner.
        val owner = this.owner.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
