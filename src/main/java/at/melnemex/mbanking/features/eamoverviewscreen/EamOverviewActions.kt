package at.melnemex.mbanking.features.eamoverviewscreen

import at.melnemex.mbanking.business.models.Eam

/** An action of the screen without a value; EamOverviewViewModel handles it. */
object ConfirmDeleteAction : EamOverviewPlaceholder()

/** An action of the screen without a value; EamOverviewViewModel handles it. */
object DismissDialogAction : EamOverviewPlaceholder()

/** An action of the screen without a value; EamOverviewViewModel handles it. */
object RefreshAction : EamOverviewPlaceholder()

/** A row was swiped to the start: asks whether to delete [eam]. */
data class EamSwipedToStart(val eam: Eam) : EamOverviewPlaceholder()
