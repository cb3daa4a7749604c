/*
 * Mutable data holder naming one turnover by its id, account number, recording application and
 * branch.
 */
package at.melnemex.mbanking.services.backend.model.requests

data class GetStatementDetailRequest(
    var turnoverId: String,
    var accountNumber: String,
    var recordingApplication: String,
    var recordingBranch: String
) {
}
