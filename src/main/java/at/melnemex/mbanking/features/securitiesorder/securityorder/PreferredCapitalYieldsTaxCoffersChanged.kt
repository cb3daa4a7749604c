package at.melnemex.mbanking.features.securitiesorder.securityorder

data class PreferredCapitalYieldsTaxCoffersChanged(val value: String) : SecurityOrderEvent()
