/*
 * Action asking the selection form view model to adopt this searched security.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesselectionform

import at.melnemex.mbanking.business.models.SearchedSecurity

data class SetSelectedSecurity(val security: SearchedSecurity) : SecuritiesSelectionFormBase()
