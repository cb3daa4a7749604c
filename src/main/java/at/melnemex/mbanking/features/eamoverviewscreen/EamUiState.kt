/*
 * Immutable screen state for the EAM overview; the defaults mean loading, with no list, no dialog
 * and no error.
 */
package at.melnemex.mbanking.features.eamoverviewscreen

import at.melnemex.mbanking.business.models.Eam

data class EamUiState(
    val eams: List<Eam>? = null,
    val eamToDelete: Eam? = null,
    val isLoading: Boolean = true,
    val showDeleteDialog: Boolean = false,
    val progressing: Boolean = false,
    val error: Throwable? = null,
)
