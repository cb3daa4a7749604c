/*
 * Supplies the factory for a lazily resolved view model owner. It prefers the owner's own default
 * factory when the owner provides one. Otherwise it falls back to the fragment's default factory.
 */
package at.melnemex.mbanking.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class DefaultViewModelFactoryProvider(
    val fragment: androidx.fragment.app.Fragment,
    val viewModelOwnerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The lazy owner is resolved only when a factory is first requested.
        val viewModelStoreOwnerValue = viewModelOwnerLazy.value
        val hasDefaultViewModelProviderFactory = viewModelStoreOwnerValue as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
