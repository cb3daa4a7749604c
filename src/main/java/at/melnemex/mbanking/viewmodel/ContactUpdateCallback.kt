/*
 * Acts as a one-argument callback whose branch is fixed by index at construction, writing into the
 * view model's txtRef, verificationState and messageLiveData; the argument is cast unchecked, so a
 * wrong type throws ClassCastException.
 */
package at.melnemex.mbanking.viewmodel

import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.models.UpdateContactData

/** Callbacks of the contact data update; the index selects applying the loaded data or posting the error message.  */
class ContactUpdateCallback(val viewModel: ContactDataSigningViewModel, val index: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (index) {
            0 -> {
                val updateContactData = o as UpdateContactData
                viewModel.txtRef = updateContactData.txtRefs
                // Loading is posted true exactly when no verification code types came back, e.g.
                // an empty list posts true and a list of two posts false.
                viewModel.verificationState.loading.postValue(updateContactData.verificationCodeTypes.isEmpty())
                return Unit
            }
            else -> {
                val throwable = o as Throwable
                // The Throwable is turned into display text using the view model's context before
                // being posted for the view.
                val message = ErrorUtils.getErrorMessage(viewModel.context, throwable)
                viewModel.messageLiveData.postValue(message)
                return Unit
            }
        }
    }

}
