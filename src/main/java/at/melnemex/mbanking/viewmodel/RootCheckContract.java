package at.melnemex.mbanking.viewmodel;

/**
 * The login screen's root-check view model, as its screen knows it.
 */
public interface RootCheckContract {
}
