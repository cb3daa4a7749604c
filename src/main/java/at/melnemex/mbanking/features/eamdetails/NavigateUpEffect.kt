/*
 * Pops the back stack when called while the state's navigateUp flag is set, and otherwise does
 * nothing.
 */
package at.melnemex.mbanking.features.eamdetails

import androidx.compose.runtime.State
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

suspend fun navigateUpEffect(navigator: DestinationsNavigator, uiState: State<EamDetailsUiState>) {
    if (uiState.value.navigateUp) {
        navigator.popBackStack()
    }
}
