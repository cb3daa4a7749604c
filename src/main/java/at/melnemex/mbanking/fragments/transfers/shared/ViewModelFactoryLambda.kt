/*
 * Supplies a view model factory on demand. When invoked, it reads the Lazy owner and returns the
 * owner's default factory if it has one. Otherwise it falls back to the fragment's own default
 * factory, so a factory is always returned even when the owner lacks a default.
 */
package at.melnemex.mbanking.fragments.transfers.shared

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(
    private val fragment: BaseTransferConfirmFragment,
    private val ownerProvider: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner = this.ownerProvider.value
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelProviderFactory
        }
        return this.fragment.defaultViewModelProviderFactory
    }
}
