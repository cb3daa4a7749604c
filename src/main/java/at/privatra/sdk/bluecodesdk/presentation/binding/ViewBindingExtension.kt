/*
 * Gives fragments a viewLifecycleLazy delegate that builds its value on first read and discards it
 * when the view is destroyed.
 */
package at.privatra.sdk.bluecodesdk.presentation.binding

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

internal fun <T> Fragment.viewLifecycleLazy(
    onViewDestroyed: (() -> Unit)? = null,
    initialise: () -> T,
): ReadWriteProperty<Fragment, T> =
    ViewLifecycleLazy(fragment = this, onViewDestroyed = onViewDestroyed, initialise = initialise)
