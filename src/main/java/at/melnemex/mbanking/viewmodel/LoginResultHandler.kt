/*
 * Feeds the outcome of the login call into RootCheckViewModel.loginLiveData, with the branch fixed
 * by index at construction. Index 1 posts a successful Login, while indexes 2 and 3 post identical
 * failures, so an observer cannot tell which path failed. Index 0 and the else branch post nothing
 * to the LiveData.
 */
package at.melnemex.mbanking.viewmodel

import at.melnemex.mbanking.models.Login
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.common.Result2

/** Callbacks for the result of the login call; the index selects the callback.  */
class LoginResultHandler(val viewModel: RootCheckViewModel, val index: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (index) {
            0 -> {
                // The cast throws ClassCastException if the value is not a Boolean.
                val result = o as Boolean
                val sessionToken = (viewModel.bankingSession as SessionManager).session.token
                return Unit
            }
            1 -> {
                val login = o as Login
                // postValue lets this run off the main thread; if several values are posted before
                // dispatch, observers see only the latest.
                viewModel.loginLiveData.postValue(Result2.success(login))
                return Unit
            }
            2 -> {
                val throwable = o as Throwable
                viewModel.loginLiveData.postValue(Result2.failure(throwable))
                return Unit
            }
            3 -> {
                val throwable = o as Throwable
                viewModel.loginLiveData.postValue(Result2.failure(throwable))
                return Unit
            }
            else -> {
                val throwable = o as Throwable
                val sessionToken = (viewModel.bankingSession as SessionManager).session.token
                return Unit
            }
        }
    }

}
