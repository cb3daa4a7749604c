package at.melnemex.mbanking.features.eamoverviewscreen

import at.melnemex.mbanking.business.models.Eam

/**
 * Action sent when an EAM row is swiped toward the start.
 */
data class OnItemSwiptedToStart(
            val eam: Eam
) : EamOverviewPlaceholder()
