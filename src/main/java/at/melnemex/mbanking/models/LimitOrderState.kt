/*
 * Extends AEServiceOrderState with a currency and daily limits per channel, all held as nullable
 * strings.
 */
package at.melnemex.mbanking.models

class LimitOrderState : AEServiceOrderState() {

    var currency: String? = null
    var dailyAtmLimit: String? = null
    var dailyOnlineBankingLimitCZ: String? = null
    var dailySelfService: String? = null
    var dailyTerminalLimit: String? = null
}
