/*
 * Resolves the lazy owner only when invoked. It returns the owner's default creation extras if the
 * owner provides a default factory, and the empty extras otherwise, so it can be passed wherever a
 * no-argument lambda is expected.
 */
package at.melnemex.mbanking.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies the creation extras of the lazily resolved view model store owner
 */
class CreationExtrasLambda(
    val ownerLazy : Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        return when(owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
