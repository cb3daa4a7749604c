/*
 * Wraps a SecurityOrderLawInfoUiState as a single navigation argument.
 */
package at.melnemex.mbanking.destinations

import at.melnemex.mbanking.features.securitiesorder.lawinfo.SecurityOrderLawInfoUiState

data class LawInfoNavArgs(val uiState: SecurityOrderLawInfoUiState)
