/*
 * Handles one contact-data update result for ContactDataViewModel, chosen by id: 0 stores the
 * response's txtRefs as the transaction id, and any other id posts a Throwable's display text as
 * errorMessage.
 */
package at.melnemex.mbanking.viewmodel

import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.models.UpdateContactData

class ContactDataResultHandler(private val viewModel: ContactDataViewModel, private val id: Int) : (Any?) -> Unit {
    override operator fun invoke(it: Any?) {
        when (id) {
            0 -> {
                val contactData: UpdateContactData = it as UpdateContactData
                viewModel.transactionId = contactData.txtRefs
            }
            else -> {
                val throwable: Throwable = it as Throwable
                val errorMessage: String = ErrorUtils.getErrorMessage(viewModel.context, throwable)
                viewModel.errorMessage.postValue(errorMessage)
            }
        }
    }


}
