/*
 * Immutable UI state holding one statement category, or null when none is set.
 */
package at.melnemex.mbanking.fragments

import at.melnemex.mbanking.models.pfm.StatementCategory

data class StatementDetailUiState(
    val statementCategory: StatementCategory?
)
