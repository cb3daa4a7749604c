package at.melnemex.mbanking.viewmodel;

/**
 * An account row's view model, as the account pager adapters bind it.
 */
public interface AccountItemViewModelContract {
}
