/*
 * Holds mutable daily electronic-cash limit values for ATM, self-service, terminal and CZ online
 * banking, each with a minimum and a maximum, along with a status, a step value and contract
 * documents.
 */
package at.melnemex.mbanking.services.backend.model.responses

class GetLimitElectronicCashResponse : AbstractResponse() {
    /**
     * Limit amounts are strings, not numbers, so callers must parse them before comparing them
     * with the minimum and maximum values.
     */
    var dailyAtmLimit: String? = null
    var currency: String? = null
    /**
     * The setter is private, so code outside this class can only read this value.
     */
    var dailyOnlineBankingLimitCZ: String? = null
        private set
    var dailySelfServiceLimit: String? = null
    var dailyTerminalLimit: String? = null
    var limitStatus: String? = null
    var maximumDailyAtmLimit: String? = null
    var maximumDailyOnlineBankingLimitCZ: String? = null
        private set
    var maximumDailySelfServiceLimit: String? = null
    var maximumDailyTerminalLimit: String? = null
    var minimumDailyAtmLimit: String? = null
    var minimumDailyOnlineBankingLimitCZ: String? = null
        private set
    var minimumDailySelfServiceLimit: String? = null
    var minimumDailyTerminalLimit: String? = null
    var step: Int? = null
    /**
     * This flag starts as false and has a private setter, so outside code cannot change it.
     */
    var changeSelfServiceLimit: Boolean = false
        private set
    var changeOnlineBankingLimitCZ: Boolean = false
        private set

    /**
     * This list defaults to empty rather than null.
     */
    var limitElectronicCashContractDocuments: List<DocumentReferenceResponse> = ArrayList()
}
