package at.melnemex.mbanking.features.agreement.userupdate

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Creation extras of the lazily resolved owner, or empty extras if it has none. */
class ViewModelCreationExtrasLambda(
    val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    /**
     * The owner is resolved only when extras are first requested.
     */
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        // An owner without a default factory yields CreationExtras.Empty.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
