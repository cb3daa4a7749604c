/*
 * Sets the law-info screen's app bar: it builds an AppBarState with a title composed from the UI
 * state and no back button, then stores it in the shared state.
 */
package at.melnemex.mbanking.features.securitiesorder.lawinfo

import at.melnemex.mbanking.features.main.composedTitle

import androidx.compose.runtime.MutableState

import at.melnemex.mbanking.adapters.ComposeContentLambda
import at.melnemex.mbanking.ui.states.AppBarState

suspend fun LawInfoStateUpdateCoroutine(mutableState:MutableState<AppBarState>, uiState: SecurityOrderLawInfoUiState)
{

    val updatedValue=AppBarState(
        title = composedTitle(ComposeContentLambda(uiState, 5)),
        hideBackButton = true,
    )
    mutableState.value = updatedValue
}
