package at.melnemex.mbanking.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModel factory for a lazily resolved [ViewModelStoreOwner]: its default factory if it provides
 * one, otherwise the default factory of [fragment].
 */
class FragmentViewModelFactoryLambda(private val fragment: androidx.fragment.app.Fragment, private val ownerLazy: Lazy<ViewModelStoreOwner?>) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved on each call. If it is null or has no default factory, the
        // fragment's own default factory is used instead.
        val owner = this.ownerLazy.value
        val factory = (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        return factory
    }
}
