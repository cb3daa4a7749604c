/*
 * Supplies a ViewModelProvider.Factory on demand: when the lazily resolved store owner has a
 * default factory, that one is returned; otherwise the given parent fragment's default factory is
 * used.
 */
package at.melnemex.mbanking.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryParentLambda(private val parent: Fragment, private val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return if (viewModelLazy.value.let { owner -> owner is HasDefaultViewModelProviderFactory }) {
            (viewModelLazy.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else {
            parent.defaultViewModelProviderFactory
        }
    }
}
