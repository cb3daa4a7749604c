/*
 * Mutable holder for card limits: daily and weekly amounts per channel with minimum and maximum
 * bounds, change permission flags, a status, a step and contract documents.
 */
package at.melnemex.mbanking.models

class LimitElectronicCash {
    var changeOnlineBankingLimitCZ: Boolean? = null
    var changeSelfServiceLimit: Boolean? = null
    var currency: String? = null
    var dailyAtmLimit: Amount? = null
    var dailyOnlineBankingLimitCZ: Amount? = null
    var dailySelfServiceLimit: Amount? = null
    var dailyTerminalLimit: Amount? = null
    var maximumDailyAtmLimit: Amount? = null
    var maximumDailyOnlineBankingLimitCZ: Amount? = null
    var maximumDailySelfServiceLimit: Amount? = null
    var maximumDailyTerminalLimit: Amount? = null
    var minimumDailyAtmLimit: Amount? = null
    var minimumDailyOnlineBankingLimitCZ: Amount? = null
    var minimumDailySelfServiceLimit: Amount? = null
    var minimumDailyTerminalLimit: Amount? = null
    var status: LimitElectronicCashStatus? = null
    var step: Int = 0
    var weeklyAtmLimit: Amount? = null
    var weeklySelfServiceLimit: Amount? = null
    var weeklyTerminalLimit: Amount? = null

    /**
     * Starts as an empty mutable list rather than null, so callers can add documents without a
     * null check.
     */
    var documents: MutableList<ElectronicCashContractDocument> = mutableListOf()
}
