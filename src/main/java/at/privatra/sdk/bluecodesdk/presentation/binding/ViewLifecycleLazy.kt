/*
 * Holds a fragment-scoped value that is built on first read and released when the fragment's
 * current view lifecycle is destroyed, so the next view builds a fresh one.
 */
package at.privatra.sdk.bluecodesdk.presentation.binding

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Lazily created value that is dropped when the fragment's view lifecycle is destroyed.
 */
internal class ViewLifecycleLazy<T> internal constructor(
    fragment: Fragment,
    private val onViewDestroyed: (() -> Unit)?,
    private val initialise: () -> T,
) : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {

    private var value: T? = null
    /**
     * ModelChangeObserver's kind 0 branch also writes this during the same owner hand-over.
     */
    internal var owner: LifecycleOwner? = null

    init {
        // Each new view lifecycle owner the fragment emits takes this observer over from the
        // previous one, so onDestroy follows whichever view is current.
        fragment.viewLifecycleOwnerLiveData.observe(
            fragment
        ) { newOwner ->
            owner?.lifecycle?.removeObserver(this)
            newOwner.lifecycle.addObserver(this)
            owner = newOwner
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: initialise().also { value = it }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        onViewDestroyed?.let {
            it()
        }
        // The callback runs before the value is cleared, so it can still read the old value
        // through the delegate.
        value = null
    }
}
