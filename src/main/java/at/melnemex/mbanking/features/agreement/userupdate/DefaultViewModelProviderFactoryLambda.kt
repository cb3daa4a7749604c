/*
 * Supplies the factory for a lazily created view model: it prefers the lazily resolved owner's
 * default factory and otherwise falls back to the fragment's own default factory.
 */
package at.melnemex.mbanking.features.agreement.userupdate

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Factory of the lazily resolved owner, falling back to the fragment's default factory. */
class DefaultViewModelProviderFactoryLambda(
    val fragment: UpdateContactDataFragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the owner only now, on first invoke.
        val owner = ownerLazy.value
        val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
