package at.melnemex.mbanking.features.eamoverviewscreen

import at.melnemex.mbanking.business.models.Eam

/**
 * An EAM row swiped toward the start; the swipe list sends [EamSwipedToStart], which the view model handles.
 */
data class OnItemSwiptedToStart(
            val eam: Eam
) : EamOverviewPlaceholder()
