/*
 * Empties the shared EAM list, then reloads it from the backend.
 */
package at.melnemex.mbanking.business.repositories.eam

import kotlinx.coroutines.flow.update

suspend fun clearEams(repository: EamRepository) {
    repository.eamsState.update { emptyList() }
    repository.fetchEams()
}
