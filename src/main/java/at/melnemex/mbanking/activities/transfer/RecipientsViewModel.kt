/*
 * Connects the recipient repository to the UI. From construction on, a coroutine in viewModelScope
 * collects orderRecipientsStream and posts each emission to recipientsResult. loadRecipients only
 * starts a RecipientsLoadJob, whose failures go to errorEvents instead. Both coroutines are
 * cancelled together when viewModelScope ends.
 */
package at.melnemex.mbanking.activities.transfer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.melnemex.mbanking.repositories.orderrecipients.OrderRecipientRepository
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent
import kotlinx.coroutines.launch

class RecipientsViewModel(val orderRecipientRepository: OrderRecipientRepository) : ViewModel() {
    @JvmField val recipientsResult = MutableLiveData<Any>()
    @JvmField val errorEvents = SingleLiveEvent<Exception>()

    init {
        with(viewModelScope) {
            launch {
                orderRecipientRepository.orderRecipientsStream.collect {
                    recipientsResult.postValue(it)
                }
            }
        }
    }

    /** Asks the repository for the recipients again; the result arrives through recipientsResult. */
    fun loadRecipients() {
        viewModelScope.launch { RecipientsLoadJob(this@RecipientsViewModel)() }
    }
}
