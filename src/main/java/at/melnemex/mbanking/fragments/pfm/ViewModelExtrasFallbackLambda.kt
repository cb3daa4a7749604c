package at.melnemex.mbanking.fragments.pfm

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Default creation extras of the lazily produced owner, or empty extras
class ViewModelExtrasFallbackLambda(val lazyViewModel: kotlin.Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value forces the lazy owner to be created. Owners without a default factory get
        // CreationExtras.Empty.
        val owner = lazyViewModel.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
