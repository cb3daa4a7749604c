/*
 * Carries an account number together with the name and default flag to set.
 */
package at.melnemex.mbanking.services.backend.model.requests

data class UpdateAccountConfigurationRequest(
    var accountNumber: String,
    var defaultAccount: Boolean,
    var accountName: String
) {
}
