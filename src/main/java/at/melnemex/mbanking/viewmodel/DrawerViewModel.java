package at.melnemex.mbanking.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The view model of the drawer's app toolbar, as its binding takes it; the binding reads nothing
 * from it.
 */
public class DrawerViewModel extends ViewModel {
}
