package at.melnemex.mbanking.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Supplies the default view model factory of the lazily resolved owner, falling back to the fragment's one
 */
class DefaultFactoryLambda(
    val fragment : BlockCreditCardFragment,
    val ownerFactory : Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    /**
     * The owner is resolved lazily on each invocation.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerFactory.value
        // Owners that offer no default factory fall back to the fragment's own default factory.
        return when (owner) {
            is HasDefaultViewModelProviderFactory ->  owner.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
            else -> fragment.defaultViewModelProviderFactory
        }
    }
}
