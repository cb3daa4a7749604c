package at.melnemex.mbanking.viewmodel;

/**
 * The type of the login_fragment layout's viewModel variable; the login screen's view model
 * (RootCheckViewModel) implements it.
 */
public interface LoginBindingContract {
}
