/*
 * Android ViewModel subclass with no state or behavior of its own.
 */
package at.melnemex.mbanking.viewmodel;

import androidx.lifecycle.ViewModel;

public final class PlaceholderViewModel extends ViewModel {
}
