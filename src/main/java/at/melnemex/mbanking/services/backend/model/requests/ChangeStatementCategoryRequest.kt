/*
 * Identifies a statement, its account and the new category; omitted arguments default to false and
 * Long.MIN_VALUE.
 */
package at.melnemex.mbanking.services.backend.model.requests

data class ChangeStatementCategoryRequest(
    var statementId: String,
    var accountNumber: String,
    var categoryId: String,
    var alwaysUseCategory: Boolean = false,
    var bookingDate: Long = Long.MIN_VALUE,
)
