/*
 * Saves edited EAM form fields through the customer API and reports the outcome on an RxJava
 * emitter instead of by throwing.
 */
package at.melnemex.mbanking.business.repositories.eam

import at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest.model.EamUiServiceSaveOrUpdateRequest
import io.reactivex.ObservableEmitter
import kotlinx.coroutines.withContext

suspend fun saveEamEmitter(
    repository: EamRepository,
    formData: EamFormData,
    emitter: ObservableEmitter<Unit>,
) {
    try {
        // Failures in this block are logged here and rethrown, and the outer catch turns them into
        // onError, so the caller sees errors only through the emitter.
        withContext(repository.dispatcherProvider.computation) {
            try {
                repository.customerApi.saveOrUpdateEam(EamUiServiceSaveOrUpdateRequest().apply {
                        eamTransactionId = formData.eamTransactionId
                        transactionDetailText = formData.transactionDetailText
                        transactionAmount = formData.transactionAmount
                }).apply {
                    if (isSuccessful) repository.fetchEams()
                    else throw Exception("Failed to update EAM: " + errorBody()?.string())
                }
            } catch (e: Exception) {
                repository.logger.error(e.message, e)
                throw e
            }
        }
        // Runs only after both the save and the refresh have succeeded.
        emitter.onNext(Unit)
        emitter.onComplete()
    } catch (e: Exception) {
        emitter.onError(e)
    }
}
