/*
 * Returns the resolved owner's default ViewModel factory, or the DirectDebitReturnFragment's
 * default factory when the owner does not implement HasDefaultViewModelProviderFactory.
 */
package at.melnemex.mbanking.fragments

import at.melnemex.mbanking.activities.signing.DirectDebitReturnFragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryLambda(
    val owner: DirectDebitReturnFragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val viewModelOwner = ownerLazy.value
        // The as? cast gives null for an owner without defaults, and that null selects the
        // fallback.
        return (viewModelOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
    }
}
