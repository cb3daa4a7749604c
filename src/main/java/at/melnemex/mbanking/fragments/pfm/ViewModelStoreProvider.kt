/*
 * For kinds 0, 1 and 2, all handled alike, returns the view model store of the owner held in a
 * lazy; for any other kind returns the source unchanged.
 */
package at.melnemex.mbanking.fragments.pfm

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val source: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (source as Lazy<*>).viewModelOwner().viewModelStore
        1 -> (source as Lazy<*>).viewModelOwner().viewModelStore
        2 -> (source as Lazy<*>).viewModelOwner().viewModelStore
        else -> source
    }

    private fun Lazy<*>.viewModelOwner(): ViewModelStoreOwner = value as ViewModelStoreOwner
}
