package at.melnemex.mbanking.features.eamdetails

import androidx.compose.runtime.State
import com.ramcosta.composedestinations.navigation.a_2

/**
 * Does nothing while navigateUp is false.
 */
suspend fun navigateUpEffect(navigator: a_2, uiState: State<EamDetailsUiState>) {
    if (uiState.value.navigateUp) {
        navigator.c()
    }
}
