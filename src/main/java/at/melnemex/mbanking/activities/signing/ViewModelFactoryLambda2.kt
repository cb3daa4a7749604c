/*
 * Picks the view model factory: the lazily resolved owner's default factory when it provides one,
 * otherwise the default factory of the given fragment. The owner is resolved only when invoke
 * runs.
 */
package at.melnemex.mbanking.activities.signing

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryLambda2(
    private val factoryOwner: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return factory
            ?: factoryOwner.defaultViewModelProviderFactory
    }
}
