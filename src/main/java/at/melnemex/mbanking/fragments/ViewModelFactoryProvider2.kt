package at.melnemex.mbanking.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store owner's default factory, falling back to the fragment's own.
 */
class ViewModelFactoryProvider2(
    private val fragment: androidx.fragment.app.Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    /**
     * The lazy owner is resolved only on invocation. Owners that do not implement
     * HasDefaultViewModelProviderFactory fall back to the fragment's default factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
