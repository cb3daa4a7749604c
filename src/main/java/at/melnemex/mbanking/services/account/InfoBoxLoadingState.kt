package at.melnemex.mbanking.services.account

import at.melnemex.mbanking.ui.states.PortfolioInfoBoxState

/**
 * The info box state for the given loading progress: the box stays hidden unless loading has
 * finished, and a box that was hidden stays hidden.
 */
internal fun PortfolioInfoBoxState.withLoadingFinished(loadingFinished: Boolean): PortfolioInfoBoxState =
    copy(showInfoBox = showInfoBox && loadingFinished)
