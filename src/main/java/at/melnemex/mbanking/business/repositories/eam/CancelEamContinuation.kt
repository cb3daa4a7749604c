/*
 * Asks the customer API to cancel one EAM and refreshes the shared list on success; otherwise it
 * logs and rethrows the failure.
 */
package at.melnemex.mbanking.business.repositories.eam

suspend fun cancelEam(repository: EamRepository, eamTransactionId: String) {
    try {
        repository.customerApi.cancelEam(eamTransactionId).apply {
            if (isSuccessful) repository.fetchEams()
            else throw Exception("Failed to delete EAM: " + errorBody()?.string())
        }
    } catch (e: Exception) {
        repository.logger.error(e.message, e)
        throw e
    }
}
