package at.melnemex.mbanking.services.backend.model.requests

/**
 * Eservice Request to request changing the daily limit of a card.
 */
@SuppressWarnings("unused")
class UpdateLimitElectronicCashRequest : AbstractEServiceRequest() {
    var currency: String? = null
    /**
     * Limits are nullable strings, so an unset limit stays distinct from a zero amount.
     */
    var dailyAtmLimit: String? = null
    var dailyOnlineBankingLimitCZ: String? = null
    var dailySelfServiceLimit: String? = null
    var dailyTerminalLimit: String? = null
    var prepareOnly: Boolean? = null
}
