package at.melnemex.mbanking.viewmodel;

/**
 * Method-less marker interface of a view model, the type its screen and data binding hold it by.
 */
public interface StatementDetailContract {
}
