/*
 * Immutable, serializable state for the law-info screen: the staging args plus two flags that
 * switch the bail-in and default-order notes on or off. Equality and hash code cover all three
 * fields.
 */
package at.melnemex.mbanking.features.securitiesorder.lawinfo

import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderStagingArgs

import java.io.Serializable

class SecurityOrderLawInfoUiState(
    val securitiesOrderStagingArgs: SecuritiesOrderStagingArgs,
    val showBailInInfo: Boolean,
    val showOrderDefaultText: Boolean
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is SecurityOrderLawInfoUiState)
            return false

        return securitiesOrderStagingArgs == other.securitiesOrderStagingArgs
                && showBailInInfo == other.showBailInInfo
                && showOrderDefaultText == other.showOrderDefaultText
    }

    /**
     * Example: with args hash h, showBailInInfo true and showOrderDefaultText false, this gives
     * (31h + 1231) * 31 + 1237, since true hashes to 1231 and false to 1237.
     */
    override fun hashCode() = (31 * securitiesOrderStagingArgs.hashCode() + showBailInInfo.hashCode()) * 31 + showOrderDefaultText.hashCode()

    override fun toString() =
        "SecurityOrderLawInfoUIState(securitiesOrderStagingArgs=$securitiesOrderStagingArgs," +
                " showBailInInfo=$showBailInInfo, showOrderDefaultText=$showOrderDefaultText)"

}
